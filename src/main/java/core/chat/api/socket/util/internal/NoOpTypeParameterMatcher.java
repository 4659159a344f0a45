/*
 * A type parameter matcher whose match accepts every message, null included.
 */
package core.chat.api.socket.util.internal;

public final class NoOpTypeParameterMatcher extends TypeParameterMatcher {
    @Override
    public boolean match(Object msg) {
        return true;
    }
}
