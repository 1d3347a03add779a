/*
 * Declares a service that runs setup with a Context, and a Locator that looks up the SetupHandler
 * held in the service map of AppContextType.instance.
 */
package app.privacy.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import framework.core.service.common.AppContextType;
import framework.core.service.common.MissingInstanceException;

public interface SetupHandler {
    final class Locator {
        public static final Locator instance = new Locator();

        public final SetupHandler resolve() {
            Lock lock = AppContextType.instance.getLock();
            // The lock is taken before the try, so finally only unlocks a lock actually acquired;
            // absent or wrong-typed entries end in MissingInstanceException.
            lock.lock();
            try {
                Object obj = AppContextType.instance.getServices().get(SetupHandler.class);
                SetupHandler handler = obj instanceof SetupHandler ? (SetupHandler)obj : null;
                if (handler == null) {
                    String className = SetupHandler.class.getName();
                    throw new MissingInstanceException(className);
                }
                return handler;
            } finally {
                lock.unlock();
            }
        }
    }

    Locator locator = Locator.instance;

    void setup(Context appContext);
}
