package core.chat.api.socket.util.concurrent;

/**
 * 监听{@link Future}结果的{@link GenericFutureListener}。
 */
public interface FutureListener<V> extends GenericFutureListener<Future<V>> {
    // Just a type alias
}
