/*
 * Declares a service that prepares given a Context, and a Locator that fetches the Preparer
 * registered in the service map of AppContextType.instance.
 */
package app.privacy.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import framework.core.service.common.AppContextType;
import framework.core.service.common.MissingInstanceException;

public interface Preparer {
    final class Locator {
        public static final Locator instance = new Locator();

        public final Preparer resolve() {
            Lock lock = AppContextType.instance.getLock();
            lock.lock();
            try {
                Object obj = AppContextType.instance.getServices().get(Preparer.class);
                // resolve() never returns null: an absent or wrong-typed entry raises
                // MissingInstanceException with the Preparer class name, and the shared lock is
                // freed in finally.
                Preparer preparer = obj instanceof Preparer ? (Preparer)obj : null;
                if (preparer == null) {
                    String className = Preparer.class.getName();
                    throw new MissingInstanceException(className);
                }
                return preparer;
            } finally {
                lock.unlock();
            }
        }
    }

    Locator locator = Locator.instance;

    void prepare(Context appContext);
}
