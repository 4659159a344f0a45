package core.chat.api.socket.util.concurrent;

import java.util.EventListener;

/**
 * 监听{@link Future}完成的监听器
 */
public interface GenericFutureListener<F extends Future<?>> extends EventListener {

    /**
     * 当{@link Future}的操作完成时调用。
     *
     * @param future 触发此回调的future
     *
     * @throws Exception 如果发生错误，则抛出异常
     */
    void operationComplete(F future) throws Exception;
}
