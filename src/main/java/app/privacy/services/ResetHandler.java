package app.privacy.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import platform.core.di.registry.AppContextType;
import platform.core.di.registry.MissingInstanceException;

public interface ResetHandler {
    Locator LOCATOR = Locator.locator;

    void reset(Context context);

    public static final class Locator {
        public static final Locator locator = new Locator();

        public final ResetHandler getInstance() {
            Lock lock = AppContextType.themeAttrs.lock();
            lock.lock();
            ResetHandler resetHandler;
            try {
                Object instance = AppContextType.themeAttrs.instances().get(ResetHandler.class);
                if (!(instance instanceof ResetHandler)) {
                    instance = null;
                }
                resetHandler = (ResetHandler) instance;
            } finally {
                lock.unlock();
            }
            if (resetHandler == null) {
                String name = ResetHandler.class.getName();
                throw new MissingInstanceException(name);
            }
            return resetHandler;
        }
    }
}
