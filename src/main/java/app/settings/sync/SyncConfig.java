/*
 * Keeps the requested sync mode in memory and persists it, through one shared Config.
 */
package app.settings.sync;

import app.settings.sync.prefs.Prefs;

/**
 * The sync mode asked for (SyncState.setPreferredMode), kept in SyncState's preferences.
 */
public final class SyncConfig {
    public static final class Config {
        private static final String KEY_PENDING_MODE = "pending_mode";
        private static final Config current = new Config();

        /**
         * Volatile so readers on other threads see a new mode.
         */
        public volatile int pendingMode;

        public static Config current() {
            return current;
        }

        public void load() {
            // When nothing is stored, the default is 0.
            pendingMode = Prefs.reader().getInt(KEY_PENDING_MODE, 0);
        }

        public void setPendingMode(int mode) {
            pendingMode = mode;
            // The field changes at once, while apply writes to disk in the background.
            Prefs.editor().putInt(KEY_PENDING_MODE, mode).apply();
        }
    }
}
