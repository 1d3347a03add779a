/*
 * Runs a scan through the engine held in ServiceRegistry and turns its completion into grouped
 * junk items for the caller's listener. startScan wraps the caller's listener, resets the shared
 * flags and starts the engine. When the engine finishes, the wrapper rebuilds groups from the
 * entries in ScanStore and reports each group through onGroupFound. If the listener also
 * implements app.callback2.ScanCallback, it then gets the whole list and the stop flag through
 * onResult. The running, startTime and stopRequested fields are written by startScan and stopScan
 * and read by the wrapper, so they cover one scan at a time whatever its type.
 */
package app.scan2;

import android.os.Bundle;
import android.os.SystemClock;

import app.callback2.JunkCategory;
import app.callback2.ServiceRegistry;
import app.scan.FileEntry;
import app.scan.model2.TypedScanResult;
import app.scan4.ScanEngine;
import app.store.ScanStore;
import app.util.RoomExtentions;
import core.scan.model.ScanCallback;
import app.scan.model.ScanType;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.clean.result.ScanSnapshot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ScanManager5 implements ScanListener {

    /**
     * Set by startScan and cleared at the end of the completion callback; isRunning returns it for
     * any scan type.
     */
    public boolean running;
    public long startTime;
    /**
     * Reset to false by startScan and set by stopScan; handed to onResult as its third argument.
     */
    public boolean stopRequested;

    @Override
    public void stopScan(ScanType scanType) {
        // The flag is raised before the engine is told to stop, so a completion reported from
        // inside the engine's stopScan already reads true.
        stopRequested = true;
        ((ScanEngine) ServiceRegistry.engine.getValue()).stopScan(scanType);
    }

    @Override
    public void setListener(core.scan.model.ScanListener listener) {
    }

    @Override
    public void startScan(ScanType scanType, core.scan.model.ScanListener listener) {
        // The captured listener may be null, and each use below checks for that before calling it.
        app.callback2.ScanListener wrapper = new app.callback2.ScanListener() {
            @Override
            public void onScanComplete(ScanType scanType, JunkCategory internalScanType, TypedScanResult result, Bundle extras) {
                // The snapshot starts with no groups and a zero total; both are filled while
                // walking the stored entries.
                ScanSnapshot snapshot = new ScanSnapshot();
                snapshot.setCode(1008);
                snapshot.setGroups(new ArrayList());
                snapshot.setTotalSize(0L);
                CleanItem.Factory factory = CleanItem.FACTORY;
                ScanStore store = ScanStore.INSTANCE;
                Iterator<FileEntry> iterator = ScanStore.items.iterator();
                // Only stored entries that end up with children become groups of the snapshot
                while (iterator.hasNext()) {
                    FileEntry entry = iterator.next();
                    // The factory may return null, and such entries are skipped; a created item's
                    // children are replaced with a fresh list built only from children that
                    // convert to non-null items.
                    CleanItem item = CleanItem.Factory.create$default(factory, entry, null, 2, null);
                    if (item == null) {
                    } else {
                        item.setChildren(new ArrayList());
                        Iterable<FileEntry> iterable = entry.children;
                        if (iterable != null) {
                            for (FileEntry child : iterable) {
                                CleanItem childItem = CleanItem.Factory.create$default(CleanItem.FACTORY, child, null, 2, null);
                                if (childItem != null) {
                                    ArrayList<CleanItem> childList = item.getChildren();
                                    childList.add(childItem);
                                }
                            }
                        }
                        Collection<CleanItem> childCollection = item.getChildren();
                        int flag;
                        // An entry with null children, or whose children all convert to null,
                        // gives an empty list and is left out of the snapshot.
                        if (childCollection == null || childCollection.isEmpty()) {
                            flag = 0;
                        } else {
                            flag = 1;
                        }
                        if (flag != 0) {
                            // The total adds the parent item's own size, not a sum over its
                            // children.
                            snapshot.setTotalSize(snapshot.getTotalSize() + item.getSize());
                            snapshot.getGroups().add(item);
                        }
                    }
                }
                ArrayList<JunkItem> junkItems = new ArrayList<>();
                for (CleanItem item : snapshot.getGroups()) {
                    JunkItem junk = new JunkItem();
                    junk.setLabel(item.getTitle());
                    String title = item.getTitle();
                    // Only the path falls back to an empty string; the label keeps a null title.
                    if (title == null) {
                        title = "";
                    }
                    junk.setPath(title);
                    junk.setCount(item.getCount());
                    junk.setSelectedSize(junk.getSelectedSize() + item.getSize());
                    junk.setItems(new ArrayList());
                    if (item.getChildren() != null) {
                        ArrayList junkChildren = junk.getItems();
                        ArrayList<CleanItem> childrenList = item.getChildren();
                        junkChildren.addAll(childrenList);
                    }
                    // Groups whose selected size is not positive are dropped, so a group of size 0
                    // is never reported.
                    if (junk.getSelectedSize() > 0) {
                        junkItems.add(junk);
                    }
                }
                long duration = SystemClock.elapsedRealtime();
                long start = ScanManager5.this.startTime;
                core.scan.model.ScanListener target = listener;
                // Groups are reported in snapshot order; with a null listener the loop reports
                // nothing.
                for (JunkItem junk : junkItems) {
                    if (target == null) {
                        continue;
                    }
                    target.onGroupFound(scanType, junk.getType(), junk);
                }
                core.scan.model.ScanListener target1 = listener;
                app.callback2.ScanCallback callback;
                // Listeners without the callback interface get the groups only, never the final
                // list or the stop flag.
                if (target1 instanceof app.callback2.ScanCallback) {
                    callback = (app.callback2.ScanCallback) target1;
                } else {
                    callback = null;
                }
                if (callback != null) {
                    callback.onResult(scanType, junkItems, ScanManager5.this.stopRequested);
                }
                // Cleared only after every listener call above has returned.
                ScanManager5.this.running = false;
            }

            @Override
            public void onProgress(ScanType scanType, JunkCategory internalScanType, int progress, String scanPath, long elapsed, Bundle extras) {
                // The percentage and category from the engine are not passed on; only the path,
                // elapsed time and extras are.
                core.scan.model.ScanListener target = listener;
                if (target != null) {
                    target.onProgress(scanType, scanPath, elapsed, extras);
                }
            }
        };
        // Flags and start time are reset before the engine starts, so the wrapper never reads
        // values left over from an earlier scan.
        stopRequested = false;
        running = true;
        startTime = SystemClock.elapsedRealtime();
        ((ScanEngine) ServiceRegistry.engine.getValue()).startScan(scanType, wrapper);
    }

    @Override
    public void attachCallback(ArrayList<CleanItem> items, ScanCallback callback) {
        // The item list is not used; only this manager and the callback are passed on.
        RoomExtentions.requireCallback(this, callback);
    }

    @Override
    public boolean isRunning(ScanType scanType) {
        // The scan type is ignored, because a single flag tracks the scan.
        return running;
    }
}
