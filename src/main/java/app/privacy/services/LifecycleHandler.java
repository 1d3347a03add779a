/*
 * Declares a start hook that takes an Android Context, and a Locator that returns the
 * implementation registered under LifecycleHandler.class in the AppContextType service map, or
 * throws MissingInstanceException when none is there.
 */
package app.privacy.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import framework.core.service.common.AppContextType;
import framework.core.service.common.MissingInstanceException;

public interface LifecycleHandler {
    Locator LOCATOR = Locator.locator;

    void onStart(Context context);

    public static final class Locator {
        public static final Locator locator = new Locator();

        public final LifecycleHandler getInstance() {
            Lock lock = AppContextType.instance.getLock();
            // The map is read under the registry lock, and the finally block releases it even if
            // the lookup throws.
            lock.lock();
            LifecycleHandler lifecycleHandler;
            try {
                Object instance = AppContextType.instance.getServices().get(LifecycleHandler.class);
                if (!(instance instanceof LifecycleHandler)) {
                    instance = null;
                }
                lifecycleHandler = (LifecycleHandler) instance;
            } finally {
                lock.unlock();
            }
            if (lifecycleHandler == null) {
                String name = LifecycleHandler.class.getName();
                throw new MissingInstanceException(name);
            }
            return lifecycleHandler;
        }
    }
}
