package cn.pritera.sibufastshopping.uitl;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * A text with one part of it shown in a colour.
 */
public class StringFormatUtil {
    private final Context context;
    private final String wholeStr;
    private final String highlightStr;
    private final int colorId;
    private SpannableStringBuilder result;

    public StringFormatUtil(Context context, String wholeStr, String highlightStr, int colorId) {
        this.context = context;
        this.wholeStr = wholeStr;
        this.highlightStr = highlightStr;
        this.colorId = colorId;
    }

    /** Colours the first place the highlight stands in the text (none when it is absent). */
    public StringFormatUtil fillColor() {
        result = new SpannableStringBuilder(wholeStr);
        int start = wholeStr.indexOf(highlightStr);
        if (start >= 0) {
            result.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), start,
                    start + highlightStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder getResult() {
        return result;
    }
}
