package app.cache.ui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.image.notification.ReminderReceiverBase;
import app.plugin.info.PluginInfo;

/** The intents a reminder notification fires. */
public final class ActionIntents {
    public static final int FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

    /** The notification's button: back to the reminder's receiver, which closes it and opens the app. */
    public static PendingIntent createPendingIntent(Context context, PluginInfo info, long id, String tag) {
        Intent intent = new Intent(ReminderReceiverBase.clickAction(context))
                .setPackage(context.getPackageName())
                .putExtra(ReminderReceiverBase.EXTRA_SOURCE, tag)
                .putExtra(ReminderReceiverBase.EXTRA_INFO, info)
                .putExtra(ReminderReceiverBase.EXTRA_ID, id)
                .putExtra(ReminderReceiverBase.EXTRA_TAG, tag);
        return PendingIntent.getBroadcast(context, (int) id, intent, FLAGS);
    }

    /** A tap on the notification itself: the app's launch screen. */
    public static PendingIntent createContentIntent(Context context, int requestCode) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            launch = new Intent(Intent.ACTION_MAIN).setPackage(context.getPackageName());
        }
        return PendingIntent.getActivity(context, requestCode, launch, FLAGS);
    }
}
