/*
 * Shows a web page in a WebView held by ChatWebViewManager, loading the URL passed in the launch
 * intent, and lets page scripts open a chat or a phone number. The shared WebView is set up, given
 * a script bridge, loaded and then placed in a full-screen layout. It is detached again when the
 * activity is destroyed.
 */
package core.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import core.chat.api.SL;
import core.chat.api.SixinChatConfig;
import core.chat.application.ABaseFragmentActivity;
import core.chat.views.webview.ChatWebViewManager;

/**
 * 访问webview的界面
 */
public class ChatWebviewActivity extends ABaseFragmentActivity {

	LinearLayout mLL;
	// 访问的网址
	private String defaultUrl;

	/**
	 * 访问的网址的key
	 */
	public static String INTENT_DefaultUrl = "url";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initIntent();
		ChatWebViewManager.getInstance().initWebview(this);
		// The bridge is registered before loading so page scripts can call chat and call under the
		// name fastshopping.
		ChatWebViewManager.getInstance().getWebView().addJavascriptInterface(new JsToJavaKuaiGou(), "fastshopping");
		if (defaultUrl != null)
			ChatWebViewManager.getInstance().loadUrl(defaultUrl);
		mLL = new LinearLayout(this);
		// -1 for width and height means match parent, so the WebView fills the screen.
		mLL.addView(ChatWebViewManager.getInstance().getWebView(), new ViewGroup.LayoutParams(-1, -1));
		setContentView(mLL);
	}

	@Override
	protected void onDestroy() {
		// The manager's WebView outlives this activity, so it is detached here so a later activity
		// can add it as its own child.
		mLL.removeAllViews();
		super.onDestroy();
	}

	private void initIntent() {
		defaultUrl = getIntent().getStringExtra(INTENT_DefaultUrl);
	}

	private class JsToJavaKuaiGou {

		@JavascriptInterface
		public void chat(String user_no) {
			String toChatId = SixinChatConfig.appName + user_no;
			SL.i(getClass().getName(), "快购网页回调的页面-聊天toChatId" + toChatId);
			ChatWeixinActivity.jumpChatActivity(ChatWebviewActivity.this, toChatId);
			// Closing the web page after the jump drops it from the back stack.
			ChatWebviewActivity.this.finish();
		}

		@JavascriptInterface
		public void call(String user_no) {
			SL.i(getClass().getName(), user_no);
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			// The number goes into a tel: URI, and the system picks an app that handles it.
			Uri data = Uri.parse("tel:" + user_no);
			intent.setData(data);
			startActivity(intent);
		}
	}

	public static void jumpChatWebviewActivity(Context mContext, String url) {
		Intent it = new Intent(mContext, ChatWebviewActivity.class);
		// With a null url no extra is set, so onCreate loads nothing.
		if (url != null)
			it.putExtra(INTENT_DefaultUrl, url);
		mContext.startActivity(it);
	}
}
