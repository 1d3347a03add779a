/*
 * Produces the memory junk result that MemoryScanner runs on its own thread. It returns either the
 * cached result under key 106 or a single selectable entry sized from configuration or from a
 * per-package estimate.
 */
package app.scan;

import android.os.SystemClock;

import java.util.ArrayList;

import app.callback2.JunkCategory;
import app.callback2.ScanListener;
import app.scan.model2.FileEntry;
import app.scan.model2.ScanResultCache;
import app.scan.model2.TypedScanResult;
import app.storage2.PackageSizeHelper;
import app.clean.AppContextHolder;
import app.scan.model.ScanType;
import app.clean.result.ScanBundles;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MemoryScanTask extends Lambda<Unit> implements Function0<Unit> {
    public final ScanListener $callback;
    public final ScanType $scanType;

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        TypedScanResult cached = ScanResultCache.instance.getCached(106);
        // A cached result with no items counts as a miss, and a fresh entry is built instead.
        if (cached != null && !cached.items.isEmpty()) {
            this.$callback.onResult(this.$scanType, JunkCategory.MEMORY, cached, ScanBundles.helper.createCacheBundle(true));
        } else {
            ArrayList list = new ArrayList(1);
            long freeBytes = AppContextHolder.INSTANCE.getConfig().getMemoryJunkSize();
            FileEntry memEntry = new FileEntry();
            memEntry.code = 9;
            memEntry.isSystem = true;
            memEntry.selectable = true;
            // A configured size of zero selects the package-count estimate. With 40 installed
            // packages, that is 40 × 524288 = 20,971,520 bytes.
            if (freeBytes != 0) {
                memEntry.size = freeBytes;
            } else {
                // Fallback estimate: 512 KiB per package
                memEntry.size = (long) (PackageSizeHelper.getInstalledPackageNames(AppContextHolder.INSTANCE.getContext()).size() * 524288.0d);
            }
            list.add(memEntry);
            TypedScanResult result = new TypedScanResult(106);
            result.setItems(list);
            // The total equals the single entry's size, and unlike the cached path, no bundle is
            // passed.
            result.totalSize = memEntry.size;
            SystemClock.elapsedRealtime();
            this.$callback.onResult(this.$scanType, JunkCategory.MEMORY, result, null);
        }
        return Unit.INSTANCE;
    }

    public MemoryScanTask(ScanListener scanListener, ScanType scanType) {
        super(0);
        this.$callback = scanListener;
        this.$scanType = scanType;
    }
}
