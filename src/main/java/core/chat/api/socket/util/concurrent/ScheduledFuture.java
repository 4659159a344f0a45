package core.chat.api.socket.util.concurrent;

/**
 * 表示已调度的异步操作结果的{@link Future}。
 */
public interface ScheduledFuture<V> extends Future<V>, java.util.concurrent.ScheduledFuture<V> {

}
