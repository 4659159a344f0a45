package core.chat.views.switchbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import cn.pritera.sibufastshopping.R;

/**
 * An on/off switch drawn as a rounded track with a round thumb, coloured by the ChatSwitchButton
 * attributes (onColor, offColor, thumbColor, sbradius, thumb_margin). A tap toggles it.
 */
public class SwitchButton extends CompoundButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int onColor, offColor, thumbColor;
    private final float radius, margin;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChatSwitchButton);
        onColor = a.getColor(R.styleable.ChatSwitchButton_onColor, 0xFF1AAD19);
        offColor = a.getColor(R.styleable.ChatSwitchButton_offColor, 0xFFCCCCCC);
        thumbColor = a.getColor(R.styleable.ChatSwitchButton_thumbColor, 0xFFFFFFFF);
        radius = a.getDimension(R.styleable.ChatSwitchButton_sbradius, 14 * density);
        margin = a.getDimension(R.styleable.ChatSwitchButton_thumb_margin, 2 * density);
        a.recycle();
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(isChecked() ? onColor : offColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float thumb = getHeight() / 2f - margin;
        float cx = isChecked() ? getWidth() - margin - thumb : margin + thumb;
        paint.setColor(thumbColor);
        canvas.drawCircle(cx, getHeight() / 2f, thumb, paint);
    }
}
