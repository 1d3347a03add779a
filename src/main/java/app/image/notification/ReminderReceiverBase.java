package app.image.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import app.ads.Predicate;
import app.cache.ui.ActionIntents;
import app.plugin.info.PluginInfo;

/**
 * A receiver of reminders, registered while the app runs. A reminder arrives as a broadcast of
 * {@link #showAction} carrying a {@link PluginInfo} for this receiver's source; when the receiver
 * may show it, the subclass builds the notification. A tap on the notification's button comes back
 * as {@link #clickAction}: the notification goes away and the app opens.
 */
public abstract class ReminderReceiverBase extends BroadcastReceiver {
    public static final String EXTRA_INFO = "plugin_info";
    public static final String EXTRA_SOURCE = "source";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_TAG = "tag";

    public final Context context;
    public final String source;

    public ReminderReceiverBase(Context context, String source) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.source = source;
    }

    public static String showAction(Context context) {
        return context.getPackageName() + ".reminder.SHOW";
    }

    public static String clickAction(Context context) {
        return context.getPackageName() + ".reminder.CLICK";
    }

    /** Starts receiving this source's reminders. */
    public void register() {
        IntentFilter filter = new IntentFilter(showAction(context));
        filter.addAction(clickAction(context));
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
    }

    /** The notification id of this source's reminders. */
    public long getId() {
        return source.hashCode();
    }

    public String getTag() {
        return source;
    }

    /** Whether a reminder may show now: notifications are on and the reminder has a title. */
    public boolean canShow(PluginInfo pluginInfo) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        return pluginInfo != null && pluginInfo.title != null
                && manager != null && manager.areNotificationsEnabled();
    }

    public abstract void showImageNotification(Context context, PluginInfo info, PendingIntent contentIntent,
                                               Predicate<Context> callback);

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!source.equals(intent.getStringExtra(EXTRA_SOURCE))) {
            return;
        }
        if (showAction(context).equals(intent.getAction())) {
            final PluginInfo info = (PluginInfo) intent.getSerializableExtra(EXTRA_INFO);
            if (canShow(info)) {
                showImageNotification(context, info, ActionIntents.createContentIntent(context, (int) getId()),
                        new Predicate<Context>() {
                            @Override
                            public boolean test(Context c) {
                                return canShow(info);
                            }
                        });
            }
        } else if (clickAction(context).equals(intent.getAction())) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.cancel(intent.getStringExtra(EXTRA_TAG), (int) intent.getLongExtra(EXTRA_ID, 0));
            }
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launch);
            }
        }
    }
}
