/*
 * Shows a translucent, untitled dialog whose only content is a ShowBusinessView, with dimming
 * turned off.
 */
package cn.pritera.sibufastshopping.diolog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.view.ShowBusinessView;

public class MapDiolog {

    Dialog icodialog;

    /**
     * Each call replaces icodialog with a new dialog and returns it already shown.
     */
    public Dialog MapDiolog(Context context) {
        icodialog = new Dialog(context, R.style.Translucent_NoTitle);
        Window window = icodialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        icodialog.setContentView(new ShowBusinessView(context));
        lp.dimAmount = 0f;
        window.setAttributes(lp);
        icodialog.show();
        return icodialog;
    }
}
