/*
 * Resolves a class name string to a loaded Class and throws ClassNotFoundException when none
 * matches.
 */
package core.chat.api.socket.handler.codec.serialization;

public interface ClassResolver {
    Class<?> resolve(String className) throws ClassNotFoundException;
}
