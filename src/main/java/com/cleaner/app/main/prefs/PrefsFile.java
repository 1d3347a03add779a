package com.cleaner.app.main.prefs;

/** The preferences file the swipe-to-clean page keeps its banner flags in (PrefsClient name). */
public final class PrefsFile {
    public static final String NAME = "item_cleanup";

    private PrefsFile() {
    }

    public static String getValue() {
        return NAME;
    }
}
