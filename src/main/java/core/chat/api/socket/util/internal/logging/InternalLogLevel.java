/*
 * Five logging severities, declared from the least severe, TRACE, to the most severe, ERROR.
 */
package core.chat.api.socket.util.internal.logging;

public enum InternalLogLevel {
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
