/*
 * Contract for closing all tasks and for registering an ABBasePresenter.
 */
package core.chat.mvp;

public interface TaskController {
    void closeAllTask();
    void registerPresenter(ABBasePresenter abBasePresenter);
}
