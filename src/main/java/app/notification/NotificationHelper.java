/*
 * Builds and posts one notification for a reminder, taking its texts from the payload's PluginInfo
 * and its bitmaps, intents, tag and id from the payload itself. canNotify first checks that
 * notifications are allowed, creates the channel where the platform needs one, fills a
 * Notification.Builder and posts the result.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.image.notification.ImageNotifier;
import app.plugin.info.PluginInfo;

/** Posts reminder notifications. */
public final class NotificationHelper {
    public static final String CHANNEL_ID = "reminders";

    /**
     * Posts the reminder's notification: title, message, icon, big picture and button as the
     * payload has them. False when notifications are off.
     */
    public static boolean canNotify(Context context, ImageNotifier.NotificationPayload payload) {
        // A missing service and notifications turned off both end here with false, before any
        // channel or builder is made.
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null || !manager.areNotificationsEnabled()) {
            return false;
        }
        PluginInfo info = payload.info;
        Notification.Builder builder;
        // From API 26 a notification must name a channel, so the channel is created on every call;
        // the platform keeps an existing channel with the same id rather than making a second one.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID,
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // An icon of 0 means the application declares none, so the system info icon is used, since
        // a notification needs a valid small icon.
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(info.title)
                .setContentText(info.signature)
                .setContentIntent(payload.contentIntent)
                .setAutoCancel(true);
        if (payload.iconBitmap != null) {
            builder.setLargeIcon(payload.iconBitmap);
        }
        if (payload.bigPictureBitmap != null) {
            builder.setStyle(new Notification.BigPictureStyle()
                    .bigPicture(payload.bigPictureBitmap)
                    .setSummaryText(info.signature));
        }
        // The button is added only when confirmText has text; tapping it sends
        // payload.actionIntent, while tapping the body sends contentIntent.
        if (!TextUtils.isEmpty(info.confirmText)) {
            builder.addAction(new Notification.Action.Builder(null, info.confirmText, payload.actionIntent).build());
        }
        // Tag and id together name the notification, so posting again with the same pair replaces
        // the earlier one instead of adding another.
        manager.notify(payload.tag, (int) payload.id, builder.build());
        return true;
    }
}
