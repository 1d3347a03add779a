/*
 * Declares a switchable feature and a single locator that fetches the registered implementation
 * from the shared application service map.
 */
package app.registry;

import java.util.concurrent.locks.Lock;

import kotlin.jvm.internal.Intrinsics;

import framework.core.service.common.AppContextType;

import framework.core.service.common.MissingInstanceException;

import app.common.StringDecoder;

public interface Feature {
  Feature.Locator LOCATOR = Feature.Locator.INSTANCE;

  boolean isEnabled();

  // Looks up the registered Feature under the holder's lock; throws when none is registered.
  public static final class Locator {
    public static final Feature.Locator INSTANCE;

    static {
        INSTANCE = new Feature.Locator();
    }

    public final Feature locate() {
        Lock lock = AppContextType.instance.getLock();
        // The lock guards only the map read. Unlocking in finally releases it even if the lookup
        // throws, and the exception below is raised only after release.
        lock.lock();

        Feature found;
        Class type;
        try {
           Object registered = AppContextType.instance.getServices().get(Feature.class);
           // An entry of another type is treated like a missing one and ends in
           // MissingInstanceException carrying the interface's class name.
           if (registered instanceof Feature) {
              found = (Feature)registered;
           } else {
              found = null;
           }
        } finally {
           lock.unlock();
        }

        Feature instance = found;
        if (instance == null) {
           type = Feature.class;
           String name = type.getName();
           Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(""));
           throw new MissingInstanceException(name);
        } else {
           return instance;
        }
    }
  }
}
