package app.experiment;

import java.util.Collection;

import app.netmonitor.NetworkMonitor2;

/** When an experiment finishes: the settings stores its tags name are cleared at once. */
public final class ChannelClearer {
    private ChannelClearer() {
    }

    public static void clear(Collection<String> tags) {
        for (String tag : tags) {
            NetworkMonitor2.store(tag).edit().clear().apply();
        }
    }
}
