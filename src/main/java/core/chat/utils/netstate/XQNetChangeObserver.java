package core.chat.utils.netstate;

/**
 * Told by XQNetworkStateReceiver when the network comes up or goes away.
 */
public class XQNetChangeObserver {

    public void onConnect(XQNetWorkUtil.NetType type) {
    }

    public void onDisConnect() {
    }
}
