/*
 * Declares a service that starts a paid cool-down scanning activity for a Context and Frame and
 * supplies a Fragment, plus a Locator that resolves its implementation from the service map of
 * AppContextType.instance.
 */
package app.privacy.services;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.parcel.Frame;
import framework.core.service.common.AppContextType;
import framework.core.service.common.MissingInstanceException;

import java.util.Map;
import java.util.concurrent.locks.Lock;

public interface PaidCoolDownScanner {
    Locator locator = Locator.instance;

    void startPaidCoolDownScanningActivity(Context context, Frame frame);

    Fragment getFragment();

    final class Locator {
        public static final Locator instance = new Locator();

        public final PaidCoolDownScanner resolve() {
            Lock lock = AppContextType.instance.getLock();
            lock.lock();
            try {
                Map serviceMap = AppContextType.instance.getServices();
                Object serviceObj = serviceMap.get(PaidCoolDownScanner.class);
                // Missing and wrong-typed entries both yield null, which is turned into
                // MissingInstanceException carrying the interface's fully qualified class name;
                // the lock is still released by finally.
                PaidCoolDownScanner service = (serviceObj instanceof PaidCoolDownScanner) ? (PaidCoolDownScanner) serviceObj : null;
                if (service == null) {
                    String key = PaidCoolDownScanner.class.getName();
                    throw new MissingInstanceException(key);
                }
                return service;
            } finally {
                lock.unlock();
            }
        }
    }
}
