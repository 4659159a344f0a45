/*
 * Shows a full-window dialog whose main image, on the first tap, starts a spin animation and asks
 * the server to add user integral, then acts on the reply that arrives through EventBus. The
 * constructor registers with EventBus and calls iniUI, which inflates and binds the layout, sizes
 * the window from SFManager, shows it, and unregisters when the dialog is dismissed. onClicks
 * sends the request while type is 0. onEventMainThread handles FastAddUserIntegralEvent: on
 * success it raises type, so a later tap on the same image closes the dialog, and it waits for the
 * animator in set before revealing the count and sending a new integral query.
 */
package cn.pritera.sibufastshopping.diolog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.activity.MyScoreActivity;
import cn.pritera.sibufastshopping.bean.FastAddUserIntegralEvent;
import cn.pritera.sibufastshopping.context.SFManager;
import cn.pritera.sibufastshopping.net.FastHttp;
import cn.pritera.sibufastshopping.net.FastShoppingHttp;
import cn.pritera.sibufastshopping.uitl.RoundAnimation;

import com.nostra13.universalimageloader.core.ImageLoader;

import core.chat.api.SL;

import de.greenrobot.event.EventBus;

public class HongBaoDialog extends MyDialog {
    @InjectView(R.id.hongbao_hongbao)
    ImageView hongbaoHongbao;
    @InjectView(R.id.hongbao_cat)
    ImageView hongbaoCat;
    @InjectView(R.id.hongbao_code)
    TextView hongbaoCode;
    @InjectView(R.id.hongbao_cound)
    TextView cound;
    @InjectView(R.id.hongbao_round)
    ImageView hongbaoRound;
    @InjectView(R.id.hongbao_countlayout)
    RelativeLayout hongbaoCountlayout;
    @InjectView(R.id.hongbao_background2)
    RelativeLayout hongbaoBackground2;
    Context context;
    /**
     * Holds the animator started by the first tap on hongbaoHongbao; onEventMainThread reads it,
     * so it must be assigned before a successful reply arrives.
     */
    ObjectAnimator set;
    FastShoppingHttp http = FastShoppingHttp.getInstance();

    public HongBaoDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        // Registration happens before iniUI shows the dialog; the dismiss listener set there is
        // the matching unregister, so the dialog receives events until it is dismissed.
        EventBus.getDefault().register(this);
        iniUI();
    }

    @OnClick({R.id.hongbao_hongbao, R.id.hongbao_cat, R.id.hongbao_code})
    public void onClicks(View view) {
        SL.e("buttonOnClick onclick");
        switch (view.getId()) {
            case R.id.hongbao_hongbao:
                // type stays 0 until a successful reply arrives, so every tap up to then spins the
                // image and sends a request, and taps after that close the dialog.
                if (type == 0) {
                    set = RoundAnimation.roundSelfAnimationForY(hongbaoHongbao);
                    SL.e("SFManager.getInstance().getToken()" + SFManager.getInstance().getToken(context));
                    FastHttp.getInstance().fastAddUserIntegral(SFManager.getInstance().getBid(context),
                            SFManager.getInstance().getToken(context), context);
                } else {
                    dismiss();
                }
                break;
            case R.id.hongbao_cat:
                dismiss();
                break;
            // Tapping the count text opens the score screen without closing the dialog.
            case R.id.hongbao_code:
                MyScoreActivity.jump(context);
                break;
            default:
                break;
        }
    }

    /**
     * Counts the successful integral replies this dialog has handled; only whether it is 0 is
     * tested.
     */
    int type = 0;

    public Dialog iniUI() {
        // ButterKnife.inject must come after setContentView, because the injector looks the views
        // up in the content that was just set.
        setContentView(R.layout.dialog_hongbao);
        ButterKnife.inject(this);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Height and width are taken from SFManager's stored values, so the window is given that
        // exact size.
        wlp.height = SFManager.getInstance().getHeigh();
        wlp.width = SFManager.getInstance().getWidth();
        Log.e("S", "  wlp.x" + wlp.x + "  wlp.y  " + wlp.y);
        wlp.dimAmount = 0.4f;
        window.setAttributes(wlp);
        // Because the constructor calls iniUI, creating the dialog also displays it.
        show();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBus.getDefault().unregister(HongBaoDialog.this);
            }
        });
        return this;
    }

    public void onEventMainThread(final FastAddUserIntegralEvent events) {
        Log.e(getClass().getName(), "   红包时间  " + events.QuickBaseResponse);
        // A null response is treated as a transport failure; code "0" is success, and any other
        // code shows the server's desc.
        if (events.QuickBaseResponse != null) {
            if (events.QuickBaseResponse.code.equals("0")) {
                ++type;
                // The count string from the reply is shown at once, but its layout stays hidden
                // until the reveal below runs.
                cound.setText(events.QuickBaseResponse.count);
                // The count layout and the new image are revealed when the spin ends, or at once if it already has.
                AnimatorListenerAdapter endListener = new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        hongbaoCountlayout.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage("drawable://2130837943",
                                hongbaoHongbao);
                        // A fresh integral query is sent with the same bid and token after the
                        // reveal.
                        FastHttp.getInstance().fastQueryUserIntegral(SFManager.getInstance().getBid(context),
                                SFManager.getInstance().getToken(context), context);
                        // Status "1" adds a toast telling the user they have already checked in
                        // today.
                        if (events.QuickBaseResponse.status.equals("1"))
                            Toast.makeText(context, "亲，今天你已经签到啦 ╮(╯▽╰)╭", Toast.LENGTH_LONG).show();
                    }
                };
                // While the animator has started, the reveal is queued for its end; otherwise it
                // runs at once, on the main thread, with set passed as the animation argument.
                if (set.isStarted()) set.addListener(endListener);
                else endListener.onAnimationEnd(set);
            } else {
                Toast.makeText(context, "" + events.QuickBaseResponse.desc, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(context, "连接失败,服务器错误或手机网络连接失败", Toast.LENGTH_LONG).show();
        }
    }
}
