/*
 * Second step of registration or password recovery: the user types a six-character verification
 * code, which is sent with the phone number held by SFManager. It goes to the code check when the
 * type extra equals RegisterAcitivity.REGISTER, and to the forgetPassword request otherwise. A
 * RoundLoadView serves as the submit button, and its state decides what each tap does. Replies
 * reach the two onEventMainThread handlers, which on code "0" open SetPassWordActivity carrying
 * the matching type. The layout is shared with the register screen, so the first input is reused
 * for the code.
 */
package cn.pritera.sibufastshopping.activity;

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
import cn.pritera.sibufastshopping.bean.CheckVerificationCodeEvent;
import cn.pritera.sibufastshopping.bean.ForgetPasswordEvent;
import cn.pritera.sibufastshopping.context.SFManager;
import cn.pritera.sibufastshopping.net.FastShoppingHttp;
import cn.pritera.sibufastshopping.view.roundLoadView.RoundLoadView;

import com.lidroid.xutils.ViewUtils;

import core.chat.api.SL;

public class CheckCodeActivity extends XuchengyeActivity {
	
	private TextView text;
	private TextView dic;
	private EditText username;
	private EditText password;
	private TextView register;
	private TextView forgetpassword;
	private View enter;
	private ImageView passwordDel;
	private ImageView usernameDel;
	private View layout2;
	private FastShoppingHttp http = FastShoppingHttp.getInstance();
	
	private RoundLoadView roundLoadView;
	/**
	 * Mode read from the "type" intent extra, defaulting to 0; it is only compared with
	 * RegisterAcitivity.REGISTER, so any other value takes the recovery path.
	 */
	private int type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		ViewUtils.inject(this);
		type = getIntent().getIntExtra("type", 0);
		// initView must run before initListener, since every listener is attached to a view that
		// initView looks up.
		initView();
		initListener();
	}
	
	private void initListener() {
		enter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SL.e("Login on Click");
				// Only the trimmed length is checked, not the characters; a five-character entry
				// such as 12345 shows the format toast and puts the load view into ERROR.
				if (username.getText().toString().trim().length() == 6) {
					// TEXT submits, RUNING ignores the tap so a pending request is not sent twice,
					// SUCCESS closes the screen and ERROR only resets to TEXT, so after a failure
					// one tap resets and a second resubmits.
					switch (roundLoadView.getStuate()) {
					case RoundLoadView.TEXT:
						roundLoadView.setStuate(RoundLoadView.RUNING);
						
						if (type == RegisterAcitivity.REGISTER) {
							http.checkVerificationCode(SFManager.getInstance()
									.getTEMPPhone(), username.getText()
									.toString(), CheckCodeActivity.this);
						} else {
							http.forgetPassword(SFManager.getInstance()
									.getTEMPPhone(), username.getText()
									.toString(), "6", CheckCodeActivity.this);
						}
						
						
						break;
					case RoundLoadView.RUNING:
						break;
					case RoundLoadView.SUCCESS:
						finish();
						break;
					case RoundLoadView.ERROR:
						roundLoadView.setStuate(RoundLoadView.TEXT);
						break;
					default:
						break;
					}
					
				} else {
					Toast.makeText(CheckCodeActivity.this, "验证码格式不正确", Toast.LENGTH_SHORT).show();
					roundLoadView.setStuate(RoundLoadView.ERROR);
				}

			}
		});

		
		password.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.length() != 0) {
					passwordDel.setVisibility(View.VISIBLE);
				} else {
					passwordDel.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		username.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Shows the clear icon only while the code field has text; tapping the icon
				// empties the field, and this watcher then hides it again.
				if (s.length() != 0) {
					usernameDel.setVisibility(View.VISIBLE);
				} else {
					usernameDel.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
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
		text = (TextView) findViewById(R.id.view_include_text);
		dic = (TextView) findViewById(R.id.view_include_disc);

		roundLoadView = (RoundLoadView) findViewById(R.id.view_include_roundview);
		// The tappable submit view comes from the load view itself, so click handling and the
		// state display share one widget.
		enter = roundLoadView.getView();
		
		// Hides the second input row, leaving the first EditText as the only input.
		layout2.setVisibility(View.GONE);
		arrow.setVisibility(View.GONE);
		text.setText("验证");

		ImageView cat = (ImageView) findViewById(R.id.title_cat);
		cat.setVisibility(View.GONE);
		
		username.setHint("输入验证码");
	}

	
	
	
	/**
	 * Called on the main thread, following EventBus's onEventMainThread naming. On code "0" the
	 * load view goes to SUCCESS and SetPassWordActivity starts with REGISTER or FORGETPASSWORD to
	 * match this screen's type; this activity stays open, and a later tap on enter finishes it.
	 * Any other code shows the server's desc text and sets ERROR.
	 */
	public void onEventMainThread(ForgetPasswordEvent events) {
		SL.e(events.toString());
		if(events.quickBaseResponse.code.equals("0")){
			roundLoadView.setStuate(RoundLoadView.SUCCESS);
			Intent in = new Intent(this, SetPassWordActivity.class);
			if (type == RegisterAcitivity.REGISTER) {
				in.putExtra("type", RegisterAcitivity.REGISTER);	
			}else{
				in.putExtra("type", RegisterAcitivity.FORGETPASSWORD);
			}
			startActivity(in);
		}else{
			Toast.makeText(this, events.quickBaseResponse.desc, Toast.LENGTH_SHORT).show();
			roundLoadView.setStuate(RoundLoadView.ERROR);
		}
		
	}
	
	/**
	 * Handled the same way as ForgetPasswordEvent, so success on either path leads to the same
	 * next screen.
	 */
	public void onEventMainThread(CheckVerificationCodeEvent events) {
		SL.e(events.toString());
		if(events.quickBaseResponse.code.equals("0")){
			roundLoadView.setStuate(RoundLoadView.SUCCESS);
			Intent in = new Intent(this, SetPassWordActivity.class);
			if (type == RegisterAcitivity.REGISTER) {
				in.putExtra("type", RegisterAcitivity.REGISTER);	
			}else{
				in.putExtra("type", RegisterAcitivity.FORGETPASSWORD);
			}
			startActivity(in);
		}else{
			Toast.makeText(this, events.quickBaseResponse.desc, Toast.LENGTH_SHORT).show();
			roundLoadView.setStuate(RoundLoadView.ERROR);
		}
		
	}
	
}
