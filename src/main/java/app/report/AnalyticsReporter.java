/*
 * Sends scan and delete events through `TrackingLogger` under the CLN_EG logger. Each of the four
 * methods first reads an integer percent from `Tracker.impl`, defaulting to 100, clamps it to
 * 0..100, and logs only if `Bucketing.inPercentBucket` accepts that percent for the application
 * context. Scan events share one event id and carry name and type, plus trigger, duration and
 * sizes at the end. Delete events use a second id and carry the action, plus container, trigger,
 * duration and sizes at the end.
 */
package app.report;

import android.os.Bundle;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import app.clean2.DeleteType;
import app.scan.cache.CacheUtils;
import app.clean.AppContextHolder;
import app.scan.model.ScanType;
import app.config2.Tracker;
import app.env.probe.device.Bucketing;
import platform.tracking.event.impl.logger.base.TrackingLogger;

public final class AnalyticsReporter implements ReportListener {
    public AnalyticsReporter() {
    }

    @Override
    public void reportScanStart(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        String name = CacheUtils.scanTypeName(scanType);
        String type = CacheUtils.toCategory(scanType);
        // `Tracker.impl.getInt` is called again on every event, so the percent is not stored in
        // the reporter.
        int percent = this.clamp(Tracker.impl.getInt("PG5v5BG", 100));
        // A raw value of 150 becomes 100 and -5 becomes 0 before the bucket check; the default 100
        // passes through unchanged.
        if (Bucketing.inPercentBucket(AppContextHolder.INSTANCE.getContext(), percent)) {
            TrackingLogger logger = TrackingLogger.get("CLN_EG");
            Bundle bundle = new Bundle();
            bundle.putString("name_s", name);
            bundle.putString("type_s", type);
            bundle.putString("action_s", "start");
            // Start events carry only name, type and the action start.
            logger.logWithBundle(84060021, bundle);
        }

    }

    @Override
    public void reportScanEnd(ScanType scanType, boolean isManual, long durationMs, long garbageSize, long storageSize) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        String name = CacheUtils.scanTypeName(scanType);
        String type = CacheUtils.toCategory(scanType);
        String trigger;
        // A true `isManual` gives trigger manual and false gives auto; `reportDeleteEnd` uses the
        // same mapping.
        if (isManual) {
            trigger = "manual";
        } else {
            trigger = "auto";
        }

        int percent = this.clamp(Tracker.impl.getInt("PG5v5BG", 100));
        if (Bucketing.inPercentBucket(AppContextHolder.INSTANCE.getContext(), percent)) {
            TrackingLogger logger = TrackingLogger.get("CLN_EG");
            Bundle bundle = new Bundle();
            bundle.putString("name_s", name);
            bundle.putString("type_s", type);
            bundle.putString("action_s", "end");
            bundle.putString("trigger_s", trigger);
            bundle.putLong("duration_l", durationMs);
            // Sizes are widened from long to double for the bundle, while the duration stays a
            // long.
            bundle.putDouble("garbage_size_d", garbageSize);
            bundle.putDouble("storage_size_d", storageSize);
            logger.logWithBundle(84060021, bundle);
        }

    }

    @Override
    public void reportDeleteEnd(ScanType scanType, boolean isManual, DeleteType deleteType, long durationMs, long cleanSize, long storageSize) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(deleteType, "deleteType");
        CacheUtils.cleanTypeName(scanType);
        CacheUtils.toCategory(scanType);
        String container;
        String trigger;
        if (isManual) {
            trigger = "manual";
        } else {
            trigger = "auto";
        }

        int percent = this.clamp(Tracker.impl.getInt("PG5v5BG", 100));
        if (Bucketing.inPercentBucket(AppContextHolder.INSTANCE.getContext(), percent)) {
            TrackingLogger logger = TrackingLogger.get("CLN_EG");
            Bundle bundle = new Bundle();
            bundle.putString("action_s", "end");
            // Maps `deleteType` to a container: CACHE gives cache and FILE gives file, and any
            // other value throws `NoWhenBranchMatchedException`. The switch sits inside the bucket
            // check, so the mapping runs only when an event is actually logged.
            switch (deleteType) {
                case CACHE:
                    container = "cache";
                    break;
                case FILE:
                    container = "file";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            bundle.putString("container_s", container);
            bundle.putString("trigger_s", trigger);
            bundle.putLong("duration_l", durationMs);
            bundle.putDouble("clean_size_d", cleanSize);
            bundle.putDouble("storage_size_d", storageSize);
            // Delete events use a different event id from scan events, so the two kinds can be
            // told apart by id as well as by their fields.
            logger.logWithBundle(84059253, bundle);
        }

    }

    // Keeps a percentage within 0..100.
    public final int clamp(int value) {
        // Values already inside the range come back unchanged; for example, 42 stays 42.
        if (value > 100) {
            value = 100;
        } else if (value < 0) {
            value = 0;
        }

        return value;
    }

    @Override
    public void reportDeleteStart(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        CacheUtils.cleanTypeName(scanType);
        CacheUtils.toCategory(scanType);
        int percent = this.clamp(Tracker.impl.getInt("PG5v5BG", 100));
        if (Bucketing.inPercentBucket(AppContextHolder.INSTANCE.getContext(), percent)) {
            TrackingLogger logger = TrackingLogger.get("CLN_EG");
            Bundle bundle = new Bundle();
            bundle.putString("action_s", "start");
            // The delete-start bundle holds only the action start, with no name, type or
            // container.
            logger.logWithBundle(84059253, bundle);
        }

    }
}
