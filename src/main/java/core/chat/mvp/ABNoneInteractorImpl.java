/*
 * Interactor implementation that declares no members of its own.
 */
package core.chat.mvp;

public class ABNoneInteractorImpl implements ABInteractor {
}
