/*
 * Declares a service that initializes with a Context, and a Locator that returns the
 * implementation registered under Initializer.class in the service map of AppContextType.instance.
 */
package app.privacy.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import framework.core.service.common.AppContextType;
import framework.core.service.common.MissingInstanceException;

public interface Initializer {
    final class Locator {
        public static final Locator instance = new Locator();

        public final Initializer resolve() {
            // Lookup runs under the lock from AppContextType.instance, which is released in
            // finally whether an instance is returned or MissingInstanceException is thrown.
            Lock lock = AppContextType.instance.getLock();
            lock.lock();
            try {
                Object obj = AppContextType.instance.getServices().get(Initializer.class);
                Initializer initializer = obj instanceof Initializer ? (Initializer)obj : null;
                if (initializer == null) {
                    String className = Initializer.class.getName();
                    throw new MissingInstanceException(className);
                }
                return initializer;
            } finally {
                lock.unlock();
            }
        }
    }

    Locator locator = Locator.instance;

    void initialize(Context context);
}
