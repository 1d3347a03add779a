/*
 * Declares a service that hands out a Fragment, and a Locator that finds the registered
 * implementation in the service map of AppContextType.instance.
 */
package app.privacy.services;

import androidx.fragment.app.Fragment;

import java.util.concurrent.locks.Lock;

import framework.core.service.common.AppContextType;
import framework.core.service.common.MissingInstanceException;

public interface FragmentProvider {
    final class Locator {
        public static final Locator instance = new Locator();

        public final FragmentProvider resolve() {
            Lock lock = AppContextType.instance.getLock();
            lock.lock();
            try {
                Object obj = AppContextType.instance.getServices().get(FragmentProvider.class);
                // The instanceof check turns a wrong-typed entry into null, so resolve() never
                // returns anything but a FragmentProvider; it throws MissingInstanceException
                // instead, with the lock released by the finally block.
                FragmentProvider provider = obj instanceof FragmentProvider ? (FragmentProvider)obj : null;
                if (provider == null) {
                    String className = FragmentProvider.class.getName();
                    throw new MissingInstanceException(className);
                }
                return provider;
            } finally {
                lock.unlock();
            }
        }
    }

    Locator locator = Locator.instance;

    Fragment getFragment();
}
