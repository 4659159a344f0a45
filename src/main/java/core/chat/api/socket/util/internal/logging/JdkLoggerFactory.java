/*
 * Logger factory that builds each named logger by wrapping the java.util.logging Logger of that
 * name.
 */
package core.chat.api.socket.util.internal.logging;

import java.util.logging.Logger;

public class JdkLoggerFactory extends InternalLoggerFactory {
    @Override
    public InternalLogger newInstance(String name) {
        return new JdkLogger(Logger.getLogger(name));
    }
}
