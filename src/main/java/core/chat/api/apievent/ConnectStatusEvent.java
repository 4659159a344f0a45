/*
 * Reports whether the connection is up, by holding one of two status flags.
 */
package core.chat.api.apievent;

public class ConnectStatusEvent {

    public static int STATUS_CONNECTED = 0x0a;
    public static int STATUS_DISCONNECTED = 0x0b;
    public int flag;

    public ConnectStatusEvent(int flag) {
        this.flag = flag;
    }

}
