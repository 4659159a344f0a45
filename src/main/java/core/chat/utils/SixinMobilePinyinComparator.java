package core.chat.utils;

import android.text.TextUtils;

import java.util.Comparator;

import core.chat.api.SixinChatAPI;

/**
 * Orders phone numbers of the contact list by their contacts' sort letters (the pinyin initial of
 * the name), with "#" (no letter) last.
 */
public class SixinMobilePinyinComparator implements Comparator<String> {
    @Override
    public int compare(String lhs, String rhs) {
        String left = letters(lhs);
        String right = letters(rhs);
        if (left.equals(right)) {
            return 0;
        }
        if ("#".equals(left)) {
            return 1;
        }
        if ("#".equals(right)) {
            return -1;
        }
        return left.compareTo(right);
    }

    private static String letters(String mobile) {
        String letters = SixinChatAPI.getInstance().getMobileContact(mobile).getSortLetters();
        return TextUtils.isEmpty(letters) ? "#" : letters;
    }
}
