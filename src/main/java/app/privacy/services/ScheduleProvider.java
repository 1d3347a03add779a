/*
 * Declares a scheduling service that reports an id, can be set up with initialize, and schedules a
 * list of CleanItem entries with an optional number and a completion callback. Its Locator returns
 * the implementation registered in the AppContextType service map.
 */
package app.privacy.services;

import android.content.Context;

import java.util.List;
import java.util.concurrent.locks.Lock;

import app.clean.result.CleanItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import framework.core.service.common.AppContextType;
import framework.core.service.common.MissingInstanceException;

public interface ScheduleProvider {
    Locator LOCATOR = Locator.locator;

    Integer getId();

    void initialize(Context context);

    void schedule(Context context, Integer num, List<CleanItem> list, Function0<Unit> callback);

    public static final class Locator {
        public static final Locator locator = new Locator();

        public final ScheduleProvider getInstance() {
            Lock lock = AppContextType.instance.getLock();
            // The registry lock is held only around the map read; the finally below releases it
            // even if get throws.
            lock.lock();
            ScheduleProvider scheduleProvider;
            try {
                Object instance = AppContextType.instance.getServices().get(ScheduleProvider.class);
                if (!(instance instanceof ScheduleProvider)) {
                    instance = null;
                }
                scheduleProvider = (ScheduleProvider) instance;
            } finally {
                lock.unlock();
            }
            if (scheduleProvider == null) {
                String name = ScheduleProvider.class.getName();
                throw new MissingInstanceException(name);
            }
            return scheduleProvider;
        }
    }
}
