package core.chat.http;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.TextHttpResponseHandler;

import core.chat.http.bean.ChatGetUserEvent;
import core.chat.log.L;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

public class ChatHttp$2 extends TextHttpResponseHandler {
    public ChatHttp$2(ChatHttp chatHttp) {
    }

    public void onSuccess(int statusCode, Header[] headers, String  s) {

        try {
            ChatGetUserEvent chatGetUserEvent = JSON.parseObject(s.toString(), ChatGetUserEvent.class);
            EventBus.getDefault().postSticky(chatGetUserEvent);
            L.e(getClass().getName(), "2.1.4.12聊天用获取用户昵称和用户中心ID=" + chatGetUserEvent.toString());
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().postSticky(new ChatGetUserEvent());
        }
    }

    public void onFailure(int statusCode, Header[] headers, String  s, Throwable throwable) {
        L.e(getClass().getName(), "     arg0" + statusCode + "     arg1" + headers + "    s" + s);
        EventBus.getDefault().postSticky(new ChatGetUserEvent());
    }
}
