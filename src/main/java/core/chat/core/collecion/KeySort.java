package core.chat.core.collecion;

/**
 * 获得排序的关键字接口
 *
 * @param <K> 关键字实现对像
 * @param <V> 要实现排序的对像
 */
public interface KeySort<K, V> {

    public K getKey(V vdata);
}
