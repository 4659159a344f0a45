/*
 * Marker interface with no members, implemented by interactor classes.
 */
package core.chat.mvp;

public interface ABInteractor {
}
