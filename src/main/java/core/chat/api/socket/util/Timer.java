package core.chat.api.socket.util;

import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * 调度{@link TimerTask}在给定延迟后执行的调度程序。
 */
public interface Timer {

    /**
     * 安排指定任务在给定延迟后运行一次。
     *
     * @param task 将执行的任务
     * @param delay 任务执行之前的延迟
     * @param unit 延迟参数的时间单位
     *
     * @return 一个句柄，可以用于管理提交的任务
     */
    Timeout newTimeout(TimerTask task, long delay, TimeUnit unit);

    /**
     * 释放资源并取消所有尚待处理的任务
     *
     * @return 被取消的任务
     */
    Set<Timeout> stop();
}
