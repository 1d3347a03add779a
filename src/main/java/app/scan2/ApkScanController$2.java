/*
 * Adapts scan engine callbacks for the APK controller. Entries and bundles are written through
 * CacheUtils. Errors, items and found groups are forwarded to the wrapped listener when it is not
 * null. The end of a scan is answered from the cached category 101 result rather than the list
 * passed in, and that result is handed to the controller's anonListener.
 */
package app.scan2;

import android.os.Bundle;

import app.scan.cache.CacheUtils;
import app.callback2.JunkCategory;
import app.callback2.ScanCallback;
import app.scan.model2.ScanResultCache;
import app.scan.model2.TypedScanResult;
import kotlin.jvm.internal.Intrinsics;
import scan.model.engine.ScanEntry;
import scan.model.engine.ScanListener;
import app.scan.model.ScanType;
import app.clean.result.JunkItem;
import app.clean.result.ScanBundles;

import java.util.ArrayList;

public final class ApkScanController$2 implements ScanCallback {
    public final ScanListener listener;
    public final ApkScanController outer;

    public ApkScanController$2(ScanListener listener, ApkScanController outer) {
        this.listener = listener;
        this.outer = outer;
    }

    @Override
    public void onEntry(ScanEntry entry) {
        // Entries are not forwarded to the wrapped listener; they only go to CacheUtils.
        CacheUtils.addEntry(this, entry);
    }

    @Override
    public void onError(ScanType scanType, int err) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        if (listener != null) {
            listener.onError(scanType, err);
        }
    }

    @Override
    public void onBundle(ScanType scanType, ScanBundles scanBundles, boolean bundleError) {
        // The bundleError flag is not used; the bundles are saved as received.
        CacheUtils.saveResult(this, scanType, scanBundles);
    }

    @Override
    public void onResult(ScanType scanType, ArrayList<JunkItem> list, boolean cancelled) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The passed list and cancelled flag are ignored; if nothing is cached for 101, onFinish
        // receives null.
        TypedScanResult typed = ScanResultCache.INSTANCE.getCached(101);
        outer.anonListener.onFinish(scanType, JunkCategory.APK, typed, null);
    }

    @Override
    public void onItem(ScanType scanType, String scanPath, long size, Bundle items) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(scanPath, "scanPath");
        if (this.listener != null) {
            this.listener.onItem(scanType, scanPath, size, items);
        }
    }

    @Override
    public void onGroupFound(ScanType scan, int category, JunkItem item) {
        Intrinsics.checkNotNullParameter(scan, "scanType");
        if (listener != null) {
            listener.onGroupFound(scan, category, item);
        }
    }
}
