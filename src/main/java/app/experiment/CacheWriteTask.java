package app.experiment;

import android.os.Bundle;
import android.os.SystemClock;

import app.io.util.IoUtils;
import app.netmonitor.NetworkMonitor2;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.atomic.AtomicInteger;

public final class CacheWriteTask implements Runnable {

    private static final int STATE_PENDING = 1;
    private static final int STATE_STORE = 64;
    private static final int STATE_RUNNING = 2;
    private static final int STATE_FAILED = 128;
    public final StagedConfigFile stagedFile;
    public final AtomicInteger state;

    public CacheWriteTask(StagedConfigFile stagedFile) {
        this.stagedFile = stagedFile;
        state = new AtomicInteger(STATE_PENDING);
    }

    @Override
    public final void run() {
        FileWriter writer = null;
        File file = stagedFile.file;
        boolean success = false;
        long start = SystemClock.elapsedRealtime();

        setState(STATE_RUNNING);

        if (file.exists()) {
            file.delete();
        } else {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
        }

        if (stagedFile.properties == null) {
            return;
        }

        try {
            writer = new FileWriter(file);
            stagedFile.properties.store(writer, String.valueOf(stagedFile.entry.key));
            success = state.get() == STATE_RUNNING;
        } catch (Exception ignored) {
            // Only a failed write marks the entry as failed
            setState(STATE_FAILED);
        } finally {
            IoUtils.closeQuietly(writer);
        }

        logCacheWrite(success, start);

        if (success) {
            File file1 = stagedFile.entry.getFile();
            if (file1.exists()) {
                file1.delete();
            }

            file.renameTo(file1);
            setState(STATE_STORE);
            NetworkMonitor2.trackFile(stagedFile.entry.key);

            CacheEntry entry = stagedFile.entry;
            AnalyticsEvents.logNamedEvent(entry.key, entry.detail, SystemClock.elapsedRealtime() - stagedFile.entry.startTime, 1);
        }

        file.delete();
    }

    private void logCacheWrite(boolean success, long start) {
        CacheEntry entry = stagedFile.entry;
        String key = entry.key;
        String detail = entry.detail;
        long duration = SystemClock.elapsedRealtime() - start;
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "");
        bundle.putString("name_s", key);
        bundle.putInt("number_l", success ? 1 : 0);
        bundle.putString("", detail);
        bundle.putLong("duration_l", duration);
        AnalyticsEvents.logBundle(bundle, true);
    }

    public final void setState(int next) {
        if (next != state.get()) {
            state.set(next);

            if (STATE_STORE == next) {
                stagedFile.entry.status = STATE_STORE;
                stagedFile.entry.filePath = stagedFile.entry.getFile().getAbsolutePath();
                CacheStore.notifyEntry(stagedFile.entry);
            } else if (STATE_FAILED == next) {
                stagedFile.entry.status = STATE_FAILED;
                CacheStore.notifyEntry(stagedFile.entry);
            }
        }
    }
}
