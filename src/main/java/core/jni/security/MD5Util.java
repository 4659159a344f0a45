package core.jni.security;

public class MD5Util {
    static {
        // Runs on first use; a missing library fails class initialization.
        System.loadLibrary("HLMD5");
    }

    // Implemented in the native HLMD5 library.
    public static native String encode(String key);

    public static native String decode(String key);
}
