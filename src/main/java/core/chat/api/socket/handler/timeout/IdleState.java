/*
 * Lists three idle kinds: reader idle, writer idle and all idle.
 */
package core.chat.api.socket.handler.timeout;

public enum IdleState {
    READER_IDLE,
    WRITER_IDLE,
    ALL_IDLE
}
