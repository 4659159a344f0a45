package core.chat.api.socket.util;

/**
 * 与{@link AttributeMap}关联的密钥的属性
 *
 */
public interface Attribute<T> {

    /**
     * 返回所引用的{@link AttributeKey}
     */
    AttributeKey<T> key();

    /**
     * 返回当前值，
      * 如果没有，则为{@code null}
     */
    T get();

    /**
     * 设置新值
     */
    void set(T value);

    /**
     * 设置新值并返回旧值
     */
    T getAndSet(T value);

    /**
     * 如果不存在，请设置新值，否则请返回当前值
     */
    T setIfAbsent(T value);

    /**
     * 如果当前值等于{@code oldValue}，则将当前值原子更新为{@code newValue}
     */
    boolean compareAndSet(T oldValue, T newValue);

    /**
     * 删除value（如果存在），并返回最后一个值
     */
    T getAndRemove();

    /**
     * 如果存在，请删除该值
     */
    void remove();
}
