/*
 * Carries a connect or disconnect request as a flag, together with the server address and port
 * read from SixinChatConfig when the event is built.
 */
package core.chat.api.apievent;

import core.chat.api.SixinChatConfig;

public class ConnectServerEvent {

    public static int FLAG_CONNECT = 0x0a;
    public static int FLAG_DISCONNECT = 0x0b;
    public int flag;

    /**
     * The IP and Port values are copied from SixinChatConfig by the field initializers, so a later
     * config change does not affect events already built.
     */
    public String IP = SixinChatConfig.IP;
    public int Port = SixinChatConfig.Port;
    public ConnectServerEvent(int flag) {
        this.flag = flag;
    }


    @Override
    public String toString() {
        return "ConnectServerEvent{" +
                "flag=" + flag +
                ", IP='" + IP + '\'' +
                ", Port=" + Port +
                '}';
    }
}
