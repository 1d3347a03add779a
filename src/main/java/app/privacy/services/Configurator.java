/*
 * Declares a service that configures the app given a Context, with a Locator that fetches its
 * registered implementation from the service map of AppContextType.instance under the shared lock.
 */
package app.privacy.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import framework.core.service.common.AppContextType;
import framework.core.service.common.MissingInstanceException;

public interface Configurator {
    final class Locator {
        public static final Locator instance = new Locator();

        public final Configurator resolve() {
            Lock lock = AppContextType.instance.getLock();
            // The lock stays held for the map read and the type check, and the finally block frees
            // it on both the return and the throw path.
            lock.lock();
            try {
                Object obj = AppContextType.instance.getServices().get(Configurator.class);
                Configurator configurator = obj instanceof Configurator ? (Configurator)obj : null;
                if (configurator == null) {
                    String className = Configurator.class.getName();
                    throw new MissingInstanceException(className);
                }
                return configurator;
            } finally {
                lock.unlock();
            }
        }
    }

    Locator locator = Locator.instance;

    void configure(Context appContext);
}
