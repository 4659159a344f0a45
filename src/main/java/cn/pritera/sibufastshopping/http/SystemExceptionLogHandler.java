/*
 * Turns the reply of the exception log request into a SystemExceptionLogEvent for EventBus
 * subscribers. Both paths post sticky, so EventBus keeps the latest event of this type and a
 * subscriber that registers after the reply still receives it, parsed or empty.
 */
package cn.pritera.sibufastshopping.http;

import cn.pritera.sibufastshopping.bean.SystemExceptionLogEvent;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.TextHttpResponseHandler;

import core.chat.log.L;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

/**
 * Parses the exception log response and posts it as a sticky event;
 * on any failure an empty event is posted instead.
 */
public class SystemExceptionLogHandler extends TextHttpResponseHandler {
    private final SystemHttp outer;

    public SystemExceptionLogHandler(SystemHttp systemHttp) {
        super();
        this.outer = systemHttp;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // Headers are concatenated as an Object, so the log shows the array's identity string, not
        // header values.
        L.e(this.getClass().getName(),  "     arg0"  + statusCode + "     arg1"  + ((Object) headers) + "    s" + responseString);
        EventBus.getDefault().postSticky(new SystemExceptionLogEvent());

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        SystemExceptionLogEvent event =null;
        try {
            // A null body makes toString throw, which falls to the catch and yields the empty
            // event.
            event = JSON.parseObject(responseString.toString(),SystemExceptionLogEvent.class);
            EventBus.getDefault().postSticky(event);
            L.e(this.getClass().getName(), "异常日志接口=" + event.toString());
        } catch (Exception exception) {
            exception.printStackTrace();
            // Also reached if logging fails after a successful post; the empty event then replaces
            // the parsed one as the sticky value.
            EventBus.getDefault().postSticky(new SystemExceptionLogEvent());

        }
    }
}
