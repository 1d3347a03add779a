/*
 * Runs a subclass's onInit at most once per instance, guarded by a lock and an atomic flag. The
 * flag is set before onInit runs, so a repeated or concurrent call returns at once, even while the
 * first call is still running or after it failed.
 */
package app.files.opener;

import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

import app.common.StringDecoder;

public abstract class AppInitializer {
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final Object lock = new Object();

    static {
        StringDecoder.decode("");
    }

    public final void init(@NotNull Application app) {
        synchronized (this.lock) {
            if (this.initialized.get()) {
                return;
            }
            this.initialized.compareAndSet(false, true);
        }

        Object initPublic;

        try {
            Result.Companion companion = Result.Companion;
            // Anything thrown here is caught below and kept only as a Result failure, so init
            // never rethrows it to the caller.
            this.onInit(app);

            initPublic = Unit.INSTANCE;
        } catch (Throwable t) {
            Result.Companion companion1 = Result.Companion;
            initPublic = ResultKt.createFailure(t);
        }

        Object res = initPublic;
        if (!(res instanceof Result.Failure)) {
            Unit unit = (Unit) res;
        }
    }

    public abstract void onInit(@NotNull Application application);
}
