package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's share platform: its name and the share action's code.
 */
public abstract class Platform {
    public static final int ACTION_SHARE = 9;

    public abstract String getName();
}
