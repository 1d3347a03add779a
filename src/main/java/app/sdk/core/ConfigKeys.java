package app.sdk.core;

/** Remote settings of the event tracker. */
public final class ConfigKeys {
    /** 1 turns on the tracker's reports of its own upload and file errors. */
    public static final String REPORT_SWITCH = "tracker_report_switch";

    private ConfigKeys() {
    }
}
