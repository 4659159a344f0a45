/*
 * Starts a share by keeping the latest result listener and posting the share data as a sticky
 * EventBus event, which later-registered subscribers still receive.
 */
package cn.pritera.kgbase.utils;

import cn.pritera.kgbase.event.ShareDataEvent;

import de.greenrobot.event.EventBus;

public class ShareUtil {

    private static ShareResultListener listener;

    public static ShareResultListener getListener() {
        return listener;
    }

    /**
     * 一键分享,保存回调并以粘性事件发出分享数据
     */
    public static void oneKeyShare(ShareDataEvent data, ShareResultListener l) {
        listener = l;
        EventBus.getDefault().postSticky(data);
    }
}
