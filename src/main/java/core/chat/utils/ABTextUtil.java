package core.chat.utils;

/**
 * Text and array checks.
 */
public class ABTextUtil {
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
