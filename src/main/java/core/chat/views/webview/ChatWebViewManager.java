package core.chat.views.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Holds the web view of the chat web page screens: each screen makes a new one for itself, with
 * JavaScript on and links opened in the same view.
 */
public class ChatWebViewManager {

    private static final ChatWebViewManager instance = new ChatWebViewManager();
    private WebView webView;

    public static ChatWebViewManager getInstance() {
        return instance;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebview(Activity activity) {
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    public WebView getWebView() {
        return webView;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
