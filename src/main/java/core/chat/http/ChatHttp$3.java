package core.chat.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.TextHttpResponseHandler;

import core.chat.api.SixinChatAPI;
import core.chat.api.SixinChatConfig;
import core.chat.api.message.SixinContact;
import core.chat.http.bean.FastQuerySellerInfomationEvent;
import core.chat.log.L;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.apache.http.Header;

public class ChatHttp$3 extends TextHttpResponseHandler {
    public ChatHttp$3(ChatHttp chatHttp) {
    }

    public void onSuccess(int statusCode, Header[] headers, String  s) {
        L.e(getClass().getName(), "fastQuerySellerInfomation--onSuccess=" + s);
        try {
            FastQuerySellerInfomationEvent fastQuerySellerInfomationEvent = JSON.parseObject(s, FastQuerySellerInfomationEvent.class);

            if (fastQuerySellerInfomationEvent.QuickBaseResponse != null) {
                List<FastQuerySellerInfomationEvent.V2NearUserDeatailsBeanListEntity> v2NearUserDeatailsBeanListEntities = fastQuerySellerInfomationEvent.QuickBaseResponse.v2NearUserDeatailsBeanList;
                if (v2NearUserDeatailsBeanListEntities != null) {
                    for (FastQuerySellerInfomationEvent.V2NearUserDeatailsBeanListEntity v2NearUserDeatailsBean : v2NearUserDeatailsBeanListEntities) {
                        // The same user center id stands for a buyer (appName + id) and a seller chat partner
                        // (appName_ShouQuan + id); both contacts take the answer.
                        for (String appName : new String[]{SixinChatConfig.appName, SixinChatConfig.appName_ShouQuan}) {
                            String userId = appName + v2NearUserDeatailsBean.id;
                            SixinContact sixinContact = SixinChatAPI.getInstance().getSixinContact(userId);
                            sixinContact.setRealName(v2NearUserDeatailsBean.realName);
                            sixinContact.setUserNick(v2NearUserDeatailsBean.nickName);
                            if (TextUtils.isEmpty(sixinContact.getDisplayName())) {
                                sixinContact.setDisplayName(v2NearUserDeatailsBean.nickName);
                            }
                            sixinContact.setTouxiangUrl(v2NearUserDeatailsBean.icon);
                            sixinContact.setShowWord(v2NearUserDeatailsBean.qianming);
                            SixinChatAPI.getInstance().updateSixinContact(sixinContact);
                        }
                    }
                }
            }

            EventBus.getDefault().post(fastQuerySellerInfomationEvent);

        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new FastQuerySellerInfomationEvent());
        }
    }

    public void onFailure(int statusCode, Header[] headers, String  s, Throwable throwable) {
        L.e(getClass().getName(), "fail     arg0" + statusCode + "     arg1" + headers + "    s" + s);
        EventBus.getDefault().post(new FastQuerySellerInfomationEvent());
    }
}
