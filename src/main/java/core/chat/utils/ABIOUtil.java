package core.chat.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers.
 */
public class ABIOUtil {
    /** Closes each non-null stream, ignoring failures. */
    public static void closeIO(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                    // nothing left to do with a stream that can't close
                }
            }
        }
    }
}
