/*
 * Schedules blocks on the shared main-thread Handler, using the block itself as the message token
 * so the same reference can later cancel them.
 */
package app.files.opener;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;

public final class MainThreadKt {
    /**
     * The run time is SystemClock.uptimeMillis() plus the delay, so time spent in deep sleep does
     * not count toward it.
     */
    public static final void postDelayed2(long delayMillis, @NotNull Function0<Unit> block) {
        // the block is used as token so that cancelDelayed can remove the posted callback
        MainThread.accessor.getHandler().postAtTime(() -> invokeDelayed(block) , block, SystemClock.uptimeMillis() + delayMillis);
    }

    public static final void invokeDelayed(Function0<Unit> block) {
        block.invoke();
    }

    public static final void cancelDelayed(@NotNull Function0<Unit> block) {
        if (block == null) {
            return;
        }
        // Removes every pending callback and message posted with this block as token, so a block
        // posted twice is cancelled both times.
        MainThread.accessor.getHandler().removeCallbacksAndMessages(block);
    }

    public static final void invokeBlock(Function0<Unit> block) {
        block.invoke();
    }
}
