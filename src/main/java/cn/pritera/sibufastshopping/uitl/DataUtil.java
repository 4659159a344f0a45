/*
 * Static string helpers: price formatting to two decimals, whitespace splitting, a minutes label
 * from a duration given in seconds, and a metres or kilometres label from a distance in metres.
 */
package cn.pritera.sibufastshopping.uitl;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class DataUtil {
    /**
     * "12.5" becomes "12.50" and "3.456" becomes "3.46". A string that is not a number makes
     * parseDouble throw NumberFormatException.
     */
    public static String FloatFormat(String f) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        String p = decimalFormat.format(Double.parseDouble(f));//format 返回的是字符串
        return p;
    }

    public static String[] GetUnit(String data) {
        Pattern pattern = null;
        String[] matchers = null;
        // Splits on each single whitespace character, so "5 kg" gives ["5", "kg"], while two
        // spaces in a row leave an empty element between the parts.
        pattern = Pattern.compile("\\s");
        matchers = pattern.split(data);
        return matchers;
    }

    public static String GetData(String data) {
        String data1 = "";
        return data1;
    }

    public static String getMin(Object second) {
        String min = "0 min";
        if (second != null) {
            Double s = (Double) second;
            // The argument has to be a Double or the cast throws. Minutes are truncated and then 2
            // is added: 150.0 seconds gives 2, then "4 min". A null argument gives "0 min".
            Integer minutes = (int) (s / 60);
            min = (minutes + 2) + " min";
        }
        return min;
    }

    public static String getDistance(Object mi) {
        String min = "0 m";
        if (mi != null) {
            Double s = (Double) mi;
            // Values under 1000 print as whole metres, so 850.4 gives "850 m". Because the
            // difference is truncated to int, anything above 999 counts as not positive and goes
            // to kilometres with one decimal: 999.5 gives "1.0 km" and 1234 gives "1.2 km".
            int i = (int) (1000 - s);
            if (i > 0) {
                DecimalFormat decimalFormat = new DecimalFormat("0");
                String p = decimalFormat.format(s);//format 返回的是字符串
                min = p + " m";
            } else {
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                Double distance = s / 1000;
                String p = decimalFormat.format(distance);//format 返回的是字符串
                min = p + " km";
            }
        }
        return min;
    }

}
