package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's share platform: its name.
 */
public abstract class Platform {

    public abstract String getName();
}
