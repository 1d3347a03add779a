package sdk.tracker.common;

import app.core.SdkFacade;

/**
 * The tracker's switch. It is on unless the remote setting {@link #KEY} says "0"; {@link #refresh}
 * reads the setting again.
 */
public enum Enabler {
    STATE;

    public static final String KEY = "tracker_enabled";

    private volatile boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public static void refresh() {
        STATE.enabled = !"0".equals(SdkFacade.getProperty(KEY, "1"));
    }
}
