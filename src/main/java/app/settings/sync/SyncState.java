package app.settings.sync;

import app.common.StringDecoder;
import app.core.SdkFacade;
import app.settings.sync.mode.ActiveMode;
import app.settings.sync.mode.DegradedMode;
import app.settings.sync.mode.IdleMode;
import app.settings.sync.mode.SyncMode;
import app.settings.sync.prefs.Prefs;
import app.settings.sync.prefs.Stamp;

public class SyncState {

    static {
        StringDecoder.decode("");
    }

    public static final String keyAccessCount = StringDecoder.decode("");
    public static final String keyResetCount = StringDecoder.decode("");
    public static final String keyFailCount = StringDecoder.decode("");
    public static final String keyOpenCount = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static final String keyStamp = StringDecoder.decode("");
    public static final String keyCounter = StringDecoder.decode("");

    public volatile SyncMode state = new IdleMode();
    public final Object stampLock = new Object();
    public final Object modeLock = new Object();
    public volatile long cachedStamp = 0;
    public int modeValue = 0;

    public SyncState() {
        SyncConfig.Config.current().load();
        refreshMode();
    }

    public static class SingletonHolder {
        public static final SyncState instance = new SyncState();
        public static SyncState getInstance() {
            return instance;
        }
    }

    public static SyncState getInstance() {
        return SingletonHolder.getInstance();
    }

    public static int readSavedMode() {
        String value = SdkFacade.getProperty(StringDecoder.decode(""), StringDecoder.decode(""));
        int parsed = 0;
        try {
            parsed = Integer.parseInt(value);
        } catch (Exception ignored) {}

        switch (parsed) {
            case 0:
            case 1:
            case 2:
                return parsed;
            default:
                return 0;
        }
    }

    public static void preload() {
        getInstance();
    }

    public void setMode(int mode) {
        if (modeValue == mode) return;
        synchronized (modeLock) {
            if (modeValue == mode) return;
            modeValue = mode;

            SyncMode next;
            switch (mode) {
                case 1:
                    next = new ActiveMode();
                    break;
                case 2:
                    next = new DegradedMode();
                    break;
                case 0:
                    next = new IdleMode();
                    break;
                default:
                    return;
            }
            state = next;
        }
    }

    public final boolean hasStampChanged() {
        boolean changed = false;
        final long stamp;
        try {
            stamp = Stamp.current();
        } catch (Exception ignored) {
            return changed;
        }

        if (cachedStamp == 0) {
            synchronized (stampLock) {
                if (cachedStamp == 0) {
                    cachedStamp = Prefs.stampReader().getLong(keyStamp, 0);
                }
            }
        }

        changed = stamp != cachedStamp;
        if (changed) {
            Prefs.stampEditor().putLong(keyStamp, stamp).apply();
            cachedStamp = stamp;
        }

        return changed;
    }

    // Clears the stored values once the stamp no longer matches the saved one.
    public final void resetIfStampChanged() {
        if (hasStampChanged()) {
            synchronized (stampLock) {
                Prefs.editor().clear().apply();
            }
        }
    }

    public void incrementCounter() {
        int current = getCounter();
        Prefs.editor().putInt(keyCounter, current + 1).apply();
    }

    public int getCounter() {
        return Prefs.reader().getInt(keyCounter, 0);
    }

    public void refreshMode() {
        setMode(readSavedMode());
    }

    public void setPreferredMode(int desiredMode) {
        SyncConfig.Config.current().setPendingMode(desiredMode);
    }

    public boolean isEnabled() {
        resetIfStampChanged();
        return state.isEnabled();
    }

    public boolean isLimited() {
        resetIfStampChanged();
        return state.isLimited();
    }

    public boolean isDegraded() {
        resetIfStampChanged();
        return state.isDegraded();
    }

    public boolean isRetrying() {
        resetIfStampChanged();
        return state.isRetrying();
    }

    public boolean isBlocked() {
        resetIfStampChanged();
        return state.isBlocked();
    }

    public boolean isPending() {
        resetIfStampChanged();
        return state.isPending();
    }

    public void incrementFailCount() {
        int current = getFailCount();
        Prefs.editor().putInt(keyFailCount, current + 1).apply();
    }

    public int getFailCount() {
        return Prefs.reader().getInt(keyFailCount, 0);
    }

    public void incrementResetCount() {
        int current = getResetCount();
        Prefs.editor().putInt(keyResetCount, current + 1).apply();
    }

    public int getResetCount() {
        return Prefs.reader().getInt(keyResetCount, 0);
    }

    public void incrementOpenCount() {
        int current = getOpenCount();
        Prefs.editor().putInt(keyOpenCount, current + 1).apply();
    }

    public int getOpenCount() {
        return Prefs.reader().getInt(keyOpenCount, 0);
    }

    public void incrementAccessCount() {
        int current = getAccessCount();
        Prefs.editor().putInt(keyAccessCount, current + 1).apply();
    }

    public int getAccessCount() {
        return Prefs.reader().getInt(keyAccessCount, 0);
    }
}
