package com.lidroid.xutils.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stand-in for xUtils 2 (not served), written from its callers.
 */
public class IOUtils {

    /** Closes the stream if there is one, ignoring a failure to close. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
