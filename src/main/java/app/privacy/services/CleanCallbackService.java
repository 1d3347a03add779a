/*
 * Service interface whose Locator returns the implementation registered in AppContextType's
 * service map, read under that registry's lock. An absent entry or one of another type makes get
 * throw MissingInstanceException, so registration must come before the first lookup.
 */
package app.privacy.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import framework.core.service.common.AppContextType;
import framework.core.service.common.MissingInstanceException;

/** A feature the home dashboard opens: the registered implementation starts it. */
public interface CleanCallbackService {
    Locator Companion = new Locator();

    void start(Context context);

    final class Locator {
        public CleanCallbackService get() {
            Lock lock = AppContextType.instance.getLock();
            lock.lock();
            try {
                Object obj = AppContextType.instance.getServices().get(CleanCallbackService.class);
                // The instanceof test also rejects null, so a missing key and a wrongly typed
                // entry fail the same way.
                if (!(obj instanceof CleanCallbackService)) {
                    throw new MissingInstanceException(CleanCallbackService.class.getName());
                }
                return (CleanCallbackService) obj;
            } finally {
                lock.unlock();
            }
        }
    }
}
