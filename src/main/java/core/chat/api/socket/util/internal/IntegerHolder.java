/*
 * Mutable wrapper around one public int field that callers read and write directly.
 */
package core.chat.api.socket.util.internal;

public final class IntegerHolder {
    public int value;
}
