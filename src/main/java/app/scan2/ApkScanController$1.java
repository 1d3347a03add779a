/*
 * Turns a finished APK scan into one result tree and reports it to the controller's listener.
 * onResult sorts each entry into an installed or a not-installed group. It sums sizes and counts
 * into both the group and the snapshot, then wraps the two groups in a single JunkItem. That item
 * goes out through onGroupFound and, for listeners that are also a ScanCallback, onResult, after
 * which the controller's scanning flag is cleared. onProgress only relays progress to the same
 * listener, and all state it reads or writes (listener, cancelled, scanning) lives on the outer
 * controller.
 */
package app.scan2;

import android.os.Bundle;

import app.callback2.JunkCategory;
import app.callback2.ScanCallback;
import app.scan.model2.FileEntry;
import app.scan.model2.TypedScanResult;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.scan.model.ScanType;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.clean.result.ScanSnapshot;

import java.util.ArrayList;

public final class ApkScanController$1 extends app.callback2.ScanListener {
    /**
     * Source of the listener, the cancelled flag and the scanning flag; they are read when a
     * result arrives, not when this object is built.
     */
    public final ApkScanController outer;

    public ApkScanController$1(ApkScanController outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(ScanType scanType, JunkCategory internalScanType,
                            TypedScanResult typedEntries, Bundle metadata) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
        ScanSnapshot scanSnapshot = new ScanSnapshot();
        scanSnapshot.setType(1003);

        // A null result skips the loop, so both groups stay empty and an item of size 0 and count
        // 0 is still delivered.
        Iterable<FileEntry> entries = typedEntries != null ? typedEntries.items : null;
        CleanItem installedCat = new CleanItem();
        installedCat.setSelected(false);
        installedCat.setType(10031);
        installedCat.setChildren(new ArrayList<>());
        installedCat.setTitle("str_res_alis_apk_installed");
        installedCat.setHint("str_res_alis_apk_installed");
        installedCat.setCategory(101);

        CleanItem notInstalledCat = new CleanItem();
        notInstalledCat.setSelected(false);
        notInstalledCat.setType(10032);
        notInstalledCat.setChildren(new ArrayList<>());
        notInstalledCat.setTitle("str_res_alis_apk_not_installed");
        notInstalledCat.setHint("str_res_alis_apk_not_installed");
        notInstalledCat.setCategory(101);

        // Both groups are added before any entry is sorted, so each appears in the tree even when
        // it stays empty.
        scanSnapshot.getItems().add(installedCat);
        scanSnapshot.getItems().add(notInstalledCat);
        if (entries != null) {
            for (FileEntry ent : entries) {
                CleanItem item = CleanItem.Companion.build(ent, null);
                // Entries the builder returns null for are dropped without touching any totals.
                if (item != null) {
                    // Snapshot totals grow for every kept item, so they equal the sum of both
                    // groups; for example, a 5 MB installed APK and a 3 MB uninstalled one give 8
                    // MB.
                    scanSnapshot.setTotalSize(scanSnapshot.getTotalSize() + item.getSize());
                    scanSnapshot.setCount(scanSnapshot.getCount() + item.getCount());
                    ArrayList<CleanItem> dest = null;
                    // Sort each APK into the installed or not-installed group
                    if (item.isInstalled()) {
                        installedCat.setSize(installedCat.getSize() + item.getSize());
                        installedCat.setCount(installedCat.getCount() + item.getCount());
                        // Children are retyped to 1003 like the snapshot, while the groups keep
                        // 10031 and 10032 to tell them apart.
                        item.setType(1003);
                        dest = installedCat.getChildren();
                    } else {
                        notInstalledCat.setSize(notInstalledCat.getSize() + item.getSize());
                        notInstalledCat.setCount(notInstalledCat.getCount() + item.getCount());
                        item.setType(1003);
                        dest = notInstalledCat.getChildren();
                    }
                    Intrinsics.checkNotNull(dest);
                    dest.add(item);
                }
            }
        }
        // A group is preselected only when its summed count equals its summed size; a group with
        // size 0 keeps the false set when it was built.
        if (installedCat.getSize() > 0L) {
            installedCat.setSelected(installedCat.getCount() == installedCat.getSize());
        }
        if (notInstalledCat.getSize() > 0L) {
            notInstalledCat.setSelected(notInstalledCat.getCount() == notInstalledCat.getSize());
        }

        JunkItem resultItem = new JunkItem();
        resultItem.setTitle("str_res_alis_apk_clean");
        resultItem.setLabel("str_res_alis_apk_clean");
        resultItem.setPriority(1003);
        resultItem.setItems(scanSnapshot.getItems());
        resultItem.setSize(scanSnapshot.getTotalSize());
        resultItem.setCount(scanSnapshot.getCount());
        if (outer.listener != null) {
            outer.listener.onGroupFound(scanType, resultItem.getPriority(), resultItem);
        }
        // Only listeners that also implement ScanCallback get the final list, which holds the
        // single JunkItem and the cancelled flag set by stopScan.
        ScanCallback callback = (outer.listener instanceof ScanCallback) ? (ScanCallback) outer.listener : null;
        if (callback != null) {
            callback.onResult(scanType, CollectionsKt.arrayListOf(resultItem), outer.cancelled);
        }
        // Cleared last, so isScanning still reports true while the callbacks above run.
        outer.scanning = false;
    }

    @Override
    public void onProgress(ScanType scanType,
                       JunkCategory internalScanType,
                       int bundleStatus,
                       String scanPath,
                       long itemSize,
                       Bundle metadata) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
        Intrinsics.checkNotNullParameter(scanPath, "scanPath");
        // Progress is relayed as onCleanFinished with the current path and item size; the status
        // and category are not passed on.
        if (outer.listener != null) {
            outer.listener.onCleanFinished(scanType, scanPath, itemSize, metadata);
        }
    }
}
