package core.chat.mvp;

/**
 * Base of the presenters a TaskController registers.
 */
public abstract class ABBasePresenter {
}
