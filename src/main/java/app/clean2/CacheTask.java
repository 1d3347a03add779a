/*
 * Wraps a cache deletion as a no-argument Kotlin function. `invoke` asks the shared `ScanState` to
 * delete the given items, then reports the returned size to the state's listener. The listener is
 * held through a soft reference, so the report is silently dropped once that reference has been
 * cleared.
 */
package app.clean2;

import android.content.Context;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

import app.cleanup.CleanupListener;
import app.clean.result.CleanItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CacheTask extends Lambda implements Function0 {

    public final ScanState state;
    public final Context context;
    public final ArrayList<CleanItem> paths;

    public CacheTask(ScanState state, Context context, ArrayList<CleanItem> paths) {
        super(0);
        this.state = state;
        this.context = context;
        this.paths = paths;
    }

    // Computes the size of the items and hands it to the listener while it is still reachable.
    @Override
    public Object invoke() {
        long size = this.state.deleteItems(this.context, this.paths);
        SoftReference<CleanupListener> reference = this.state.getListenerRef();
        // The reference object itself must exist; only its target is allowed to be null.
        Intrinsics.checkNotNull(reference);
        CleanupListener listener = reference.get();
        if (listener != null) {
            listener.onItemProcessed(DeleteType.CACHE, size, this.state.getStopped());
        }

        return Unit.INSTANCE;
    }
}
