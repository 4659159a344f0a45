/*
 * Handles the reply of the installer statistics request: fastjson maps the body onto a
 * SystemInstallerEvent, which is posted sticky on the default EventBus. Subscribers therefore
 * learn the outcome even if they register late, and an empty event stands in for any failed
 * request or unparseable body.
 */
package cn.pritera.sibufastshopping.http;

import cn.pritera.sibufastshopping.bean.SystemInstallerEvent;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.TextHttpResponseHandler;

import core.chat.log.L;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

/**
 * Parses the installer statistics response and posts it as a sticky event;
 * on any failure an empty event is posted instead.
 */
public class SystemInstallerHandler extends TextHttpResponseHandler {
    private final SystemHttp outer;

    public SystemInstallerHandler(SystemHttp systemHttp) {
        super();
        this.outer = systemHttp;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // Logs status and body; the headers appear only as the array's identity string.
        L.e(this.getClass().getName(), new StringBuilder().append("     arg0").append(statusCode).append("     arg1").append(((Object) headers)).append("    s").append(responseString).toString());
        EventBus.getDefault().postSticky(new SystemInstallerEvent());
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            // A malformed or null body throws here and drops to the catch before anything is
            // posted.
            SystemInstallerEvent event = JSON.parseObject(responseString.toString(), SystemInstallerEvent.class);
            // Posting comes before logging, so subscribers get the parsed event even if building
            // the log line throws.
            EventBus.getDefault().postSticky(event);
            L.e(this.getClass().getName(), new StringBuilder().append("统计装机=").append(event.toString()).toString());
        } catch(Exception exception) {
            exception.printStackTrace();
            // If the exception came from logging after a successful post, this empty event
            // overwrites the parsed sticky one.
            EventBus.getDefault().postSticky(new SystemInstallerEvent());
        }
    }
}
