/*
 * Service interface whose implementation is fetched by Locator.get from AppContextType's service
 * map under the registry lock. When no matching object is registered, get throws
 * MissingInstanceException rather than returning null.
 */
package app.privacy.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import framework.core.service.common.AppContextType;
import framework.core.service.common.MissingInstanceException;

/** A feature the home dashboard opens: the registered implementation starts it. */
public interface MediaType {
    Locator activity = new Locator();

    void activity(Context context);

    final class Locator {
        public MediaType get() {
            Lock lock = AppContextType.instance.getLock();
            lock.lock();
            try {
                Object obj = AppContextType.instance.getServices().get(MediaType.class);
                // Null fails instanceof, so a missing registration throws here too; the lock is
                // still released by finally.
                if (!(obj instanceof MediaType)) {
                    throw new MissingInstanceException(MediaType.class.getName());
                }
                return (MediaType) obj;
            } finally {
                lock.unlock();
            }
        }
    }
}
