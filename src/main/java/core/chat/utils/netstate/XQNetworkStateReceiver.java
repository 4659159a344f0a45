/*
 * Keeps a single connectivity receiver, registered on the application context, and a static list
 * of observers. Each broadcast, or a direct call to checkNetworkState, reads the state once and
 * tells every observer the same result. Registering again does nothing until unregistering clears
 * the receiver.
 */
package core.chat.utils.netstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches connectivity changes and tells the registered observers: onConnect with the network kind
 * when the network is up, onDisConnect when it is gone. checkNetworkState tells them now.
 */
public class XQNetworkStateReceiver extends BroadcastReceiver {
    private static final List<XQNetChangeObserver> observers = new ArrayList<>();
    private static XQNetworkStateReceiver receiver;

    @Override
    public void onReceive(Context context, Intent intent) {
        checkNetworkState(context);
    }

    /** Tells every observer the network's present state. */
    public static void checkNetworkState(Context context) {
        boolean up = XQNetWorkUtil.isNetworkAvailable(context);
        XQNetWorkUtil.NetType type = XQNetWorkUtil.getAPNType(context);
        // Observers are walked over a copy, so one may register or remove itself while it is being
        // told.
        for (XQNetChangeObserver observer : new ArrayList<>(observers)) {
            if (up) {
                observer.onConnect(type);
            } else {
                observer.onDisConnect();
            }
        }
    }

    public static synchronized void registerNetworkStateReceiver(Context context) {
        if (receiver == null) {
            receiver = new XQNetworkStateReceiver();
            // Registering on the application context keeps the receiver from being tied to the
            // calling activity's life.
            context.getApplicationContext().registerReceiver(receiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static synchronized void unRegisterNetworkStateReceiver(Context context) {
        if (receiver != null) {
            context.getApplicationContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public static void registerObserver(XQNetChangeObserver observer) {
        // Null and duplicate observers are skipped, so each is told once per change; contains
        // compares with equals.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public static void removeRegisterObserver(XQNetChangeObserver observer) {
        observers.remove(observer);
    }
}
