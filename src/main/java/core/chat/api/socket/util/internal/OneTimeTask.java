/*
 * A Runnable that is also its own queue node, because value returns the task itself.
 */
package core.chat.api.socket.util.internal;

/**
 * 用于执行一次的提交任务
 *
 */
public abstract class OneTimeTask extends MpscLinkedQueueNode<Runnable> implements Runnable {
    @Override
    public Runnable value() {
        return this;
    }
}
