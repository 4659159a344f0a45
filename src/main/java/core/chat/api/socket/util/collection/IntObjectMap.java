package core.chat.api.socket.util.collection;

/**
 * 以原始{@code int}值为键的映射。
 *
 * @param <V> 映射中存储的值的类型。
 */
public interface IntObjectMap<V> {
    /**
     * 用于遍历{@link IntObjectMap}键值对的条目
     * @param <V> 映射中存储的值的类型。
     */
    public interface Entry<V> {
        /**
         * 返回此条目的键值。
         */
        int key();

        /**
         * 返回此条目的存储值。
         */
        V value();

        /**
         * 更改此条目表示的映射中的当前值。
         * @param value 要设置的值。
         */
        void setValue(V value);
    }

    /**
     * Keys are primitive int, so lookups need no boxed Integer.
     */
    V get(int key);

    V put(int key, V value);

    void putAll(IntObjectMap<V> sourceMap);

    V remove(int key);

    int size();

    boolean isEmpty();

    void clear();

    boolean containsKey(int key);

    boolean containsValue(V value);

    Iterable<Entry<V>> entries();

    int[] keys();

    /**
     * Takes the element Class because Java cannot create a generic V[] array from an erased type
     * parameter.
     */
    V[] values(Class<V> clazz);
}
