package core.chat.api.socket.util;

/**
 * 保存{@link Attribute}的集合。
 */
public interface AttributeMap {

    /**
     * 获取与关键字关联的{@link Attribute}。
     */
    <T> Attribute<T> attr(AttributeKey<T> key);
}
