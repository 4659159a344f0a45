/*
 * Shows the signed-in user's points and a list of point history entries. onCreate binds the views,
 * fills the history list from MyScoreDb and asks FastHttp for the current total. The results
 * arrive as events on the main thread: they update the total text and, for added points, append a
 * history entry. The same list object is shared with the adapter and written back to MyScoreDb
 * when the activity is destroyed, so entries added during the visit persist.
 */
package cn.pritera.sibufastshopping.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.adapter.MyScoreHistoryAdapter;
import cn.pritera.sibufastshopping.bean.FastAddUserIntegralEvent;
import cn.pritera.sibufastshopping.bean.FastQueryUserIntegralEvent;
import cn.pritera.sibufastshopping.bean.MySocreHistoryBean;
import cn.pritera.sibufastshopping.db.MyScoreDb;
import cn.pritera.sibufastshopping.diolog.HongBaoDialog;
import cn.pritera.sibufastshopping.net.FastHttp;
import cn.pritera.sibufastshopping.uitl.LoginControl;

import core.chat.api.SL;
import core.chat.log.L;

import java.util.ArrayList;
import java.util.List;

public class MyScoreActivity extends XuchengyeActivity {

    @InjectView(R.id.title_arrow)
    ImageView titleArrow;
    @InjectView(R.id.title_text)
    TextView titleText;
    @InjectView(R.id.dot)
    ImageView dot;
    @InjectView(R.id.title_layout)
    LinearLayout titleLayout;
    @InjectView(R.id.myscore_ruld)
    TextView myscoreRuld;
    @InjectView(R.id.round)
    ImageView round;
    @InjectView(R.id.myscore_score)
    TextView myscoreScore;
    @InjectView(R.id.content)
    TextView content;
    @InjectView(R.id.myscore_sign)
    TextView myscoreSign;
    @InjectView(R.id.myscore_shop)
    TextView myscoreShop;

    @InjectView(R.id.myscore_history_recylerview)
    RecyclerView historyScoreRv;

    MyScoreHistoryAdapter adapter;

    /**
     * Shared with the adapter by reference, so new rows appear by adding to this list and calling
     * notifyDataSetChanged. It is non-null once initRecycler has run.
     */
    List<MySocreHistoryBean> socreList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myscore);
        // Must run before initUI and initTitle, which dereference the injected views.
        ButterKnife.inject(this);
        initUI();
        initTitle();
        initData();
    }

    private void initData() {
        // A user who is not logged in sees only the login dialog and no request is sent, so the
        // total keeps the layout's initial text.
        if (!LoginControl.isLogin()) {
            LoginControl.showLoginDialog(this);
        } else {
            //   用户积分
            FastHttp.getInstance().fastQueryUserIntegral(LoginControl.getUserBid(), LoginControl.getToken(), this);
        }

    }

    @OnClick({R.id.title_arrow, R.id.myscore_sign, R.id.myscore_ruld, R.id.myscore_shop})
    public void buttonOnClick(View v) {
        SL.e("buttonOnClick onclick");
        switch (v.getId()) {
            case R.id.title_arrow:
                finish();
                break;
            case R.id.myscore_sign:
                // Only constructs the dialog with the translucent no-title style; no reference to
                // it is kept here.
                new HongBaoDialog(MyScoreActivity.this, R.style.Translucent_NoTitle);
                break;
            case R.id.myscore_ruld:
                Intent intent = new Intent(this, IntegrationRuleActivity.class);
                startActivity(intent);
                break;
            // Opens the shop and closes this screen, unlike the rule page, which leaves this
            // screen on the back stack.
            case R.id.myscore_shop:
                intent = new Intent(this, ScoreShopActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    private void initTitle() {
        titleText.setText("我的积分");
        dot.setVisibility(View.INVISIBLE);
    }


    private void initUI() {

        initRecycler();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Persists the list, including any rows appended by FastAddUserIntegralEvent during this
        // visit.
        MyScoreDb.getInstance().saveScoreBean(socreList);
    }

    private void initRecycler() {
        socreList = MyScoreDb.getInstance().getScoreList();
        // An empty list keeps the adapter and the later add() working when nothing is stored yet.
        if (socreList == null) {
            socreList = new ArrayList<>();
        }

        historyScoreRv.setHasFixedSize(true);

        LinearLayoutManager mRecyclerLayoutManager = new LinearLayoutManager(this);
        mRecyclerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        historyScoreRv.setLayoutManager(mRecyclerLayoutManager);
        adapter = new MyScoreHistoryAdapter(this, socreList);
        historyScoreRv.setAdapter(adapter);

    }


    @Override
    public void onEventMainThread(FastQueryUserIntegralEvent events) {
        L.e(getClass().getName(), "   用户积分  " + events.QuickBaseResponse);
        if (events.QuickBaseResponse != null) {
            // Code "0" means success, and count is shown as the total exactly as received. Any
            // other code is handled by reopening the login dialog.
            if (events.QuickBaseResponse.code.equals("0")) {
                myscoreScore.setText(events.QuickBaseResponse.count);
            } else {
                LoginControl.showLoginDialog(this);
            }
        } else {
            Toast.makeText(this, "连接失败,服务器错误或手机网络连接失败", Toast.LENGTH_LONG).show();
        }

    }

    public void onEventMainThread(FastAddUserIntegralEvent events) {
        L.e(getClass().getName(), "   红包时间  " + events.QuickBaseResponse);
        if (events.QuickBaseResponse != null) {
            // On code "0", the displayed total and the added count are both parsed as integers and
            // summed: a shown "120" plus count "5" becomes "125". A row holding that count and the
            // current time in milliseconds is then appended.
            if (events.QuickBaseResponse.code.equals("0")) {
                //底下添加条,上面积分数改变
                myscoreScore.setText(Integer.parseInt(myscoreScore.getText().toString()) + Integer.parseInt(events.QuickBaseResponse.count) + "");
                //底下添加条,
                MySocreHistoryBean socre = new MySocreHistoryBean();
                socre.score = events.QuickBaseResponse.count;
                socre.time = System.currentTimeMillis();
                socreList.add(socre);
                adapter.notifyDataSetChanged();

            } else {
                // On failure the server's desc is shown; the "" prefix turns a null desc into the
                // text "null".
                Toast.makeText(this, "" + events.QuickBaseResponse.desc, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, "连接失败,服务器错误或手机网络连接失败", Toast.LENGTH_LONG).show();
        }

    }

    static int score;

    /**
     * Static entry point. With FLAG_ACTIVITY_CLEAR_TOP, if this activity is already in the task,
     * the activities above it are cleared rather than another copy being stacked on top of them.
     */
    public static void jump(Context context) {
        Intent intent = new Intent(context, MyScoreActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


}
