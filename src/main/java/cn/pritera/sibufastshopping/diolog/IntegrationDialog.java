/*
 * Builds and shows a centered dialog from the integration layout, sized to four-fifths of the
 * screen width held in MyContext, with a light dim behind it. The constructor calls
 * initOrderDialog, so creating the dialog also displays it.
 */
package cn.pritera.sibufastshopping.diolog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.context.MyContext;

public class IntegrationDialog extends MyDialog {
    public IntegrationDialog(Context context, int theme) {
        super(context, theme);
        initOrderDialog();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public Dialog initOrderDialog() {
        setContentView(R.layout.dialog_integration_enture);
        Window window = getWindow();
        ImageView imageView = (ImageView) findViewById(R.id.iv_pay_success);
        TextView textView = (TextView) findViewById(R.id.tv_paysuccess);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        Log.e("S", "  wlp.x" + wlp.x + "  wlp.y  " + wlp.y);
        // MyContext.width is scaled and truncated; for example, a width of 1080 gives 864. The
        // height is whatever the theme leaves.
        wlp.width = (int) (MyContext.width * 0.8f);
        wlp.dimAmount = 0.2f;
        window.setAttributes(wlp);
        show();
        return this;
    }
}
