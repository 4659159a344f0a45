/*
 * Posts one notification per chat for incoming messages, using the icons and target screen that
 * initNotification sets after init has fetched the system service. check2Notify stays silent until
 * both calls have been made, and also when the target screen is in front showing that very chat.
 * The chat id's hash is both the notification id and the request code of its pending intent, so a
 * new message in the same chat replaces the earlier notification, and cancel removes it.
 */
package core.chat.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import core.chat.api.SixinChatAPI;
import core.chat.api.message.SixinContact;
import core.chat.api.message.SixinMessage;
import core.chat.manager.AppManager;

/**
 * Chat notifications: one per chat whose messages arrive while that chat is not on screen; tapping
 * it opens the chat screen given to initNotification, with the chat id as extra "userId".
 */
public class NotifyManager {
    private static final NotifyManager instance = new NotifyManager();

    public NotificationManager manager;
    private Context context;
    private Bitmap largeIcon;
    private int smallIcon;
    private Class<?> target;

    public static NotifyManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        // The application context is kept, so the singleton holds no activity.
        this.context = context.getApplicationContext();
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void initNotification(Bitmap largeIcon, int smallIcon, Class<?> target) {
        this.largeIcon = largeIcon;
        this.smallIcon = smallIcon;
        this.target = target;
    }

    /** Posts a notification for the message unless its chat is the one on screen. */
    public void check2Notify(String chatId, SixinMessage message) {
        if (manager == null || target == null || TextUtils.isEmpty(chatId)) {
            return;
        }
        Activity current = AppManager.getAppManager().currentActivity();
        // Both conditions must hold to skip: the chat screen showing another chat, or any other
        // screen in front, still gets a notification.
        if (target.isInstance(current) && chatId.equals(SixinChatAPI.getInstance().mCurrentToChatId)) {
            return;
        }
        SixinContact contact = SixinChatAPI.getInstance().getSixinContact(chatId);
        // An empty display name falls back to the chat id as the title.
        String title = TextUtils.isEmpty(contact.getDisplayName()) ? chatId : contact.getDisplayName();
        Intent open = new Intent(context, target).putExtra("userId", chatId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT makes the reused pending intent carry this chat's extras;
        // FLAG_IMMUTABLE keeps anyone else from changing them.
        PendingIntent pending = PendingIntent.getActivity(context, chatId.hashCode(), open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(smallIcon)
                .setLargeIcon(largeIcon)
                .setContentTitle(title)
                .setContentText(preview(message))
                .setContentIntent(pending)
                .setAutoCancel(true)
                .build();
        manager.notify(chatId.hashCode(), notification);
    }

    public void cancel(String chatId) {
        if (manager != null && chatId != null) {
            manager.cancel(chatId.hashCode());
        }
    }

    /** A text message's text; other kinds are named only. */
    private static String preview(SixinMessage message) {
        // The type field holds the ordinal of a SixinMessage.Type, so only TXT bodies are parsed,
        // as JSON whose "message" field is the text.
        if (message.getType() != null && message.getType() == SixinMessage.Type.TXT.ordinal()) {
            return JSON.parseObject(message.getMessagebody()).getString("message");
        }
        return "[新消息]";
    }
}
