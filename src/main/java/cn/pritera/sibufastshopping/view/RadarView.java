/*
 * ImageView that draws a filled circle at the x, y given to the constructor, shaded by a radial
 * gradient from endColor at the centre to startColor at the edge. initPaint builds the gradient
 * once from the values at that moment. onDraw paints the circle over the image content using the
 * current raduis.
 */
package cn.pritera.sibufastshopping.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.widget.ImageView;

public class RadarView extends ImageView {
    /**
     * Colours are parsed from AARRGGBB hex strings; the 80 px radius is replaced by the
     * constructor argument.
     */
    int x = 0, y = 0, raduis = 80, startColor = Color.parseColor("#528888aa"), endColor = Color.parseColor("#90ffffff");
    Paint p;
    public RadarView(Context context, int x,int y,int raduis) {
        super(context);
        this.x = x;
        this.y = y;
        this.raduis = raduis;
        initPaint();
    }
    public int getRaduis() {
        return raduis;
    }
    /**
     * Changes only the drawn circle's radius; the gradient keeps the radius it was built with
     * until initPaint runs again.
     */
    public void setRaduis(int raduis) {
        this.raduis = raduis;
    }
    public Color setStartColor(int a, int r,int g,int b) {
        this.startColor = Color.argb(a, r, g, b);
        return null;
    }
    public Color setStartColor(int startColor) {
        this.startColor = startColor;
        return null;
    }
    public Color setEndColor(int endColor) {
        this.endColor = endColor;
        return null;
    }
    public Color setEndColor(int a, int r,int g,int b) {
        this.endColor = Color.argb(a, r, g, b);
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super, so the circle covers the image content.
        canvas.drawCircle(x, y, raduis, p);
    }
    public void initPaint(){

        p = new Paint();
        p.setStrokeWidth(50);
        // MIRROR reflects the gradient beyond its radius. For example, with the gradient built at
        // 80 and a later setRaduis(160), the band from 80 to 160 shades back from startColor
        // toward endColor.
        Shader mShader   = new RadialGradient(x,y,raduis, new int[] { endColor, startColor}, null, Shader.TileMode.MIRROR);
        p.setShader(mShader);
        p.setColor(Color.RED);
        p.setAntiAlias(true);//去掉边缘虚影

    }
}
