package cn.pritera.sibufastshopping.uitl;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours the first occurrence of a part of a text.
 */
public class StringFormatUtil {
    private Context context;
    private String wholeStr;
    private String highlightStr;
    private int color;
    private SpannableStringBuilder result;

    /**
     * @param color a colour resource id
     */
    public StringFormatUtil(Context context, String wholeStr, String highlightStr, int color) {
        this.context = context;
        this.wholeStr = wholeStr;
        this.highlightStr = highlightStr;
        this.color = color;
    }

    public StringFormatUtil fillColor() {
        result = new SpannableStringBuilder(wholeStr);
        int start = wholeStr.indexOf(highlightStr);
        if (start >= 0) {
            result.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), start,
                    start + highlightStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder getResult() {
        return result;
    }
}
