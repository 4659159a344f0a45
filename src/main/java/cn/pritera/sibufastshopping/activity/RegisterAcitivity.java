/*
 * Drives one phone-number screen for both sign-up and password recovery, picked by the integer
 * "type" extra. Tapping the round load button validates the number, asks FastShoppingHttp for a
 * verification code, and moves RoundLoadView through TEXT, RUNING, SUCCESS or ERROR. Server
 * replies arrive as EventBus events in the onEventMainThread overloads. These set the button state
 * and, on success, open CheckCodeActivity with the same type. The password row is hidden, so only
 * the phone number is entered, and it is saved in SFManager as soon as a request is sent.
 */
package cn.pritera.sibufastshopping.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.bean.NewUserRegistEvent;
import cn.pritera.sibufastshopping.bean.ResendVertiCodeEvent;
import cn.pritera.sibufastshopping.bean.SendVerificationCodeEvent;
import cn.pritera.sibufastshopping.check.Check;
import cn.pritera.sibufastshopping.context.SFManager;
import cn.pritera.sibufastshopping.net.FastShoppingHttp;
import cn.pritera.sibufastshopping.view.roundLoadView.RoundLoadView;

import com.lidroid.xutils.ViewUtils;

import core.chat.api.SL;

public class RegisterAcitivity extends XuchengyeActivity {

    private TextView forgetpassword;
    private TextView register;
    private EditText username;
    private ImageView usernameDel;
    private View layout2;
    private EditText password;
    private ImageView passwordDel;
    private TextView dic;
    private RoundLoadView roundLoadView;
    /**
     * 注册
     */
    static public int REGISTER = 1;
    /**
     * 忘记密码
     */
    static public int FORGETPASSWORD = 0;
    /**
     * 注册类型
     * <p/>
     * 1、注册
     * <p/>
     * 0、忘记密码
     */
    private int type;
    private View enter;
    /**
     * Shared client whose results come back as EventBus events rather than return values.
     */
    private FastShoppingHttp http= FastShoppingHttp.getInstance();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Read before initView, which picks the title from it. A missing extra yields 0, i.e.
        // FORGETPASSWORD, so the title becomes "找回" and the resendVertiCode path is used.
        type=this.getIntent().getIntExtra("type",0);
        ViewUtils.inject(this);
        initView();
        initListener();
    }


    private void initListener() {
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SL.e("Login on Click");

                // The number is checked on every tap before the button state is looked at, so an
                // invalid number in the field blocks even the SUCCESS tap that would close the
                // screen.
                if (!Check.isMobile(username.getText().toString())) {
                    Toast.makeText(RegisterAcitivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // TEXT sends the request and switches to RUNING. Taps during RUNING do
                    // nothing, so a second request cannot be sent while one is pending. A tap in
                    // ERROR only returns to TEXT, so a retry takes two taps. A tap in SUCCESS
                    // closes the screen.
                    if (roundLoadView.getStuate() == RoundLoadView.TEXT) {
                        roundLoadView.setStuate(RoundLoadView.RUNING);
                        if(type==REGISTER) {
                            http.sendVerificationCode(username.getText().toString(), RegisterAcitivity.this);
                        }else {
                            // Recovery path: resendVertiCode with the argument "6", answered by
                            // ResendVertiCodeEvent instead of SendVerificationCodeEvent.
                            http.resendVertiCode(username.getText().toString(),"6",RegisterAcitivity.this);
                        }
                        // Stored right after the request is sent, before any reply, so SFManager
                        // holds the number even when the request then fails.
                        SFManager.getInstance().setTEMPPhone(username.getText().toString());
                    } else if (roundLoadView.getStuate() == RoundLoadView.RUNING) {
                    } else if (roundLoadView.getStuate() == RoundLoadView.ERROR) {
                        roundLoadView.setStuate(roundLoadView.TEXT);
                    }else if (roundLoadView.getStuate() == RoundLoadView.SUCCESS){
                        finish();
                    }
                }
            }
        });
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon shows only while the field has text. Clearing the field through
                // passwordDel fires this watcher again with length 0, which hides the icon.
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
                // Same rule for the phone field and its delete icon.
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
                RegisterAcitivity.this.finish();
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

    public void initView(){
        forgetpassword = (TextView) this.findViewById(R.id.view_include_forgetpassword);
        arrow = (ImageView) this.findViewById(R.id.title_arrow);
        register = (TextView) this.findViewById(R.id.view_include_register);
        username = (EditText) this.findViewById(R.id.view_include_edit1);
        usernameDel = (ImageView) this.findViewById(R.id.view_include_ico1);
        layout2 = this.findViewById(R.id.view_include_edit2layout);
        password = (EditText) this.findViewById(R.id.view_include_edit2);
        TextView text = (TextView) this.findViewById(R.id.view_include_text);
        passwordDel = (ImageView) this.findViewById(R.id.view_include_ico2);
        dic = (TextView) this.findViewById(R.id.view_include_disc);
        roundLoadView = (RoundLoadView) this.findViewById(R.id.view_include_roundview);
        // The clickable area is the view returned by RoundLoadView.getView(), which is why
        // initListener must run after initView in onCreate.
        enter=roundLoadView.getView();
        // Hides the password row, leaving the phone number as the only input on this screen.
        layout2.setVisibility(View.GONE);
        arrow.setVisibility(View.VISIBLE);
        ImageView cat = (ImageView) this.findViewById(R.id.title_cat);
        cat.setVisibility(View.GONE);

        if(type==REGISTER){
            text.setText("注册");
        }else{
            text.setText("找回");
        }
    }

    /**
     * Registration result: code "0" shows a success toast and closes the screen. Any other code
     * shows the server's desc text in a long toast.
     */
    public void onEventMainThread(NewUserRegistEvent events) {
        SL.e(getClass().getName(), "   登录事件回调  " + events.toString());
        if(events!=null) {
            if (events.quickBaseResponse.code.equals("0")) {
                if (events.quickBaseResponse.code.equals("0")) {
                    Toast.makeText(RegisterAcitivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                Toast.makeText(this, events.quickBaseResponse.desc, Toast.LENGTH_LONG).show();
            }
        }else{
            Toast.makeText(this, "连接错误。", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Closes the activity passed in, which need not be this one.
     */
    public void finishActivity(Activity context) {
        context.finish();
    }


    /**
     * Reply for the registration code request. Success sets SUCCESS, so the next button tap closes
     * this screen, and opens CheckCodeActivity with this screen's type. Failure shows desc and
     * sets ERROR, so the next tap re-arms the button.
     */
    public void onEventMainThread(SendVerificationCodeEvent events) {
        if (events.quickBaseResponse.code.equals("0")){
            roundLoadView.setStuate(RoundLoadView.SUCCESS);
            Intent intent = new Intent(this, CheckCodeActivity.class);
            if(type==REGISTER){
                intent.putExtra("type",REGISTER);
            }else intent.putExtra("type",FORGETPASSWORD);
            startActivity(intent);
        }else{
            Toast.makeText(this,events.quickBaseResponse.desc,Toast.LENGTH_SHORT).show();
            roundLoadView.setStuate(RoundLoadView.ERROR);
        }
    }
    /**
     * Reply to resendVertiCode, handled the same way. The type forwarded comes from this screen's
     * type, not from which event arrived.
     */
    public void onEventMainThread(ResendVertiCodeEvent events) {
        if (events.quickBaseResponse.code.equals("0")){
            roundLoadView.setStuate(RoundLoadView.SUCCESS);
            Intent intent = new Intent(this, CheckCodeActivity.class);
            if(type==REGISTER){
                intent.putExtra("type",REGISTER);
            }else intent.putExtra("type",FORGETPASSWORD);
            startActivity(intent);
        }else{
            Toast.makeText(this,events.quickBaseResponse.desc,Toast.LENGTH_SHORT).show();
            roundLoadView.setStuate(RoundLoadView.ERROR);
        }
    }


}
