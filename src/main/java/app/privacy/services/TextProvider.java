/*
 * Declares two text getters that take an Android Context, with a Locator that resolves the
 * implementation from the AppContextType service map.
 */
package app.privacy.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import framework.core.service.common.AppContextType;
import framework.core.service.common.MissingInstanceException;

public interface TextProvider {
    Locator LOCATOR = Locator.locator;

    String getPrimaryText(Context context);

    String getSecondaryText(Context context);

    public static final class Locator {
        public static final Locator locator = new Locator();

        public final TextProvider getInstance() {
            // The registry lock is held only for the map read; the null check and
            // MissingInstanceException come after unlock, and an instance of the wrong type is
            // treated the same as none.
            Lock lock = AppContextType.instance.getLock();
            lock.lock();
            TextProvider textProvider;
            try {
                Object instance = AppContextType.instance.getServices().get(TextProvider.class);
                if (!(instance instanceof TextProvider)) {
                    instance = null;
                }
                textProvider = (TextProvider) instance;
            } finally {
                lock.unlock();
            }
            if (textProvider == null) {
                String name = TextProvider.class.getName();
                throw new MissingInstanceException(name);
            }
            return textProvider;
        }
    }
}
