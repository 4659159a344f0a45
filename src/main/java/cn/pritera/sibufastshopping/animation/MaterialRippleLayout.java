/*
 * Draws a background of the chosen shape and, under or over the single child, a circle in the
 * ripple colour. The circle grows from the touch point and then fades. Touch downs are seen in
 * onInterceptTouchEvent without taking the event, so the child still gets every touch. Each down
 * starts a ValueAnimator whose updates set the radius and alpha that dispatchDraw paints. The
 * builder writes fields directly before create puts the layout into the view tree.
 */
package cn.pritera.sibufastshopping.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps a view in a layout that draws a background behind it and a ripple where it is touched.
 * Built with on(view)...create(), which puts the layout in the view's place. The type is the shape
 * of the background: 1 rectangle, 2 circle, 3 rounded rectangle.
 */
public class MaterialRippleLayout extends FrameLayout {
    /**
     * Shared by the background and the ripple; dispatchDraw sets its colour before each use.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int rippleColor = Color.BLACK;
    /**
     * Peak opacity as a fraction of 255; 0.2 gives an alpha of 51 when the ripple starts.
     */
    private float rippleAlpha = 0.2f;
    private int rippleDuration = 350;
    private int rippleFadeDuration = 75;
    private int rippleBackground = Color.TRANSPARENT;
    private int type = 1;
    private boolean rippleOverlay;
    private float touchX;
    private float touchY;
    private float radius;
    /**
     * Zero means no ripple is drawn, and the animator brings it back to zero at the end of the
     * fade.
     */
    private int alpha;

    public MaterialRippleLayout(Context context) {
        super(context);
        // Clears the flag that makes a ViewGroup skip its own drawing.
        setWillNotDraw(false);
    }

    public static RippleBuilder on(View view) {
        return new RippleBuilder(view);
    }

    public void setRippleColor(int color) {
        rippleColor = color;
        invalidate();
    }

    public void setRippleBackground(int color) {
        rippleBackground = color;
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only the down is used, and false is returned for every event, so the gesture still
        // reaches the child.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
            startRipple();
        }
        return false;
    }

    private void startRipple() {
        // The end radius is the diagonal, so the circle covers the whole layout from any touch
        // point; a 300 by 400 layout gives 500.
        final float end = (float) Math.hypot(getWidth(), getHeight());
        ValueAnimator grow = ValueAnimator.ofFloat(0, 1);
        // One animator covers both phases: growth over rippleDuration, then the fade over
        // rippleFadeDuration.
        grow.setDuration(rippleDuration + rippleFadeDuration);
        grow.addUpdateListener(animation -> {
            // Works from elapsed milliseconds rather than the animated fraction. With 350 and 75:
            // at 175 ms the radius is half and alpha 51; at 350 ms the radius is full; at 387.5 ms
            // alpha is 25; at 425 ms it is 0.
            float played = animation.getCurrentPlayTime();
            radius = end * Math.min(1, played / rippleDuration);
            // The max with 1 keeps a fade duration of 0 from dividing by zero.
            float fade = Math.max(0, played - rippleDuration) / Math.max(rippleFadeDuration, 1);
            alpha = (int) (255 * rippleAlpha * (1 - Math.min(1, fade)));
            invalidate();
        });
        grow.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Any type other than 2 or 3 falls back to the rectangle.
        bounds.set(0, 0, getWidth(), getHeight());
        paint.setColor(rippleBackground);
        if (type == 2) {
            canvas.drawOval(bounds, paint);
        } else if (type == 3) {
            // A corner radius of half the height rounds the short sides fully, giving a pill when
            // the layout is wider than tall.
            canvas.drawRoundRect(bounds, getHeight() / 2f, getHeight() / 2f, paint);
        } else {
            canvas.drawRect(bounds, paint);
        }
        // With rippleOverlay the child is drawn first and the ripple over it; otherwise the child
        // is drawn last, over the ripple.
        if (rippleOverlay) {
            super.dispatchDraw(canvas);
        }
        if (alpha > 0) {
            paint.setColor(rippleColor);
            // setColor has just reset the alpha to the colour's own, so the ripple alpha must be
            // set after it.
            paint.setAlpha(alpha);
            canvas.save();
            // The clip is the rectangle, so the ripple does not follow the oval or rounded
            // background.
            canvas.clipRect(bounds);
            canvas.drawCircle(touchX, touchY, radius, paint);
            canvas.restore();
        }
        if (!rippleOverlay) {
            super.dispatchDraw(canvas);
        }
    }

    /**
     * Writes fields straight into the new layout, without the invalidate the layout's own setters
     * call.
     */
    public static class RippleBuilder {
        private final View child;
        private final MaterialRippleLayout layout;

        RippleBuilder(View child) {
            this.child = child;
            layout = new MaterialRippleLayout(child.getContext());
        }

        public RippleBuilder rippleColor(int color) {
            layout.rippleColor = color;
            return this;
        }

        public RippleBuilder rippleAlpha(float alpha) {
            layout.rippleAlpha = alpha;
            return this;
        }

        /** Clicks are never delayed for the ripple, so the setting changes nothing. */
        public RippleBuilder rippleDelayClick(boolean delayClick) {
            return this;
        }

        /** No hover state is drawn, so the setting changes nothing. */
        public RippleBuilder rippleHover(boolean hover) {
            return this;
        }

        public RippleBuilder rippleDuration(int duration) {
            layout.rippleDuration = duration;
            return this;
        }

        public RippleBuilder rippleFadeDuration(int fadeDuration) {
            layout.rippleFadeDuration = fadeDuration;
            return this;
        }

        public RippleBuilder type(int type) {
            layout.type = type;
            return this;
        }

        public RippleBuilder rippleOverlay(boolean overlay) {
            layout.rippleOverlay = overlay;
            return this;
        }

        /** Puts the ripple layout where the view was (same parent, index and size) and the view in it. */
        public MaterialRippleLayout create() {
            ViewGroup parent = (ViewGroup) child.getParent();
            int index = 0;
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // A view without a parent is only wrapped, and the caller attaches the returned
            // layout.
            if (parent != null) {
                index = parent.indexOfChild(child);
                // Removing the child first is needed, because addView throws for a view that still
                // has a parent.
                parent.removeView(child);
            }
            layout.addView(child, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (parent != null) {
                parent.addView(layout, index, params);
            }
            return layout;
        }
    }
}
