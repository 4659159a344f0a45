package core.chat.support.ping4jar;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Pinyin helpers over pinyin4j.
 */
public class PinyinToolkit {

    /**
     * The first spelling letter of a name, upper case: of the pinyin of its first character when
     * that is a Chinese character ("张三" gives "Z"), else of the character itself ("abc" gives "A",
     * "#" stays "#"). An empty name gives "".
     */
    public static String cn2FirstSpell(String chinese) {
        if (chinese == null || chinese.isEmpty()) {
            return "";
        }
        char first = chinese.charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
        if (pinyin != null && pinyin.length > 0) {
            first = pinyin[0].charAt(0);
        }
        return String.valueOf(first).toUpperCase();
    }
}
