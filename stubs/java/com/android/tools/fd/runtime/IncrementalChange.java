package com.android.tools.fd.runtime;

/**
 * Stand-in for the Instant Run runtime's hook type, which is not served. The committed classes only
 * hold a field of this type that nothing ever sets, so no dispatch is ever made through it.
 */
public interface IncrementalChange {
    Object access$dispatch(String signature, Object... args);

    Object _access$dispatch(String signature, Object... args);
}
