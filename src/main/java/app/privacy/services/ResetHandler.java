/*
 * Declares a reset action run with an Android Context; its Locator looks the implementation up in
 * the AppContextType service map while holding that registry's lock.
 */
package app.privacy.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import framework.core.service.common.AppContextType;
import framework.core.service.common.MissingInstanceException;

public interface ResetHandler {
    Locator LOCATOR = Locator.locator;

    void reset(Context context);

    public static final class Locator {
        public static final Locator locator = new Locator();

        public final ResetHandler getInstance() {
            Lock lock = AppContextType.instance.getLock();
            lock.lock();
            ResetHandler resetHandler;
            try {
                Object instance = AppContextType.instance.getServices().get(ResetHandler.class);
                if (!(instance instanceof ResetHandler)) {
                    instance = null;
                }
                resetHandler = (ResetHandler) instance;
            } finally {
                lock.unlock();
            }
            // An absent entry and an entry of the wrong type both reach here as null and end in
            // MissingInstanceException carrying this interface's class name.
            if (resetHandler == null) {
                String name = ResetHandler.class.getName();
                throw new MissingInstanceException(name);
            }
            return resetHandler;
        }
    }
}
