/*
 * Bridges scan events to an AttributionSession: only the scan-finished and clean-finished events
 * reach the session, while the group-found and cleaned events just reject a null scan mode. A
 * finished scan adds every group's child items to the session's shared list and then passes that
 * list to onItems. A finished clean passes the byte count to onSize.
 */
package app.attribution.shim;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.Formatter;

import java.util.Iterator;

import app.common.StringDecoder;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.scan.grouping.model.ResultProvider;
import app.scan.model.CleanError;
import app.scan.model.ScanListener;
import app.scan.model.ScanType;
import kotlin.jvm.internal.Intrinsics;

public final class AttributionCallback implements ScanListener {
    /**
     * Android context that formatShortFileSize needs in onCleanFinished.
     */
    public final Activity $activity;
    public final AttributionSession $session;

    public AttributionCallback(Activity $receiver, AttributionSession $session) {
        this.$activity = $receiver;
        this.$session = $session;
    }

    @Override // app.scan.model.ScanListener
    public void onGroupFound(ScanType scanMode, int total, JunkItem group) {
        Intrinsics.checkNotNullParameter(scanMode, StringDecoder.decode(""));
    }

    @Override // app.scan.model.ScanListener
    public void onError(CleanError error) {
        // Error handling is left to the listener interface's shared check helper; this class adds
        // nothing of its own.
        ScanListener.Checks.checkFail(this, error);
    }

    @Override // app.scan.model.ScanListener
    public void onCleaned(ScanType scanMode, int total) {
        Intrinsics.checkNotNullParameter(scanMode, StringDecoder.decode(""));
    }

    @Override // app.scan.model.ScanListener
    public void onScanFinished(ScanType scanMode, ResultProvider group, boolean isEmpty) {
        Intrinsics.checkNotNullParameter(scanMode, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(group, StringDecoder.decode(""));
        // If the data list is null, no items are collected, but onItems still runs below with
        // whatever the list already holds.
        Iterable data = group.getResult().getData();
        if (data != null) {
            AttributionSession attributionSession = this.$session;
            // Collect the children of every found group into the session's item list.
            Iterator it = data.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Iterable children = ((JunkItem) it.next()).getItems();
                // A group without children adds nothing; for example, groups with 2, no and 3
                // children add 5 items.
                if (children == null) {
                    continue;
                }
                Iterator it2 = children.iterator();
                while (it2.hasNext()) {
                    AttributionSession.getItems(attributionSession).add((CleanItem) it2.next());
                }
            }
        }
        // The list is not cleared here, so a repeated finish event appends to the items already
        // gathered and passes the larger list again.
        AttributionSession attributionSession = this.$session;
        attributionSession.onItems(AttributionSession.getItems(attributionSession));
    }

    @Override // app.scan.model.ScanListener
    public void onCleanFinished(ScanType scanMode, String text, long size, Bundle bundle) {
        Intrinsics.checkNotNullParameter(scanMode, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        StringBuilder append = new StringBuilder().append(text).append(StringDecoder.decode("")).append(Formatter.formatShortFileSize(this.$activity, size));
        // onSize gets the raw byte count, so any display formatting is left to the session
        // subclass.
        this.$session.onSize(size);
    }
}
