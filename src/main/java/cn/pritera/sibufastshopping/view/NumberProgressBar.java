/*
 * Draws a thin bar with the percentage text riding at the progress point: the reached part left of
 * the text, then the text, then the unreached part. Progress is clamped to 0..100, and each change
 * redraws. The height is whichever is taller, the text or the bar, plus padding.
 */
package cn.pritera.sibufastshopping.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 带百分比数字的进度条：已完成部分、百分比文字、未完成部分
 */
public class NumberProgressBar extends View {

    private static final int MAX = 100;

    private int progress;

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float textOffset;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        reachedPaint.setColor(Color.rgb(66, 145, 241));
        unreachedPaint.setColor(Color.rgb(204, 204, 204));
        textPaint.setColor(Color.rgb(66, 145, 241));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        textOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Example: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Text height is descent minus ascent, since ascent is negative. resolveSize caps the
        // wanted height to what the parent allows.
        int height = (int) (Math.max(textPaint.descent() - textPaint.ascent(), barHeight) + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // The text start moves across the width left after the text and a gap on each side, so at
        // 100% the text ends at the right padding. Example: 300 px track, 40 px text, 8 px gaps,
        // 50% gives 0 + (300-40-16)*50/100 = 122.
        float textStart = left + (right - left - textWidth - 2 * textOffset) * progress / MAX;
        // At 0% the start equals left, so no reached part is drawn.
        if (textStart > left) {
            canvas.drawRect(left, centerY - barHeight / 2, textStart, centerY + barHeight / 2, reachedPaint);
        }
        // Subtracting the mean of descent and ascent puts the text's vertical middle on centerY.
        canvas.drawText(text, textStart + textOffset, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        // At 100% this equals right, so nothing is drawn.
        float unreachedStart = textStart + textWidth + 2 * textOffset;
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right, centerY + barHeight / 2, unreachedPaint);
        }
    }
}
