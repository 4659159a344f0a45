/*
 * Contract for adding and removing cancelable tasks and for closing them together.
 */
package core.chat.mvp;

import core.chat.services.CancelableTask;

public interface ABBaseTaskManager {
    public void addCancelableTask(CancelableTask task);
    public void removeCancelableTask(CancelableTask task);
    public void closeAllTask();
}
