/*
 * Opens the points mall page in a ProgressWebView under a title bar reading "积分商城". onCreate
 * injects views with ButterKnife first, because initProgressWebView reads the injected
 * progressWebView. It then loads the mall page with the current login values and sets up the
 * title. When the user is not logged in, the login dialog appears after the page has already been
 * requested. titleBarListen closes the screen for the back arrow and opens OrderBoxActivity for
 * the dot.
 */
package cn.pritera.sibufastshopping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.bean.FastQueryUserIntegralEvent;
import cn.pritera.sibufastshopping.uitl.LoginControl;

import core.chat.views.webview.ProgressWebView;

public class ScoreShopActivity extends XuchengyeActivity {
    WebView webview;
    private String mallUrl = "https://mall.store.example/Integral";
    @InjectView(R.id.title_layout)
    LinearLayout titleLayout;
    @InjectView(R.id.webview)
    ProgressWebView progressWebView;
    @InjectView(R.id.dot)
    ImageView dot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoreshop);
        ButterKnife.inject(this);
        initProgressWebView();
        initTitle();
        if (!LoginControl.isLogin()) {
            LoginControl.showLoginDialog(this);
        }
    }

    private void initProgressWebView() {
        // Skips loading when the web view was not bound.
        if (progressWebView != null) {
            // The query carries the user name, a fixed appcode=2 and the value of
            // LoginControl.getUserPswScore(), each inserted by String.format as returned, without
            // URL encoding.
            String url = String.format("%s?username=%s&appcode=2&password=%s",mallUrl,LoginControl.getUserName(),LoginControl.getUserPswScore());
            progressWebView.loadUrl(url);
        }
    }

    private void initTitle() {
        ImageView arrow = (ImageView) this.findViewById(R.id.title_arrow);
        TextView title = (TextView) this.findViewById(R.id.title_text);
        // This local shadows the injected dot field with the same id, so hiding it hides the view
        // that titleBarListen listens on.
        ImageView dot = (ImageView) this.findViewById(R.id.dot);

        arrow.setVisibility(View.VISIBLE);
        title.setText("积分商城");
        title.setTextColor(getResources().getColor(R.color.white));
        dot.setVisibility(View.GONE);
    }
    /**
     * Switches on the clicked view's id, matching the two ids the injector wires to this method.
     */
    @OnClick({R.id.title_arrow,R.id.dot})
    public void titleBarListen(View view) {
        switch (view.getId()) {
            case R.id.title_arrow:
                finish();
                break;
            case R.id.dot: {
                Intent intent = new Intent(this, OrderBoxActivity.class);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @Deprecated
    public void initUI() {
        webview = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webview.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webview.loadUrl("http://testmall.store.example/Integral");
        webview.setWebViewClient(new HelloWebViewClient());
    }


    /**
     * Loads each requested URL in the same WebView and returns true, so navigation stays inside
     * the activity instead of going to a browser.
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * EventBus main-thread handler that logs the points query response.
     */
    public void onEventMainThread(FastQueryUserIntegralEvent events){
        Log.e(getClass().getName(), "   红包时间  " +events.QuickBaseResponse);
        if(events.QuickBaseResponse!=null) {
            if(events.QuickBaseResponse.code.equals("0")) {
            }
        }
    }
}
