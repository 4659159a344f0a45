package core.chat.http;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.TextHttpResponseHandler;

import core.chat.http.bean.SibuCheckMobileEvent;
import core.chat.log.L;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

public class ChatHttp$1 extends TextHttpResponseHandler {
    public ChatHttp$1(ChatHttp chatHttp) {
    }

    public void onSuccess(int statusCode, Header[] headers, String  s) {
        try {
            SibuCheckMobileEvent sibuCheckMobileEvent = JSON.parseObject(s, SibuCheckMobileEvent.class);
            EventBus.getDefault().post(sibuCheckMobileEvent);
            L.e(getClass().getName(), "查询手思好友成功=" + sibuCheckMobileEvent.toString());
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new SibuCheckMobileEvent());
        }
    }

    public void onFailure(int statusCode, Header[] headers, String  s, Throwable throwable) {
        L.e(getClass().getName(), "请求失败：code" + statusCode + "headers" + headers + "string" + s);
        EventBus.getDefault().post(new SibuCheckMobileEvent());
    }
}
