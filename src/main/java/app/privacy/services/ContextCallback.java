/*
 * Declares a callback that receives an Android Context, plus a Locator that fetches the registered
 * implementation from the shared AppContextType service map. Callers get it through
 * LOCATOR.getInstance() and then call run.
 */
package app.privacy.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import framework.core.service.common.AppContextType;
import framework.core.service.common.MissingInstanceException;

public interface ContextCallback {
    Locator LOCATOR = Locator.locator;

    void run(Context context);

    public static final class Locator {
        public static final Locator locator = new Locator();

        public final ContextCallback getInstance() {
            Lock lock = AppContextType.instance.getLock();
            lock.lock();
            ContextCallback contextCallback;
            try {
                Object instance = AppContextType.instance.getServices().get(ContextCallback.class);
                // A missing entry and an entry of another type both become null here, so the cast
                // below cannot fail.
                if (!(instance instanceof ContextCallback)) {
                    instance = null;
                }
                contextCallback = (ContextCallback) instance;
            } finally {
                lock.unlock();
            }
            // Checked after unlocking, so the MissingInstanceException is thrown without the
            // registry lock held.
            if (contextCallback == null) {
                String name = ContextCallback.class.getName();
                throw new MissingInstanceException(name);
            }
            return contextCallback;
        }
    }
}
