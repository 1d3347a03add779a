package app.privacy.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import platform.core.di.registry.AppContextType;
import platform.core.di.registry.MissingInstanceException;

public interface ContextCallback {
    Locator LOCATOR = Locator.locator;

    void run(Context context);

    public static final class Locator {
        public static final Locator locator = new Locator();

        public final ContextCallback getInstance() {
            Lock lock = AppContextType.themeAttrs.lock();
            lock.lock();
            ContextCallback contextCallback;
            try {
                Object instance = AppContextType.themeAttrs.instances().get(ContextCallback.class);
                if (!(instance instanceof ContextCallback)) {
                    instance = null;
                }
                contextCallback = (ContextCallback) instance;
            } finally {
                lock.unlock();
            }
            if (contextCallback == null) {
                String name = ContextCallback.class.getName();
                throw new MissingInstanceException(name);
            }
            return contextCallback;
        }
    }
}
