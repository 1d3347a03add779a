package app.config4;

import android.content.Intent;
import android.net.ConnectivityManager;

/** The broadcasts the event tracker listens to. */
public final class ConfigLabels {
    /** The user is back at the device: queued events are sent soon. */
    public static final String FIRST_LABEL = Intent.ACTION_USER_PRESENT;
    public static final String SECOND_LABEL = Intent.ACTION_SCREEN_OFF;
    /** Network state changed: when a network is up, queued events are sent. */
    @SuppressWarnings("deprecation")
    public static final String THIRD_LABEL = ConnectivityManager.CONNECTIVITY_ACTION;

    private ConfigLabels() {
    }
}
