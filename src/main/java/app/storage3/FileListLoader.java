/*
 * Starts a scan of the given ScanType as soon as the object is constructed, and turns the
 * scanner's ScanListener callbacks into four abstract hooks for subclasses. When the scan
 * finishes, the items of all groups are flattened into the shared files list and handed to
 * onItems, and then the raw group list goes to onJunk. onCleaned is passed on to onFailed, and
 * onCleanFinished to onSize.
 */
package app.storage3;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

import app.common.StringDecoder;
import app.clean.AppContextHolder;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.scan.grouping.model.ResultProvider;
import app.scan.model.CleanError;
import app.scan.model.ScanListener;
import app.scan.model.ScanType;
import kotlin.jvm.internal.Intrinsics;

public abstract class FileListLoader {
    /**
     * onScanFinished appends to this list and this class never clears it, so each finish adds to
     * what earlier ones left.
     */
    public ArrayList<CleanItem> files;

    public FileListLoader(Activity activity, ScanType scanType) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(scanType, StringDecoder.decode(""));
        // Must exist before startScan, because the listener adds into it.
        files = new ArrayList<>();
        AppContextHolder.INSTANCE.startScan(scanType, new ScanListener() {
            @Override
            public void onGroupFound(ScanType scanType2, int i, JunkItem junkItem) {
                Intrinsics.checkNotNullParameter(scanType2, StringDecoder.decode(""));
            }

            @Override
            public void onError(CleanError cleanError) {
                ScanListener.Checks.checkFail(this, cleanError);
            }

            @Override
            public void onCleaned(ScanType scanType2, int i) {
                Intrinsics.checkNotNullParameter(scanType2, StringDecoder.decode(""));
                Log.e(StringDecoder.decode(""), String.valueOf(i));
                // The int from onCleaned is logged and passed to onFailed as is.
                onFailed(scanType2, i);
            }

            // Collects the items of every group found by the scan.
            @Override
            public void onScanFinished(ScanType scanType, ResultProvider result, boolean result2) {
                Intrinsics.checkNotNullParameter(scanType, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(result, StringDecoder.decode(""));
                // When the data list is null, onItems still runs with whatever files holds, and
                // onJunk receives null.
                ArrayList arrayList = result.getResult().getData();
                if (arrayList != null) {
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        JunkItem junkItem = (JunkItem) it2.next();
                        ArrayList arrayList2 = junkItem.getItems();
                        // Groups whose item list is null are skipped; e.g. groups holding 3 items,
                        // null and 2 items leave 5 entries in files, in group order.
                        if (arrayList2 == null) continue;
                        Iterator it3 = arrayList2.iterator();
                        while (it3.hasNext()) {
                            CleanItem element = (CleanItem) it3.next();
                            files.add(element);
                        }
                    }
                }
                onItems(files);
                onJunk(result.getResult().getData());
            }

            @Override
            public void onCleanFinished(ScanType scanType, String str, long j, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
                String string = str + StringDecoder.decode("") + Formatter.formatShortFileSize(activity, j);
                // onSize gets the raw byte count j, not formatted text.
                onSize(str, j);
            }
        });
    }

    public abstract void onFailed(ScanType scanType, int i);

    public abstract void onItems(ArrayList<CleanItem> arrayList);

    public abstract void onJunk(ArrayList<JunkItem> arrayList);

    public abstract void onSize(String str, long j);

}
