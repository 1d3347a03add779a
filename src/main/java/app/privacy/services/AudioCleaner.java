package app.privacy.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import framework.core.service.common.AppContextType;
import framework.core.service.common.MissingInstanceException;

/** A feature the home dashboard opens: the registered implementation starts it. */
public interface AudioCleaner {
    Locator Companion = new Locator();

    void clean(Context context);

    final class Locator {
        public AudioCleaner get() {
            Lock lock = AppContextType.instance.getLock();
            lock.lock();
            try {
                Object obj = AppContextType.instance.getServices().get(AudioCleaner.class);
                if (!(obj instanceof AudioCleaner)) {
                    throw new MissingInstanceException(AudioCleaner.class.getName());
                }
                return (AudioCleaner) obj;
            } finally {
                lock.unlock();
            }
        }
    }
}
