/*
 * Base dialog whose two constructors both apply the dialogWindowAnim style as the window
 * animations, so every subclass gets them before its own setup runs.
 */
package cn.pritera.sibufastshopping.diolog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import cn.pritera.sibufastshopping.R;

public class MyDialog extends Dialog {
    public void initAnimation() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
    }

    public MyDialog(Context context) {
        super(context);
        // Called after super, because getWindow returns the window that Dialog creates in its
        // constructor.
        initAnimation();
    }

    public MyDialog(Context context, int themeResId) {
        super(context, themeResId);
        initAnimation();
    }
}
