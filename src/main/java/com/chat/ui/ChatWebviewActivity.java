/*
 * Shows the web view held by ChatWebViewManager full screen and loads the URL passed in the
 * intent. It exposes a JavaScript object named "fastshopping": its chat method opens a chat and
 * closes this screen, and its call method opens the dialer with a number.
 */
package com.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import core.chat.api.SL;
import core.chat.api.SixinChatConfig;
import core.chat.views.webview.ChatWebViewManager;

public class ChatWebviewActivity extends Activity {

    /**
     * Extra key for the start URL; jumpChatWebviewActivity writes it and initIntent reads it.
     */
    public static String INTENT_DefaultUrl = "url";
    private String defaultUrl;
    LinearLayout mLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();

        // The shared web view is set up with this activity before the JavaScript interface is
        // added and the URL is loaded.
        ChatWebViewManager.getInstance().initWebview(this);
        ChatWebViewManager.getInstance().getWebView().addJavascriptInterface(new JsToJavaKuaiGou(), "fastshopping");
        // A null or empty URL leaves the web view shown with no page loaded.
        if (!TextUtils.isEmpty(defaultUrl)) {
            ChatWebViewManager.getInstance().loadUrl(defaultUrl);
        }
        mLL = new LinearLayout(this);
        mLL.addView(ChatWebViewManager.getInstance().getWebView(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(mLL);
    }

    @Override
    protected void onDestroy() {
        // Detaches the shared web view from this layout, because a view that still has a parent
        // cannot be added to another one.
        mLL.removeAllViews();
        super.onDestroy();
    }

    private void initIntent() {
        defaultUrl = getIntent().getStringExtra(INTENT_DefaultUrl);
    }

    public static void jumpChatWebviewActivity(Context context, String defaultUrl) {
        Intent intent = new Intent(context, ChatWebviewActivity.class);
        // A null URL leaves the extra absent, so initIntent reads null.
        if (defaultUrl != null) {
            intent.putExtra(INTENT_DefaultUrl, defaultUrl);
        }
        context.startActivity(intent);
    }

    private class JsToJavaKuaiGou{
        @JavascriptInterface
        public void chat(String userId){
            // Builds the chat id from the appName prefix and the page's userId, then opens the
            // chat and finishes this activity.
            String toChatId =  SixinChatConfig.appName+userId;
            SL.i(JsToJavaKuaiGou.this.getClass().getName(),"聊天toChatId"+toChatId);
            ChatActivity3.jumpChatActivity(ChatWebviewActivity.this, toChatId);
            finish();
        }

        @JavascriptInterface
        public void call(String mobile){
            SL.i(JsToJavaKuaiGou.this.getClass().getName(),mobile);
            //拨打电话
            Intent callIntent = new Intent();
            // ACTION_VIEW with a tel: URI opens the dialer with the number filled in and does not
            // place the call.
            callIntent.setAction(Intent.ACTION_VIEW);
            callIntent.setData(Uri.parse("tel:" + mobile));
            startActivity(callIntent);
        }
    }
}
