package framework.core.service.common;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The app-wide service registry. At start each ApplicationModule's registrant puts its services
 * here, keyed by the service interface; the interfaces' locators read them back. The map is read
 * and written only while holding the lock.
 */
public final class AppContextType {
    public static final AppContextType instance = new AppContextType();

    private final ReentrantLock lock = new ReentrantLock();
    private final Map<Class<?>, Object> services = new HashMap<>();

    public Lock getLock() {
        return lock;
    }

    public Map<Class<?>, Object> getServices() {
        return services;
    }
}
