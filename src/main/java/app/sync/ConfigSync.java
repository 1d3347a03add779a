package app.sync;

import android.content.Context;

import app.channel2.ReflectiveChannelConfig;
import app.netmonitor.NetworkMonitor2;

/**
 * Tells the remote config client of the tracker's wake-ups (user present, network back), so the
 * experiments that start on such an event can start.
 */
public final class ConfigSync {
    private ConfigSync() {
    }

    public static void sync(Context context, ReflectiveChannelConfig config, String reason) {
        if (context == null || reason == null) {
            return;
        }
        NetworkMonitor2.sendEvents(reason);
    }
}
