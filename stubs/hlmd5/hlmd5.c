/*
 * Stand-in for the native library HLMD5 that core.jni.security.MD5Util loads, which can't be had.
 * It holds only encode: the lower-case hex MD5 of the UTF-8 bytes of its argument, computed through
 * the JVM's own java.security.MessageDigest. decode has no caller and is not written.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT jstring JNICALL Java_core_jni_security_MD5Util_encode(JNIEnv *env, jclass cls, jstring key) {
    if (key == NULL) return NULL;
    jclass strCls = (*env)->FindClass(env, "java/lang/String");
    jmethodID getBytes = (*env)->GetMethodID(env, strCls, "getBytes", "(Ljava/lang/String;)[B");
    jbyteArray input = (jbyteArray) (*env)->CallObjectMethod(env, key, getBytes, (*env)->NewStringUTF(env, "UTF-8"));
    if ((*env)->ExceptionCheck(env)) return NULL;
    jclass mdCls = (*env)->FindClass(env, "java/security/MessageDigest");
    jmethodID getInstance = (*env)->GetStaticMethodID(env, mdCls, "getInstance", "(Ljava/lang/String;)Ljava/security/MessageDigest;");
    jobject md = (*env)->CallStaticObjectMethod(env, mdCls, getInstance, (*env)->NewStringUTF(env, "MD5"));
    if ((*env)->ExceptionCheck(env)) return NULL;
    jmethodID digest = (*env)->GetMethodID(env, mdCls, "digest", "([B)[B");
    jbyteArray out = (jbyteArray) (*env)->CallObjectMethod(env, md, digest, input);
    if ((*env)->ExceptionCheck(env)) return NULL;
    jbyte bytes[16];
    (*env)->GetByteArrayRegion(env, out, 0, 16, bytes);
    char hex[33];
    for (int i = 0; i < 16; i++) snprintf(hex + 2 * i, 3, "%02x", (unsigned char) bytes[i]);
    return (*env)->NewStringUTF(env, hex);
}
