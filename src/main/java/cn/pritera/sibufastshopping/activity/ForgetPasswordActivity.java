/*
 * Two-step password recovery. In step one, tapping the code button checks the phone with
 * Check.isMobile, requests a code and starts a 60-second countdown; typing a six-character code
 * submits phone and code, and a successful ForgetPasswordEvent locks both fields and sets first to
 * 2. In step two, the two password watchers set second to 3 only while both entries are 6 to 15
 * characters and equal. Enter sends findPassword only when first is 2, second is 3 and the network
 * is up, and success returns to LoginActivity.
 */
package cn.pritera.sibufastshopping.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.bean.FindPasswordEvent;
import cn.pritera.sibufastshopping.bean.ForgetPasswordEvent;
import cn.pritera.sibufastshopping.bean.ResendVertiCodeEvent;
import cn.pritera.sibufastshopping.check.Check;
import cn.pritera.sibufastshopping.net.FastShoppingHttp;
import cn.pritera.sibufastshopping.uitl.RippleLayoutUtil;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;

import core.chat.api.SL;
import core.chat.utils.netstate.XQNetWorkUtil;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

public class ForgetPasswordActivity extends XuchengyeActivity {

	private LinearLayout register_title;
	private TextView identifying_code;
	private TextView enter;
	private EditText username;
	private EditText checknumber;
	private FastShoppingHttp http = FastShoppingHttp.getInstance();
	private EditText et_forgetpassword_password;
	private EditText et_forgetpassword_password2;
	private ImageView forgetpwd_status1, forgetpwd_status2, forgetpwd_status3;
	private ImageView forgetpwd_num1, forgetpwd_num2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgetpassword);
		ViewUtils.inject(this);
		initView();
		initListener();

	}

	/**
	 * Bound by xUtils through ViewUtils.inject in onCreate: the left title text closes the screen
	 * and the right one calls initBoxDialog with the tapped view; the right image id has no case
	 * and does nothing.
	 */
	@OnClick({ R.id.chat2_tv_letf, R.id.chat2_tv_right, R.id.chat2_img_right })
	private void titleBarListen(View view) {
		switch (view.getId()) {
		case R.id.chat2_tv_letf:
			finish();
			break;
		case R.id.chat2_tv_right:
			initBoxDialog(view);
			break;

		default:
			break;
		}
	}

	private void initListener() {
		enter.setOnClickListener(new View.OnClickListener() {
			@TargetApi(21)
			@Override
			public void onClick(View v) {
				// These toasts only tell the user which step is still open; they do not return, so
				// the request below is guarded by its own check of both flags.
				if (first == 2) {
					if (second != 3) {
						Toast.makeText(ForgetPasswordActivity.this, "请先完成第二步操作",
								Toast.LENGTH_SHORT).show();
					}

				} else {
					Toast.makeText(ForgetPasswordActivity.this, "请先完成第一步操作",
							Toast.LENGTH_SHORT).show();
				}
				if (first == 2 && second == 3) {
					if (XQNetWorkUtil
							.isNetworkConnected(ForgetPasswordActivity.this)) {
						http
								.findPassword(
										username.getText().toString().trim()
												.toString(),
										et_forgetpassword_password.getText()
												.toString().trim().toString(),
										ForgetPasswordActivity.this);
					} else {// 未连接网络
						Toast.makeText(ForgetPasswordActivity.this,
								"无法连接到服务端，请检查网络连接", Toast.LENGTH_SHORT).show();
					}

				}
			}

		});
		identifying_code.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// A number that fails Check.isMobile sends nothing and starts no countdown.
				if (Check.isMobile(username.getText().toString())) {
					http.resendVertiCode(username.getText().toString(), "6",
							ForgetPasswordActivity.this);
					chaneNumber(); // 获取验证码倒计时

				} else {
					Toast.makeText(ForgetPasswordActivity.this,
							"请输入正确的手机号码，用来接收验证码", Toast.LENGTH_LONG).show();
				}

			}
		});
		checknumber.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs after every edit; as soon as the trimmed code reaches six characters, the
				// untrimmed phone and the code are submitted with no separate confirm tap.
				if (s.toString().trim().length() == 6) {
					http.forgetPassword(username.getText().toString(),
							s.toString(), "6", ForgetPasswordActivity.this);

				}
			}
		});
		et_forgetpassword_password.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// Any edit clears the step-two flag first, so it is 3 only if this edit leaves
				// both fields valid and matching.
				second = 0;
				// While the confirm field is empty, only this field's length is judged: 6 to 15
				// trimmed characters gets the right icon and fewer than 6 gets the error icon,
				// while a longer entry leaves the icon as it was.
				if (et_forgetpassword_password2.getText().toString() == null
						|| et_forgetpassword_password2.getText().toString()
								.equals("")) {
					if ((s.toString().trim().length() >= 6)
							&& (s.toString().trim().length() <= 15)) {
						forgetpwd_status2.setImageResource(R.drawable.register_right);
					} else if (s.toString().length() < 6) {
						forgetpwd_status2.setImageResource(R.drawable.register_err);
					}
				} else {
					if ((s.toString().trim().length() >= 6)
							&& (s.toString().trim().length() <= 15)) {
						// The match is tested on untrimmed text here, while the confirm watcher
						// compares trimmed text; for example "abcdef " against "abcdef" fails here
						// but passes there.
						if (s.toString().equals(
								et_forgetpassword_password2.getText()
										.toString())) {
							forgetpwd_status2.setImageResource(R.drawable.register_right);
							forgetpwd_num2
									.setImageResource(R.drawable.yuan2_iocn_secect);
							second = 3;
						} else {
							forgetpwd_status2.setImageResource(R.drawable.register_err);
							forgetpwd_num2
									.setImageResource(R.drawable.register_num_greed_2);
						}

					} else {
						forgetpwd_status2.setImageResource(R.drawable.register_err);
						forgetpwd_num2
								.setImageResource(R.drawable.register_num_greed_2);
					}
				}

			}
		});
		et_forgetpassword_password2.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Mirrors the first password watcher from the confirm field's side, setting second
				// to 3 when both trimmed entries are 6 to 15 characters and equal.
				second = 0;
				if (et_forgetpassword_password.getText().toString() == null
						|| et_forgetpassword_password.getText().toString()
								.equals("")) {
					if ((s.toString().trim().length() >= 6)
							&& (s.toString().trim().length() <= 15)) {
						forgetpwd_status3.setImageResource(R.drawable.register_right);
					} else {
						forgetpwd_status3.setImageResource(R.drawable.register_err);
					}
				} else {
					if (s.toString().trim().length() >= 6
							&& s.toString().trim().length() <= 15
							&& s.toString().trim()
							.equals(et_forgetpassword_password.getText()
									.toString().trim())) {
						forgetpwd_status3.setImageResource(R.drawable.register_right);
						forgetpwd_num2
								.setImageResource(R.drawable.yuan2_iocn_secect);
						second = 3;
					} else {
						forgetpwd_status3.setImageResource(R.drawable.register_err);
						forgetpwd_num2
								.setImageResource(R.drawable.register_num_greed_2);
					}

				}

			}
		});
	}
	private void initView() {
		identifying_code = (TextView) findViewById(R.id.identifying_code);
		username = (EditText) findViewById(R.id.et_forgetpassword_phonenumber);
		checknumber = (EditText) findViewById(R.id.et_forgetpassword_checknumber);
		et_forgetpassword_password = (EditText) findViewById(R.id.et_forgetpassword_password);
		et_forgetpassword_password2 = (EditText) findViewById(R.id.et_forgetpassword_password2);
		enter = (TextView) findViewById(R.id.et_forgetpassword_enter);

		forgetpwd_num1 = (ImageView) findViewById(R.id.forgetpwd_num1);
		forgetpwd_num2 = (ImageView) findViewById(R.id.forgetpwd_num2);

		forgetpwd_status1 = (ImageView) findViewById(R.id.forgetpwd_status1);
		forgetpwd_status2 = (ImageView) findViewById(R.id.forgetpwd_status2);
		forgetpwd_status3 = (ImageView) findViewById(R.id.forgetpwd_status3);

		register_title = (LinearLayout) findViewById(R.id.register_title);
		((TextView) register_title.findViewById(R.id.chat2_tv_title))
				.setText("忘记密码");
		((TextView) register_title.findViewById(R.id.chat2_tv_right))
				.setVisibility(View.INVISIBLE);
		RippleLayoutUtil.getIcoRipple(identifying_code);
		RippleLayoutUtil.getButtonRipple(enter);
	}

	/**
	 * Code "0" means success: a toast appears, LoginActivity opens and this screen finishes; any
	 * other code shows the server's desc.
	 */
	public void onEventMainThread(FindPasswordEvent events) {
		SL.e(getClass().getName(), "   登录事件回调  " + events.toString());
		if (events != null) {
			if (events.quickBaseResponse.code.equals("0")) {

				if (events.quickBaseResponse.code.equals("0")) {
					Toast.makeText(this, "密码找回成功", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(this, LoginActivity.class);
					startActivity(intent);
					finish();
				}
			} else {
				Toast.makeText(this, events.quickBaseResponse.desc,
						Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(this, "连接错误。", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Seconds left in the code countdown, read and decremented by the timer task and reset to 60
	 * when a run ends, so the next request counts down from the start.
	 */
	int count = 60;
	/**
	 * first becomes 2 once the code check succeeds and is never cleared; second is 3 while both
	 * passwords are valid and matching, and 0 after any edit that breaks that.
	 */
	int first = 0, second = 0;
	private Timer timer;

	public void onEventMainThread(ForgetPasswordEvent events) {
		// Any exception, such as a null response when reading the code, ends in the
		// connection-error toast instead of escaping the handler.
		try {
			if (events.quickBaseResponse.code.equals("0")) {
				Toast.makeText(this, events.quickBaseResponse.desc,
						Toast.LENGTH_SHORT).show();
				forgetpwd_status1.setImageResource(R.drawable.register_right);
				forgetpwd_num1.setImageResource(R.drawable.yuan_icon_secect);

				// Step one is locked in: disabling the fields and removing their key listeners and
				// input types stops the phone and code from being edited, so the code watcher
				// cannot submit again.
				forgetpwd_num1.setEnabled(false);
				checknumber.setEnabled(false);
				username.setEnabled(false);

				username.setInputType(InputType.TYPE_NULL);
				username.setKeyListener(null);

				checknumber.setInputType(InputType.TYPE_NULL);
				checknumber.setKeyListener(null);
				first = 2;

			} else {
				Toast.makeText(this, events.quickBaseResponse.desc,
						Toast.LENGTH_SHORT).show();
				forgetpwd_status1.setImageResource(R.drawable.register_err);
				forgetpwd_num1.setImageResource(R.drawable.yuan_icon1_nor);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "连接错误。", Toast.LENGTH_LONG).show();
		}

	}

	public void onEventMainThread(ResendVertiCodeEvent events) {
		try {
			if (!events.quickBaseResponse.code.equals("0")) {
				Toast.makeText(this, events.quickBaseResponse.desc,
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// If reading the reply throws, a new ForgetPasswordEvent is posted as sticky on the
			// default bus for its subscribers.
			EventBus.getDefault().postSticky(new ForgetPasswordEvent());
		}

	}

	@SuppressWarnings("deprecation")
	private void chaneNumber() {

		// Created on the calling thread, which is the main thread since this runs from a click, so
		// ticks sent from the Timer thread update the button on the UI thread.
		Handler Myhandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				int number = msg.what;
				identifying_code.setText("(" + number + ")S");
				identifying_code.setBackgroundColor(getResources().getColor(
						R.color.black2));
				identifying_code.setEnabled(false);
				// At zero, the "(0)S" text just set is replaced by the original label and the
				// button is enabled again.
				if (number == 0) {
					identifying_code.setText("获取验证码");
					identifying_code.setTextSize(15);
					identifying_code.setBackgroundColor(getResources().getColor(
							R.color.pink1));
					identifying_code.setEnabled(true);
				}
			}

		};
		timer = new Timer();
		TimerTask timerTask = new TimerTask() {

			@Override
			public void run() {
				// Trace: with count at 60 the task posts 60 and drops to 59, and so on until count
				// 1 posts 1 and drops to 0. The next run posts 0, cancels the timer and resets
				// count to 60, so 61 messages arrive about one second apart, starting at once.
				if (count > 0) {
					Myhandler.sendEmptyMessage(count);
				} else if (count == 0) {
					Myhandler.sendEmptyMessage(count);
					timer.cancel();
					count = 60;
					return;
				}
				count--;
			}
		};
		timer.schedule(timerTask, 0, 1000);
	}

	@Override
	public void onDestroy() {
		// Stops the countdown so the timer does not keep posting ticks after the activity is gone.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	

}
