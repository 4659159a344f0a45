package core.chat.core.collecion;

/**
 * 具有拼音属性排序的类型
 */
public interface PinyinKeySortable {

    /**
     * 拼音key
     */
    public String getPendKey();

}
