/*
 * Lists message box entries in a pull-to-refresh dialog and opens a chat with an entry's sender
 * when the entry is tapped. initMessageDialog builds the HTTP reply handler, inflates and sizes
 * the layout, wires item clicks, refresh and the close image, fills the list from the cached
 * MyContext.messageBoxMsg, sends a request and shows the dialog. The reply goes to endUpData,
 * which parses it, stores a success in MyContext.messageBoxMsg and calls upDataList to refresh the
 * adapter; any other code sends the user to login. The bid and token for each request are read
 * from the "save" shared preferences.
 */
package cn.pritera.sibufastshopping.diolog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.activity.LoginActivity;
import cn.pritera.sibufastshopping.adapter.MessageBoxListAdapter;
import cn.pritera.sibufastshopping.animation.SportAnimation;
import cn.pritera.sibufastshopping.bean.LoginEvent;
import cn.pritera.sibufastshopping.bean.QueryMsgBoxListInfoEvent;
import cn.pritera.sibufastshopping.context.MyContext;
import cn.pritera.sibufastshopping.net.FastShoppingHttp;

import com.alibaba.fastjson.JSON;
import com.chat.ui.ChatActivity3;
import com.loopj.android.http.TextHttpResponseHandler;

import core.chat.api.SL;
import core.chat.api.SixinChatConfig;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class MessageBoxDialog extends MyDialog {
    ListView listView;
    TextView caution;
    Context context;
    SwipeRefreshLayout swipeRefreshLayout;
    MessageBoxListAdapter messageBoxListAdapter;
    TextView line;
    TextHttpResponseHandler textHttpResponseHandler;

    FastShoppingHttp http = FastShoppingHttp.getInstance();
    SharedPreferences share;

    public MessageBoxDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        share = context.getSharedPreferences("save", Context.MODE_PRIVATE);
    }

    public Dialog initMessageDialog() {
        FastShoppingHttp.getInstance();
        // The handler is built first because updataMessage, called at the end of this method and
        // on every pull, passes it to the request; on failure it only shows a toast and stops the
        // spinner.
        textHttpResponseHandler = new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                endUpData(response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                Toast.makeText(context, "连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);
            }
        };


        setContentView(R.layout.dialog_message_box);
        listView = (ListView) findViewById(R.id.lv_dialog_messagebox_listview);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.sf_dialog_messagebox_updata);
        line = (TextView) findViewById(R.id.tv_dialog_messagebox_line);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Only the height is set, to 70% of MyContext.height; for example, 1920 gives 1344.
        wlp.height = (int) (MyContext.height * 0.7f);
        Log.e("S", "  wlp.x" + wlp.x + "  wlp.y  " + wlp.y);
        wlp.dimAmount = 0.2f;
        window.setAttributes(wlp);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Login state comes from the sticky LoginEvent; if the event is missing or its
                // code is not "0", the user is sent to login instead of to chat.
                LoginEvent loginEvent = EventBus.getDefault().getStickyEvent(LoginEvent.class);
                if (loginEvent != null && loginEvent.quickBaseResponse.code.equals("0")) {
                    SL.e("list uid" + SixinChatConfig.appName_ShouQuan + list.get(position).uid);
                    // The chat id is the configured app-name prefix followed by the entry's uid;
                    // position indexes list, which is the list the adapter was last given.
                    String toChatId = SixinChatConfig.appName_ShouQuan + list.get(position).uid;
                    ChatActivity3.jumpChatActivity(context, toChatId);
                } else {
                    LoginActivity.jumpLoginActivity(context);
                }
            }
        });
        caution = (TextView) findViewById(R.id.common_caution);
        swipeRefreshLayout.setColorSchemeResources(R.color.red4, R.color.red3, R.color.red2, R.color.red1);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                updataMessage();
            }
        });
        // setRefreshing is posted to the view's queue, so the spinner shows while the first
        // request sent below is in flight.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });

        ImageView cat = (ImageView) findViewById(R.id.iv_dialog_cat);
        cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // initListData must run before updataMessage, because upDataList, reached from the reply,
        // uses messageBoxListAdapter.
        initListData();
        updataMessage();
        show();
        return this;
    }

    public void upDataList() {

        // list is replaced by the list inside the cached response, so the adapter and the click
        // handler share that reference. A null or empty list shows the caution text and hides the
        // divider.
        list = MyContext.messageBoxMsg.quickBaseResponse.msgBoxInfoList;
        if (list == null || list.size() == 0) {
            caution.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
        } else {
            caution.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
            SportAnimation.fadeInAnimation(line);
        }
        messageBoxListAdapter.setList(list);
        messageBoxListAdapter.notifyDataSetChanged();

    }

    public void updataMessage() {
        Log.e("token", share.getString("token", "") + "  " + share.getString("bid", ""));
        // Missing preferences fall back to empty strings, and the request is still sent.
        http.queryDialogMsgBoxListInfo(share.getString("bid", ""), share.getString("token", ""), textHttpResponseHandler, context);

    }

    public void endUpData(String response) {
        Log.e("FastShoppingHttp", response);
        // The spinner is stopped before parsing, so it ends whatever the reply holds.
        swipeRefreshLayout.setRefreshing(false);
        final QueryMsgBoxListInfoEvent queryMsgBoxListInfoEvent = JSON.parseObject(response.toString(), QueryMsgBoxListInfoEvent.class);
        // Code "0" means success; any other code shows the server's desc with a prompt to log in
        // again and starts LoginActivity from the dialog's context.
        if (queryMsgBoxListInfoEvent.quickBaseResponse.code.equals("0")) {
            MyContext.messageBoxMsg = queryMsgBoxListInfoEvent;
            upDataList();
        } else {
            Toast.makeText(context, queryMsgBoxListInfoEvent.quickBaseResponse.desc + "请重新登录", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }

    List<QueryMsgBoxListInfoEvent.MsgBoxInfoList> list;

    private void initListData() {
        // Starts empty so the adapter has a list even when no message box response has been
        // cached; a cached response replaces it.
        list = new ArrayList<QueryMsgBoxListInfoEvent.MsgBoxInfoList>();
        if (MyContext.messageBoxMsg != null) {
            list = MyContext.messageBoxMsg.quickBaseResponse.msgBoxInfoList;
        }
        messageBoxListAdapter = new MessageBoxListAdapter(context, list);
        listView.setAdapter(messageBoxListAdapter);
    }

}
