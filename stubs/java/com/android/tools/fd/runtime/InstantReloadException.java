package com.android.tools.fd.runtime;

/** Stand-in for the Instant Run runtime's exception, thrown for a signature a reloaded class lacks. */
public class InstantReloadException extends Exception {
    public InstantReloadException(String message) {
        super(message);
    }
}
