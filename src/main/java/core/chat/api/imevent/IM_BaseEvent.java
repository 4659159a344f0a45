/*
 * The base type for every outgoing IM request; each subclass fixes an operation name in its public
 * fields.
 */
package core.chat.api.imevent;

import com.alibaba.fastjson.JSON;

import core.chat.api.apievent.CommandEvent;

import de.greenrobot.event.EventBus;

public abstract class IM_BaseEvent {
    public static final String STATUS_SUCCESS        = "success";
    public static final String STATUS_FAIL           = "fail";
    public static final String KEEPLIVE = "ping";

    /**
     * Serializes the subclass's public fields to a JSON string with fastjson, wraps it in a
     * CommandEvent and posts it on the default EventBus.
     */
    public void send() {
        String objectStr = JSON.toJSONString(this);
        EventBus.getDefault().post(new CommandEvent(objectStr));
    }
}
