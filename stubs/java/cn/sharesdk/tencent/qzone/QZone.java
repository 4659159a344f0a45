package cn.sharesdk.tencent.qzone;

/**
 * Stand-in for ShareSDK's QZone platform: its name.
 */
public final class QZone {

    public static final String NAME = "QZone";

    private QZone() {
    }
}
