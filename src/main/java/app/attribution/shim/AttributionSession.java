/*
 * Base for a scan session: constructing it starts a scan of the given type, and subclasses receive
 * the collected items and the cleaned size through the two abstract callbacks.
 */
package app.attribution.shim;

import android.app.Activity;

import java.util.ArrayList;

import app.common.StringDecoder;
import app.clean.AppContextHolder;
import app.clean.result.CleanItem;
import app.scan.model.ScanType;
import kotlin.jvm.internal.Intrinsics;

public abstract class AttributionSession {
    public ArrayList<CleanItem> items;

    public abstract void onItems(ArrayList<CleanItem> itemsArrayList);

    public abstract void onSize(long size);

    public AttributionSession(Activity activity, ScanType type) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
        // The list is created before the scan starts because the callback appends to it.
        this.items = new ArrayList<>();
        AppContextHolder.INSTANCE.startScan(type, new AttributionCallback(activity, this));
    }

    public static final ArrayList getItems(AttributionSession session) {
        return session.items;
    }
}
