/*
 * Second step of registration or password recovery: the user types a new password twice, and when
 * both fields match it is sent with the phone number held in SFManager. The intent extra "type"
 * picks whether newUserRegist or findPassword is called. The round button's state (TEXT, RUNING,
 * ERROR, SUCCESS) decides what each click does. The reply arrives through the EventBus that the
 * base activity registers, as a FindPasswordEvent or NewUserRegistEvent; on success LoginActivity
 * is opened with the same mode, and a later click in the SUCCESS state closes this screen.
 */
package cn.pritera.sibufastshopping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.bean.FindPasswordEvent;
import cn.pritera.sibufastshopping.bean.NewUserRegistEvent;
import cn.pritera.sibufastshopping.context.SFManager;
import cn.pritera.sibufastshopping.net.FastShoppingHttp;
import cn.pritera.sibufastshopping.view.roundLoadView.RoundLoadView;

import com.lidroid.xutils.ViewUtils;

import core.chat.api.SL;

public class SetPassWordActivity extends XuchengyeActivity {
    private TextView forgetpassword;
    private TextView register;
    private EditText username;
    private ImageView usernameDel;
    private View layout2;
    private EditText password;
    private ImageView passwordDel;
    private TextView dic;
    private RoundLoadView roundLoadView;
    private View enter;
    private FastShoppingHttp http = FastShoppingHttp.getInstance();
    /**
     * Mode read from the launching intent; it is compared only with RegisterAcitivity.REGISTER, so
     * any other value, including the default 0 when the extra is missing, takes the
     * password-recovery path.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ViewUtils.inject(this);
        type = getIntent().getIntExtra("type",0);
        // initView must run before initListener, since it assigns the inherited arrow and the
        // views the listeners are attached to; in the other order the listener setup would hit
        // null references.
        initView();
        initListener();
    }

    private void initListener() {
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SL.e("Login on Click");
                // The two fields must match and must not be empty before anything is sent.
                if (password.length() > 0 && username.getText().toString().equals(password.getText().toString())) {
                    // For a matching pair the button state decides: in TEXT the request is sent
                    // and the button moves to RUNING, so further clicks while waiting send
                    // nothing; ERROR goes back to TEXT so the next click retries; SUCCESS closes
                    // the screen.
                    if(roundLoadView.getStuate() == roundLoadView.TEXT) {
                        // Clears an earlier mismatch message before the new request.
                        dic.setText("");
                        roundLoadView.setStuate(roundLoadView.RUNING);
                        if(type==RegisterAcitivity.REGISTER)
                            http.newUserRegist(SFManager.getInstance().getTEMPPhone(),password.getText().toString(),SetPassWordActivity.this);
                        else
                            http.findPassword(SFManager.getInstance().getTEMPPhone(),password.getText().toString(),SetPassWordActivity.this);
                    }
                    else if(roundLoadView.getStuate() != roundLoadView.RUNING){
                        if(roundLoadView.getStuate() == roundLoadView.ERROR) {
                            roundLoadView.setStuate(RoundLoadView.TEXT);
                        }else if(roundLoadView.getStuate() == RoundLoadView.SUCCESS) {
                            finish();
                        }
                    }
                } else {
                    // Reached when the fields differ or the second is empty: "abc" and "abd" land
                    // here, and so do two empty fields, because the length check comes first. The
                    // button goes to ERROR, so the next matching click first resets it to TEXT and
                    // the click after that sends.
                    dic.setText("两次密码不一样");
                    dic.setTextColor(getResources().getColor(R.color.red));
                    roundLoadView.setStuate(RoundLoadView.ERROR);
                }
            }
        });
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the field holds text; the first field's
                // watcher below works the same way.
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

    public void initView() {
        forgetpassword = (TextView) findViewById(R.id.view_include_forgetpassword);
        arrow = (ImageView) findViewById(R.id.title_arrow);
        register = (TextView) findViewById(R.id.view_include_register);
        username = (EditText) findViewById(R.id.view_include_edit1);
        usernameDel = (ImageView) findViewById(R.id.view_include_ico1);
        layout2 = findViewById(R.id.view_include_edit2layout);
        password = (EditText) findViewById(R.id.view_include_edit2);
        passwordDel = (ImageView) findViewById(R.id.view_include_ico2);
        dic = (TextView) findViewById(R.id.view_include_disc);
        TextView text = (TextView) findViewById(R.id.view_include_text);
        roundLoadView = (RoundLoadView) findViewById(R.id.view_include_roundview);
        // The enter listener is attached to the view that RoundLoadView exposes, not to the
        // RoundLoadView itself.
        enter = roundLoadView.getView();
        // The first field is reused as a password entry: it is switched to masked text and given a
        // password hint, and the second field is hinted as the repeat.
        username.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        username.setHint("输入您的密码");
        password.setHint("再次输入您的密码");
        arrow.setVisibility(View.VISIBLE);
        ImageView cat = (ImageView) findViewById(R.id.title_cat);
        cat.setVisibility(View.GONE);
        text.setText("密码");
    }

    /**
     * Code "0" counts as success: the button shows SUCCESS and LoginActivity is opened with
     * REGISTER passed on as REGISTER and any other mode as FORGETPASSWORD, while this screen stays
     * open until the next click. Any other code shows the reply's desc as a toast and sets ERROR,
     * so a click resets the button for a retry.
     */
    public void onEventMainThread(FindPasswordEvent events) {
        if (events.quickBaseResponse.code.equals("0")) {
            roundLoadView.setStuate(roundLoadView.SUCCESS);
            Intent intent = new Intent(this, LoginActivity.class);
            if(type==RegisterAcitivity.REGISTER)
                intent.putExtra("type",RegisterAcitivity.REGISTER);
            else
                intent.putExtra("type",RegisterAcitivity.FORGETPASSWORD);
            startActivity(intent);
        } else {
            Toast.makeText(SetPassWordActivity.this, events.quickBaseResponse.desc, Toast.LENGTH_SHORT).show();
            roundLoadView.setStuate(RoundLoadView.ERROR);
        }
    }
    /**
     * Handled exactly like FindPasswordEvent, so either kind of reply leads to the same screen
     * change.
     */
    public void onEventMainThread(NewUserRegistEvent events) {
        if (events.quickBaseResponse.code.equals("0")) {
            roundLoadView.setStuate(roundLoadView.SUCCESS);
            Intent intent = new Intent(this, LoginActivity.class);
            if(type==RegisterAcitivity.REGISTER)
                intent.putExtra("type",RegisterAcitivity.REGISTER);
            else
                intent.putExtra("type",RegisterAcitivity.FORGETPASSWORD);
            startActivity(intent);
        } else {
            Toast.makeText(SetPassWordActivity.this, events.quickBaseResponse.desc, Toast.LENGTH_SHORT).show();
            roundLoadView.setStuate(RoundLoadView.ERROR);
        }
    }
}
