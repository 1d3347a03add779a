/*
 * Given a Context, starts the DurationTracker resolved through its locator, then logs an event
 * built from a new AppParams whose name is set from a decoded string.
 */
package app.clipboard.core.dialog;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.common.StringDecoder;
import app.params.AppParams;
import app.privacy.services.DurationTracker;

public final class ClipboardDialog$18 extends Lambda implements Function1 {
    public static final ClipboardDialog$18 INSTANCE = new ClipboardDialog$18();

    public ClipboardDialog$18() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Context argument fails this cast with ClassCastException before the tracker is
        // touched.
        resetState((Context) obj);
        return Unit.INSTANCE;
    }

    public final void resetState(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // The tracker is started first, so the event below is always logged after the start.
        DurationTracker.locator.resolve().start(context);
        // A fresh AppParams on each call means no name set here carries over to another call.
        AppParams prefs = new AppParams();
        prefs.setName(StringDecoder.decode(""));
        // setName must run before toAction so the name is part of the action that log records.
        prefs.toAction().log();
    }
}
