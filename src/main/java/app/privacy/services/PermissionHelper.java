/*
 * Service interface for asking for permissions, where onGranted is a Kotlin Function0 returning
 * Unit. Its Locator reads the implementation from AppContextType's service map under the registry
 * lock and throws MissingInstanceException when none of this type is registered.
 */
package app.privacy.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import framework.core.service.common.AppContextType;
import framework.core.service.common.MissingInstanceException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Asks for the permissions a feature needs and runs the action once they are granted. */
public interface PermissionHelper {
    Locator Companion = new Locator();

    void requestPermissions(Context context, Function0<Unit> onGranted);

    final class Locator {
        public PermissionHelper get() {
            Lock lock = AppContextType.instance.getLock();
            lock.lock();
            try {
                // The map is keyed by the interface class, so the implementation must be
                // registered under PermissionHelper.class itself and not under its own class.
                Object obj = AppContextType.instance.getServices().get(PermissionHelper.class);
                if (!(obj instanceof PermissionHelper)) {
                    throw new MissingInstanceException(PermissionHelper.class.getName());
                }
                return (PermissionHelper) obj;
            } finally {
                lock.unlock();
            }
        }
    }
}
