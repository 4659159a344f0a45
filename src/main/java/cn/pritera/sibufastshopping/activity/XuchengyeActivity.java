/*
 * Base activity for the app's screens: onCreate registers the instance with the greenrobot
 * EventBus and records the display size in MyContext, and onDestroy unregisters it. Subclass
 * onEventMainThread handlers therefore receive events only between those two calls. It also offers
 * title helpers, keeps one message dialog and one order dialog per activity, creating each on
 * first request, and wraps a shared loading indicator.
 */
package cn.pritera.sibufastshopping.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.bean.FastQueryUserIntegralEvent;
import cn.pritera.sibufastshopping.context.MyContext;
import cn.pritera.sibufastshopping.diolog.MessageBoxDialog;
import cn.pritera.sibufastshopping.diolog.OrderBoxDialog;
import cn.pritera.sibufastshopping.view.LoadingView;

import com.chat.utils.BaseActivity;
import com.chat.utils.ProgressDialogUtil;

import de.greenrobot.event.EventBus;

public abstract class XuchengyeActivity extends BaseActivity {

    public ImageView arrow;
    public ImageView dot;
    public TextView buy;
    public TextView titleText;
    public ProgressBar progressBar;
    public LoadingView progressBase;
    public Display d;
    public Dialog loadingDailog;
    private MessageBoxDialog messageBoxDialog;
    private OrderBoxDialog orderBoxdialog;

    int[] position = new int[2];
    public int titleheight = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        d = getWindowManager().getDefaultDisplay();
        // These are static fields, so each newly created subclass instance overwrites the size
        // seen by all code that reads MyContext.
        MyContext.width=d.getWidth();
        MyContext.height=d.getHeight();
    }

    public void openActivity(Class activityClass) {
        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
    }

    public void setTitleText(String text) {
        titleText = (TextView) findViewById(R.id.chat2_tv_title);
        titleText.setText(text);
    }

    public TextView getTitleText(){
        return titleText;
    }


    public void initBoxDialog( View view) {
        Intent intent = new Intent(this, OrderBoxActivity.class);
        startActivity(intent);
    }

    // 系统消息弹出
    public Dialog opentMessageBoxDialog() {
        // Created once with the translucent no-title style and reinitialised on every call, so
        // repeated calls return the same dialog; initOrderDialog follows the same pattern.
        if (messageBoxDialog == null) {
            messageBoxDialog = new MessageBoxDialog(this, R.style.Translucent_NoTitle);
            messageBoxDialog.initMessageDialog();
        } else {
            messageBoxDialog.initMessageDialog();
        }
        return messageBoxDialog;
    }

    public void finishActivity() {
        if (this != null) {
            finish();
        }
    }

    public Dialog initOrderDialog() {
        if (null != orderBoxdialog) {
            orderBoxdialog.initOrderDialog();
        } else {
            orderBoxdialog = new OrderBoxDialog(this, R.style.Translucent_NoTitle);
            orderBoxdialog.initOrderDialog();
        }
        return orderBoxdialog;
    }
    public void initLoadingDialog(){
        ProgressDialogUtil.showProgress(this,"正在加载···");
    }
    public void closeLoadingDialog(){
        ProgressDialogUtil.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * greenrobot EventBus 2 throws on register when a class has no onEvent method, so this empty
     * public handler lets subclasses that define none of their own register in onCreate.
     */
    public void onEventMainThread(FastQueryUserIntegralEvent events) {
    }
}
