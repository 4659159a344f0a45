/*
 * Login screen shown as a window docked at the top, with the fields prefilled from LoginControl
 * and a RoundLoadView button whose state decides what a tap does. A successful LoginEvent saves
 * credentials, bid, token and password score, logs into chat after 500 ms, and requests buy info.
 * A successful FastQueryBuyInfoEvent then requests the order's basic info, and only a successful
 * FastConfimOrderBasicInfoEvent saves the beans and closes the screen. A failure at the login step
 * sets the button to ERROR; a failure at a later step shows a toast and closes the loading dialog.
 * Register and forget-password both open RegisterAcitivity with a different "type" extra.
 */
package cn.pritera.sibufastshopping.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.bean.FastConfimOrderBasicInfoEvent;
import cn.pritera.sibufastshopping.bean.FastQueryBuyInfoEvent;
import cn.pritera.sibufastshopping.bean.LoginEvent;
import cn.pritera.sibufastshopping.check.Check;
import cn.pritera.sibufastshopping.context.MyContext;
import cn.pritera.sibufastshopping.context.SFManager;
import cn.pritera.sibufastshopping.net.FastHttp;
import cn.pritera.sibufastshopping.net.FastShoppingHttp;
import cn.pritera.sibufastshopping.uitl.LoginControl;
import cn.pritera.sibufastshopping.view.roundLoadView.RoundLoadView;

import com.lidroid.xutils.ViewUtils;
import com.testin.agent.TestinAgent;

import core.chat.api.SL;
import core.chat.api.SixinChatAPI;
import core.chat.api.SixinChatConfig;

public class LoginActivity extends XuchengyeActivity {
    private TextView forgetpassword;
    private TextView register;
    private EditText username;
    private EditText password;
    private ImageView usernameDel;
    private ImageView passwordDel;
    private LinearLayout layout3;
    private View enter;
    private RoundLoadView roundLoadView;
    private ImageView cat;
    private TextView dic;
    private FastShoppingHttp http = FastShoppingHttp.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        ViewUtils.inject(this);
        initView();
        initListener();
    }

    public void initView() {
        forgetpassword = (TextView) findViewById(R.id.view_include_forgetpassword);
        arrow = (ImageView) findViewById(R.id.title_arrow);
        register = (TextView) findViewById(R.id.view_include_register);
        username = (EditText) findViewById(R.id.view_include_edit1);
        usernameDel = (ImageView) findViewById(R.id.view_include_ico1);
        dic = (TextView) findViewById(R.id.view_include_disc);
        password = (EditText) findViewById(R.id.view_include_edit2);
        passwordDel = (ImageView) findViewById(R.id.view_include_ico2);
        layout3 = (LinearLayout) findViewById(R.id.view_include_layout3);
        cat = (ImageView) findViewById(R.id.title_cat);
        roundLoadView = (RoundLoadView) findViewById(R.id.view_include_roundview);
        // The clickable part is the inner view from RoundLoadView, not the RoundLoadView itself;
        // the click listener is attached to this view.
        enter = roundLoadView.getView();

        arrow.setVisibility(View.GONE);
        layout3.setVisibility(View.VISIBLE);

        // Saved credentials are prefilled so a returning user can log in at once. This happens
        // before initListener attaches the text watchers, so these two setText calls do not change
        // the delete icons.
        username.setText(LoginControl.getUserName());
        password.setText(LoginControl.getUserPassword());

        Window window = getWindow();
        //窗口置顶，宽度与背景暗度
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.TOP;
        Log.e("S", "  wlp.x" + wlp.x+"  wlp.y  "+wlp.y);
        wlp.width = MyContext.width;
        wlp.dimAmount = 0.2f;
        // Changes to the attributes take effect only once they are written back here.
        window.setAttributes(wlp);


    }

    public void initListener() {
        cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        forgetpassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(LoginActivity.this, RegisterAcitivity.class);
                intent.putExtra("type", RegisterAcitivity.FORGETPASSWORD);
                startActivity(intent);

            }
        });
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(LoginActivity.this, RegisterAcitivity.class);
                intent.putExtra("type", RegisterAcitivity.REGISTER);
                startActivity(intent);

            }
        });
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SL.e("Login on Click");
                // Checks run in order: both fields non-empty, then a mobile-number format for the
                // username, then the button state. TEXT switches to RUNING and sends the request.
                // While the state is RUNING, taps are ignored, so a second request cannot be sent.
                // ERROR goes back to TEXT, so the next tap retries. SUCCESS closes the screen.
                if (!username.getText().toString().equals("") && !password.getText().toString().equals("")) {
                    if (Check.isMobile(username.getText().toString())) {
                        if (roundLoadView.getStuate() == RoundLoadView.TEXT) {
                            roundLoadView.setStuate(RoundLoadView.RUNING);
                            http.login(username.getText().toString(), password.getText().toString(), "1", LoginActivity.this);
                        } else if (roundLoadView.getStuate() != RoundLoadView.RUNING) {
                            if (roundLoadView.getStuate() == RoundLoadView.ERROR) {
                                roundLoadView.setStuate(RoundLoadView.TEXT);
                            } else if (roundLoadView.getStuate() == RoundLoadView.SUCCESS) {
                                LoginActivity.this.finish();
                            }
                        }
                    } else {
                        Toast.makeText(LoginActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(LoginActivity.this, "密码或账号不能为空", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The delete icon is visible only while its field holds text; typing the first character
        // shows it, and clearing the field hides it.
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    passwordDel.setVisibility(View.VISIBLE);
                } else {
                    passwordDel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    usernameDel.setVisibility(View.VISIBLE);
                } else {
                    usernameDel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        passwordDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                password.setText("");
            }
        });
        usernameDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                username.setText("");
            }
        });

    }


    public void onEventMainThread(LoginEvent events) {
        le("登录事件回调  " + events.toString());
        if (events != null && events.quickBaseResponse != null) {
            // "0" is success and "903" means a wrong account or password. Other codes show the
            // server's desc. Every failure sets the button to ERROR, so the next tap resets it to
            // TEXT.
            if (events.quickBaseResponse.code.equals("0")) {
                roundLoadView.setStuate(RoundLoadView.SUCCESS);
                // Saves the text in the fields when the callback runs, not when the button was
                // tapped.
                LoginControl.saveUserName(username.getText().toString());
                LoginControl.saveUserPassword(password.getText().toString());
                LoginControl.saveUserBid(events.quickBaseResponse.bid);
                LoginControl.saveToken(events.quickBaseResponse.token);
                LoginControl.saveUserPswScore(events.quickBaseResponse.password);
                SFManager.getInstance().saveLoginInfo(events, this);
                TestinAgent.setUserInfo(username.getText().toString());
                // The chat id is the appName_KuaiGou prefix followed by the returned bid.
                final String chatUserId = SixinChatConfig.appName_KuaiGou + events.quickBaseResponse.bid;
                // The Handler posts on this thread's looper after 500 ms. The runnable reads the
                // username field when it runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SixinChatAPI.getInstance().login(chatUserId, username.getText().toString());
                    }
                }, 500);
                // Starts the next step with the bid and token saved just above.
                FastHttp.getInstance().fastQueryBuyInfo(LoginControl.getUserBid(), LoginControl.getToken(), this);


            } else if (events.quickBaseResponse.code.equals("903")) {
                Toast.makeText(LoginActivity.this, "密码或账号错误", Toast.LENGTH_LONG).show();
                roundLoadView.setStuate(RoundLoadView.ERROR);
            } else {
                Toast.makeText(LoginActivity.this, events.quickBaseResponse.desc, Toast.LENGTH_LONG).show();
                roundLoadView.setStuate(RoundLoadView.ERROR);
            }
        } else {
            Toast.makeText(LoginActivity.this, "与服务器连接失败", Toast.LENGTH_LONG).show();
            roundLoadView.setStuate(RoundLoadView.ERROR);
        }
    }

    public void onEventMainThread(FastQueryBuyInfoEvent events) {
        Log.e(getClass().getName(), "   商品信息回调  " + events.QuickBaseResponse);
        if (events.QuickBaseResponse != null) {
            if (events.QuickBaseResponse.code.equals("0")) {
                // Reads bid and token from SFManager, which were written by saveLoginInfo in the
                // login callback. The order info is requested before this buy-info event is
                // stored.
                FastHttp.getInstance().fastConfimOrderBasicInfo(SFManager.getInstance().getBid(LoginActivity.this), SFManager.getInstance().getToken(LoginActivity.this), this);
                SFManager.getInstance().saveBean("0", events);
            } else {
                Toast.makeText(LoginActivity.this, "连接失败", Toast.LENGTH_LONG).show();
                closeLoadingDialog();
            }
        } else {
            Toast.makeText(LoginActivity.this, "连接失败", Toast.LENGTH_LONG).show();
            closeLoadingDialog();
        }
    }
    public void onEventMainThread(FastConfimOrderBasicInfoEvent events) {
        Log.e(getClass().getName(), "   商品信息回调  " + events.QuickBaseResponse);
        if (events.QuickBaseResponse != null) {
            if (events.QuickBaseResponse.code.equals("0")) {
                SFManager.getInstance().saveBean("0",events);
                // Along with a tap in the SUCCESS state, the cat icon and the arrow, this is where
                // the login chain closes the screen; it happens only after both beans are stored.
                SFManager.getInstance().saveBean(LoginActivity.this);
                LoginActivity.this.finish();
            } else {
                Toast.makeText(LoginActivity.this, "连接失败", Toast.LENGTH_LONG).show();
                closeLoadingDialog();
            }
        } else {
            Toast.makeText(LoginActivity.this, "连接失败", Toast.LENGTH_LONG).show();
            closeLoadingDialog();
        }
    }
    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
     */
    public static void jumpLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
