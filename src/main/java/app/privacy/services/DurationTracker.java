/*
 * Declares a service with start, stop, elapsed and duration queries, a timeout listener and timer
 * preparation, plus a Locator that returns the implementation registered in the service map of
 * AppContextType.instance. DefaultImpls holds static helpers that fill in default arguments for
 * checkElapsed and prepareTimer from a bit mask before calling the instance method.
 */
package app.privacy.services;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.locks.Lock;

import app.common.StringDecoder;
import framework.core.service.common.AppContextType;
import framework.core.service.common.MissingInstanceException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface DurationTracker {
    final class Locator {
        public static final Locator instance = new Locator();

        public final DurationTracker resolve() {
            Lock lock = AppContextType.instance.getLock();
            lock.lock();
            try {
                Object obj = AppContextType.instance.getServices().get(DurationTracker.class);
                DurationTracker tracker = obj instanceof DurationTracker ? (DurationTracker)obj : null;
                if (tracker == null) {
                    String className = DurationTracker.class.getName();
                    throw new MissingInstanceException(className);
                }
                return tracker;
            } finally {
                lock.unlock();
            }
        }
    }

    Locator locator = Locator.instance;

    void start(Context appContext);
    void stop(Context appContext);
    String getTrackerId();
    boolean checkElapsed(long duration);
    void setTimeoutListener(Function1<? super Long, Unit> action);
    boolean isRunning();
    long getElapsedTime();
    long getDuration();
    void prepareTimer(Context appContext, int duration, Function1<? super Boolean, Unit> action);
    void showActivity(Activity activity);
final class DefaultImpls {
        /**
         * A non-null obj always throws UnsupportedOperationException; otherwise bit value 1 in
         * flag swaps duration for 0L, so checkElapsed(t, 500, 1, null) calls t.checkElapsed(0)
         * while flag 0 passes 500 through.
         */
        public static boolean checkElapsed(DurationTracker tracker, long duration, int flag, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(""));
            }
            return tracker.checkElapsed((flag & 1) != 0 ? 0L : duration);
        }

        public static void prepareTimer(DurationTracker tracker, Context appContext, int duration, Function1 action, int flag, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(""));
            }
            // Only bit value 4 is tested: when it is set, action becomes null; appContext and
            // duration are always forwarded unchanged.
            tracker.prepareTimer(appContext, duration, (flag & 4) != 0 ? null : action);
        }
    }

}
