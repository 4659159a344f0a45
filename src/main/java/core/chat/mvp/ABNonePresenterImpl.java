/*
 * Presenter subclass that adds nothing to ABBasePresenter's inherited members.
 */
package core.chat.mvp;

public class ABNonePresenterImpl extends ABBasePresenter {
}
