/*
 * Exposes a service that yields an AttributionNature for a given Context, plus a Locator that
 * looks up the registered implementation in the service map of AppContextType.instance. Callers
 * use the locator field and resolve(); an implementation must already sit in that map under
 * ConfigProvider.class.
 */
package app.privacy.services;

import android.content.Context;

import app.attribution.callback.AttributionNature;
import framework.core.service.common.AppContextType;
import framework.core.service.common.MissingInstanceException;

import java.util.Map;
import java.util.concurrent.locks.Lock;

public interface ConfigProvider {
    Locator locator = Locator.instance;

    AttributionNature getSettings(Context context);

    final class Locator {
        public static final Locator instance = new Locator();

        public final ConfigProvider resolve() {
            Lock lock = AppContextType.instance.getLock();
            lock.lock();
            try {
                Map serviceMap = AppContextType.instance.getServices();
                Object serviceObj = serviceMap.get(ConfigProvider.class);
                // An absent entry and one of the wrong type both become null, so either case ends
                // in MissingInstanceException carrying the fully qualified interface name.
                ConfigProvider service = (serviceObj instanceof ConfigProvider) ? (ConfigProvider) serviceObj : null;
                if (service == null) {
                    String key = ConfigProvider.class.getName();
                    throw new MissingInstanceException(key);
                }
                return service;
            } finally {
                lock.unlock();
            }
        }
    }
}
