/*
 * Shows a dialog anchored at the bottom of the screen, built from the dialog_comfigdilog layout.
 * Its public photo, find and cancel text views are for callers to attach actions to. Call
 * initBuyDialog first: it binds those views, makes the exit image dismiss the dialog, shows it and
 * returns it.
 */
package cn.pritera.sibufastshopping.diolog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.activity.MyNewsActivity;
import cn.pritera.sibufastshopping.context.SFManager;

public class ComfigDialog extends Dialog {
    TextView  watchmore, buy;
    ImageView exit;
    TextView title, goodTopicName,unit;
    TextView privce;
    public TextView cancel,find,photo;
    Context context;
    public ComfigDialog(Context context) {
        super(context);
    }
    public ComfigDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }
    /**
     * The views are only bound inside this call, so callers can set listeners on photo, find and
     * cancel only after it returns.
     */
    public Dialog initBuyDialog(final MyNewsActivity mNewsActivity) {
        setContentView(R.layout.dialog_comfigdilog);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // The window sits at the bottom, 60 pixels narrower than the width reported by SFManager,
        // with the background dimmed by 0.2.
        wlp.gravity = Gravity.BOTTOM;
        wlp.dimAmount = 0.2f;
        wlp.width = SFManager.getInstance().getWidth() - 60;
        window.setAttributes(wlp);
        exit = (ImageView) findViewById(R.id.iv_dialog_exit);
        title = (TextView) findViewById(R.id.tv_shopingcar_goodname);
        goodTopicName = (TextView) findViewById(R.id.tv_shopingcar_goodTopicName);
        photo=(TextView)findViewById(R.id.comfig_photo);
        find=(TextView)findViewById(R.id.comfig_find);
        cancel=(TextView)findViewById(R.id.comfig_cancle);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        show();
        return this;
    }


}
