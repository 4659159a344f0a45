/*
 * Shows a fixed out-of-service notice, centred and 80% of MyContext.height high, which its icon
 * closes. The constructor calls initOrderDialog, which calls show, so creating the dialog also
 * displays it.
 */
package cn.pritera.sibufastshopping.diolog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.adapter.OrderBoxListAdapter;
import cn.pritera.sibufastshopping.context.MyContext;
import cn.pritera.sibufastshopping.net.FastShoppingHttp;

import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;

public class OutOfServerDialog extends MyDialog {
    OrderBoxListAdapter orderBoxListAdapter;
    ListView listView;
    List list;
    TextHttpResponseHandler textHttpResponseHandler;
    FastShoppingHttp http = FastShoppingHttp.getInstance();
    Context context;
    SwipeRefreshLayout swipeRefreshLayout;
    public OutOfServerDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
        // A second call to initOrderDialog would set the content and call show again.
        initOrderDialog();
    }
    public Dialog initOrderDialog(){
        setContentView(R.layout.dialog_outserver);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // For example, a MyContext.height of 1280 gives a window 1024 pixels high.
        wlp.height=(int)(MyContext.height * 0.8f);
        Log.e("S", "  wlp.x" + wlp.x + "  wlp.y  " + wlp.y);
        wlp.dimAmount = 0.2f;//背景
        window.setAttributes(wlp);
        ImageView cat = (ImageView) findViewById(R.id.iv_dialog_cat);
        cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        show();
        return this;
    }


}
