/*
 * Handles the text reply of an app version check by parsing the body twice with fastjson, into a
 * SystemVersionCheckEvent and a CheckAppVersionEvent, and posting each as a sticky EventBus event
 * so subscribers that register later still receive the latest one.
 */
package cn.pritera.sibufastshopping.http;

import cn.pritera.sibufastshopping.bean.CheckAppVersionEvent;
import cn.pritera.sibufastshopping.bean.SystemVersionCheckEvent;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.TextHttpResponseHandler;

import core.chat.log.L;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

/**
 * 版本检查处理
 */
public final class CheckAppVersionHandler extends TextHttpResponseHandler {
    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        L.e("检查更新服务器数据：" + responseString);
        try {
            // The same answer carries the plug-in list, which ui.MainActivity reads before the version result.
            SystemVersionCheckEvent systemVersionCheckEvent = JSON.parseObject(responseString, SystemVersionCheckEvent.class);
            // An empty or null body makes parseObject return null, and then no system event is
            // posted at all.
            if (systemVersionCheckEvent != null) {
                EventBus.getDefault().postSticky(systemVersionCheckEvent);
            }
            CheckAppVersionEvent checkAppVersionEvent = JSON.parseObject(responseString, CheckAppVersionEvent.class);
            // A null parse is replaced by a default-constructed event so that the sticky post
            // below never carries null.
            if (checkAppVersionEvent == null) {
                checkAppVersionEvent = new CheckAppVersionEvent();
            }
            EventBus.getDefault().postSticky(checkAppVersionEvent);
            L.e("版本检测=" + checkAppVersionEvent);
        } catch (Exception e) {
            e.printStackTrace();
            L.e("版本检测 JSON解析异常");
            // Every path posts exactly one CheckAppVersionEvent, so listeners always get an answer, even on parse
            // or network failure.
            EventBus.getDefault().postSticky(new CheckAppVersionEvent());
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        L.e("网络连接失败=" + responseString);
        // The status code and throwable are ignored here, and only the response body is logged.
        EventBus.getDefault().postSticky(new CheckAppVersionEvent());
    }
}
