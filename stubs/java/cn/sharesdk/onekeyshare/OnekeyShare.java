package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.PlatformActionListener;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for ShareSDK's one-key share sheet: a plain dialog that shows what it was given (title,
 * text, links, image, comment) and the platforms left visible. Nothing is sent to any platform, so
 * no result reaches the callback.
 */
public class OnekeyShare {

    private static final String[] PLATFORMS = {"Wechat", "WechatMoments", "QQ", "QZone", "SinaWeibo"};

    private String title;
    private String titleUrl;
    private String text;
    private String imagePath;
    private String imageUrl;
    private String url;
    private String comment;
    private String site;
    private String siteUrl;
    private final Set<String> hidden = new LinkedHashSet<>();

    /**
     * Empty in this stub, whereas in ShareSDK this call makes authorization go through a web page
     * instead of the platform's app.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void addHiddenPlatform(String platform) {
        hidden.add(platform);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    /**
     * This stub drops the listener, while ShareSDK's OnekeyShare hands it each share's completion,
     * error or cancellation.
     */
    public void setCallback(PlatformActionListener callback) {
    }

    public void show(Context context) {
        StringBuilder message = new StringBuilder();
        for (String line : new String[]{text, titleUrl, url, imageUrl, imagePath, comment, site, siteUrl}) {
            if (!TextUtils.isEmpty(line)) {
                message.append(line).append('\n');
            }
        }
        StringBuilder platforms = new StringBuilder();
        for (String platform : PLATFORMS) {
            if (!hidden.contains(platform)) {
                platforms.append(platforms.length() == 0 ? "" : " ").append(platform);
            }
        }
        message.append(platforms);
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setNegativeButton("取消", null).show();
    }
}
