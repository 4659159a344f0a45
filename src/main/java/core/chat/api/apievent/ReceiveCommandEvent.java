/*
 * Wraps an untyped payload object; toString labels it in Chinese and then prints the payload.
 */
package core.chat.api.apievent;

/**
 * 接受服务器端发过来的消息
 */
public class ReceiveCommandEvent {
    public Object msg;

    public ReceiveCommandEvent(Object msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "收到来自服务器的消息" + "{" + "msg=" + msg + '}';
    }
}
