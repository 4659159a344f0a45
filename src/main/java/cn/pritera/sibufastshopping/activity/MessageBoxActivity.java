/*
 * Message box list. Cached MyContext.messageBoxMsg data is shown at once, then a fresh list is
 * fetched through queryDialogMsgBoxListInfo with a TextHttpResponseHandler. On success, endUpData
 * parses the JSON with fastjson, caches it in MyContext and pushes it to the adapter; a non-"0"
 * code sends the user to login and closes the screen. Pull-to-refresh runs the fetch again, and
 * tapping a row opens chat with that sender. initUI must run before updataMessage because it
 * creates the handler the request uses.
 */
package cn.pritera.sibufastshopping.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.adapter.MessageBoxListAdapter;
import cn.pritera.sibufastshopping.bean.QueryMsgBoxListInfoEvent;
import cn.pritera.sibufastshopping.context.MyContext;
import cn.pritera.sibufastshopping.net.FastShoppingHttp;
import cn.pritera.sibufastshopping.uitl.LoginControl;
import cn.pritera.sibufastshopping.uitl.RippleLayoutUtil;

import com.alibaba.fastjson.JSON;
import com.chat.ui.ChatActivity3;
import com.loopj.android.http.TextHttpResponseHandler;

import core.chat.api.SixinChatAPI;
import core.chat.api.SixinChatConfig;
import core.chat.api.message.SixinContact;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class MessageBoxActivity extends XuchengyeActivity {

    FastShoppingHttp http = FastShoppingHttp.getInstance();
    MessageBoxListAdapter messageBoxListAdapter;
    List<QueryMsgBoxListInfoEvent.MsgBoxInfoList> list;
    ListView listView;
    SwipeRefreshLayout swipeRefreshLayout;
    TextHttpResponseHandler textHttpResponseHandler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_box_message);
        // The login dialog is shown, but the screen keeps loading and still sends the request
        // below.
        if (!LoginControl.isLogin()) {
            LoginControl.showLoginDialog(this);
        }
        initUI();
        updataMessage();

    }

    private void initUI() {
        listView = (ListView) findViewById(R.id.lv_dialog_messagebox_listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The chat id is the appName_ShouQuan prefix plus the row's uid. The contact's
                // name and avatar are set before the jump; String.valueOf turns a null value into
                // the text "null".
                String toChatId = SixinChatConfig.appName_ShouQuan+ list.get(position).uid;
                SixinContact toChatcontact = SixinChatAPI.getInstance().getSixinContact(toChatId);
                toChatcontact.setUsername(String.valueOf( list.get(position).msgUserName));
                toChatcontact.setTouxiangUrl(String.valueOf(list.get(position).imgUrl));
                ChatActivity3.jumpChatActivity(MessageBoxActivity.this,toChatId);
            }
        });
        initListData();

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.sf_dialog_messagebox_updata);
        // No spinner is shown for the first load from onCreate; only a pull shows one.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setColorSchemeResources(R.color.red4, R.color.red, R.color.red4, R.color.red1);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                updataMessage();
            }
        });
        final ImageView cat = (ImageView) findViewById(R.id.iv_dialog_cat);
        RippleLayoutUtil.getIcoRipple(cat);
        cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // A failure only shows a toast and stops the spinner; the list keeps its earlier
                // rows.
                Toast.makeText(MessageBoxActivity.this, "连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                endUpData(s);
            }
        };
    }

    public void upDataList() {
       list =  MyContext.messageBoxMsg.quickBaseResponse.msgBoxInfoList;
        messageBoxListAdapter.setList(list);
        messageBoxListAdapter.notifyDataSetChanged();
    }
    public void updataMessage() {
        http.queryDialogMsgBoxListInfo(LoginControl.getUserBid(), LoginControl.getToken(), textHttpResponseHandler,this );
    }
    public void endUpData(String s) {

        Log.e("FastShoppingHttp", s);
        swipeRefreshLayout.setRefreshing(false);

        QueryMsgBoxListInfoEvent queryMsgBoxListInfoEvent =  JSON.parseObject(s.toString(), QueryMsgBoxListInfoEvent.class);
        // Any code other than "0" is handled as logged out: the login screen opens and this screen
        // closes.
        if (queryMsgBoxListInfoEvent.quickBaseResponse.code.equals("0")) {
            MyContext.messageBoxMsg = queryMsgBoxListInfoEvent;
            upDataList();
        } else {
            LoginActivity.jumpLoginActivity(this);
            finish();
        }
    }
    private void initListData() {
        // Starts empty when there is no cached response; otherwise the cached list is shown before
        // the network reply arrives.
        list= new ArrayList<>();
        if (MyContext.messageBoxMsg != null)
            list = MyContext.messageBoxMsg.quickBaseResponse.msgBoxInfoList;
        messageBoxListAdapter = new MessageBoxListAdapter(this, list);
        listView.setAdapter(messageBoxListAdapter);

    }

}
