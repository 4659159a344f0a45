package core.chat.api.socket.util.concurrent;

/**
 * 用于{@link ProgressiveFuture}的{@link GenericFutureListener}，
 * 可接收进度更新。
 */
public interface GenericProgressiveFutureListener<F extends ProgressiveFuture<?>> extends GenericFutureListener<F> {

    /**
     * 检查进度更新。
     *
     * @param progress 目前的进展
     * @param total the total progress
     */
    void operationProgressed(F future, long progress, long total) throws Exception;
}
