/*
 * Static input helpers: a mobile-number pattern test, a string equality test, a digits-only test,
 * and float and int parsers that return -1 on unparsable text.
 */
package cn.pritera.sibufastshopping.check;

import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 检查是否手机号等
 */
public class Check {
    // 验证手机号
    public static boolean isMobile(String mobiles) {
        // 获取类名
        String className = new Object() {
            // An anonymous class is named after its enclosing class plus $ and a number, such as
            // Check$1, so cutting at the last $ yields the full Check class name for the log tag.
            public String getClassName() {
                String clazzName = this.getClass().getName();
                return clazzName.substring(0, clazzName.lastIndexOf('$'));
            }
        }.getClassName();


        // Matches eleven digits: 13 then any digit, 15 then any digit but 4, or 18 then 0 or 5-9,
        // followed by eight digits. For example, 13812345678 matches, while 15412345678 and
        // 17012345678 do not.
        Pattern p = Pattern
                .compile("^((13[0-9])|(15[^4,\\D])|(18[05-9]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        Log.e("    Check    "+className, m.matches()+"---");
        return m.matches();
    }

    /**
     * 检查是否相同
     *
     * @param s1
     * @param s2
     * @return
     */
    public static boolean isEquals(String s1, String s2) {
        // s1 must not be null because equals is called on it; a null s2 simply gives false.
        Boolean flag = false;
        if (s1.equals(s2)) {
            flag = true;
        }

        return flag;
    }

    /**
     * 检查是否是数字
     *
     * @param strInt
     * @return
     */
    public static boolean isCanParseInt(String strInt) {
        if (strInt == null) {
            return false;
        }
        // Only the characters are checked: "", "-5" and "1.0" give false, while any digit string,
        // even one too long for an int, gives true.
        return strInt.matches("\\d+");
    }


    /**
     * 转float
     * @param s
     * @return >=0 | => -1·0
     */
    public static float getFloat(String s) {
        float f = -1;
        try{
            f = Float.parseFloat(s);
        }catch (NumberFormatException e){

        }
        return f;
    }

    /**
     * 转int
     * @param s
     * @return >=0 | => -1
     */
    public static int getInt(String s) {
        // Falls back to -1 when parsing fails, which includes null, "" or out-of-range text; for
        // example, "42" gives 42.
        int i = -1;
        try{
            i = Integer.parseInt(s);
        }catch (NumberFormatException e){

        }
        return i;
    }
}
