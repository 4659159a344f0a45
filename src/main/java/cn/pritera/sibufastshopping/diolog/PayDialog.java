/*
 * Shows a payment result: a flag of 0 gives the success icon and text, and any other value gives
 * the failure ones. The constructor builds and shows the dialog at once, centred and 80% of
 * MyContext.width wide over a light dim.
 */
package cn.pritera.sibufastshopping.diolog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.context.MyContext;

public class PayDialog extends MyDialog{
    /**
     * Set before the constructor calls initOrderDialog, because that method reads it.
     */
    int flag;
    public PayDialog(Context context, int themeResId,int flag) {
        super(context, themeResId);
        this.flag=flag;
        initOrderDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public Dialog initOrderDialog(){
        setContentView(R.layout.dialog_pay_goods);
        Window window = getWindow();
        ImageView iv= (ImageView) findViewById(R.id.iv_pay_success);
        TextView tv= (TextView) findViewById(R.id.tv_paysuccess);
        // Both views get a white background behind the icon and text.
        iv.setBackgroundColor(Color.parseColor("#ffffff"));
        tv.setBackgroundColor(Color.parseColor("#ffffff"));
        if (flag==0){
            iv.setImageResource(R.drawable.ic_pay_succeed2);
            tv.setText("付款成功");
        }else {
            iv.setImageResource(R.drawable.ic_pay_failure2);
            tv.setText("付款失败");
        }
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        Log.e("S", "  wlp.x" + wlp.x + "  wlp.y  " + wlp.y);
        // For example, a MyContext.width of 1080 gives 864 pixels.
        wlp.width = (int) (MyContext.width * 0.8f);
        wlp.dimAmount = 0.2f;//背景

        window.setAttributes(wlp);
        show();
        return this;
    }
}
