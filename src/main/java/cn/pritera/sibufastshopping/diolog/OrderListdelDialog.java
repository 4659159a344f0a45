/*
 * Confirmation dialog for deleting an order list. Its button tells OrderListActivity to delete the
 * list, then closes the dialog and finishes the activity.
 */
package cn.pritera.sibufastshopping.diolog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.activity.OrderListActivity;
import cn.pritera.sibufastshopping.context.SFManager;

public class OrderListdelDialog extends MyDialog {
    ImageView exit;
     TextView title;
    TextView goodTopicName;
     TextView privce;
    TextView unit;
     TextView watchmore;
     TextView buy;
    Context context;
    public OrderListdelDialog(Context context) {
        super(context);
        this.context=context;
    }
    /**
     * Both constructors set context, which initBuyDialog needs for the button colour.
     */
    public OrderListdelDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }
    /**
     * Builds the view, makes it 60 pixels narrower than the width from SFManager and shows it at
     * once. The exit icon only dismisses.
     */
    public Dialog initBuyDialog(final OrderListActivity activity){
        setContentView(R.layout.dialog_orderlist_del);
        Window window = getWindow();

        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.dimAmount = 0.2f;//背景
        wlp.width=SFManager.getInstance().getWidth() - 60;
        window.setAttributes(wlp);
        exit = (ImageView) findViewById(R.id.iv_dialog_exit);
        title= (TextView) findViewById(R.id.tv_shopingcar_goodname);
        goodTopicName= (TextView) findViewById(R.id.tv_shopingcar_goodTopicName);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buy= (TextView) findViewById(R.id.tv_shopingcar_buy);

        buy.setBackgroundColor(context.getResources().getColor(R.color.black3));
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete runs first, while the activity is still alive. The dialog is then
                // dismissed before finish, so its window closes while its activity still exists.
                activity.delList();
                dismiss();
                activity.finish();
            }
        });

        show();

        return this;
    }

}
