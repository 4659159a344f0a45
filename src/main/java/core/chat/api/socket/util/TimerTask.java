package core.chat.api.socket.util;

/**
 * 一项任务，在经过一定时间的延迟后由{@link Timer}执行
 *
 */
public interface TimerTask {

    /**
     * 执行任务
     *
     * @param timeout 此任务的句柄
     */
    void run(Timeout timeout) throws Exception;
}
