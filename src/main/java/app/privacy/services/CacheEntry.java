/*
 * Interface plus a Locator that finds the registered implementation in AppContextType's service
 * map while holding the shared lock. Locator.get throws MissingInstanceException when nothing of
 * this type is registered, so an implementation has to be registered before the first call.
 */
package app.privacy.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import framework.core.service.common.AppContextType;
import framework.core.service.common.MissingInstanceException;

/** A feature the home dashboard opens: the registered implementation starts it. */
public interface CacheEntry {
    Locator INSTANCE = new Locator();

    void clear(Context context);

    final class Locator {
        public CacheEntry get() {
            // The lock guards the map read against concurrent registration and is released in
            // finally, also when get throws.
            Lock lock = AppContextType.instance.getLock();
            lock.lock();
            try {
                Object obj = AppContextType.instance.getServices().get(CacheEntry.class);
                if (!(obj instanceof CacheEntry)) {
                    throw new MissingInstanceException(CacheEntry.class.getName());
                }
                return (CacheEntry) obj;
            } finally {
                lock.unlock();
            }
        }
    }
}
