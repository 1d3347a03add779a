/*
 * Declares key-based lookups that return typed Preference handles for int, string and long values,
 * a Locator that fetches the registered implementation from the AppContextType service map, and
 * static bridges that fill in a default key when a caller leaves it out. The Locator reads the map
 * under the shared lock and throws MissingInstanceException if no matching instance is found.
 */
package app.privacy.services;

import java.util.concurrent.locks.Lock;

import app.common.StringDecoder;
import app.settings.IntValue;
import app.settings.LongValue;
import app.settings.Preference;
import app.settings.StringValue;
import framework.core.service.common.AppContextType;
import framework.core.service.common.MissingInstanceException;

public interface ResourceLookup {
    Locator LOCATOR = Locator.locator;

    Preference<IntValue> findNumber(String str);

    Preference<StringValue> findString(String str);

    Preference<IntValue> findText(String str);

    Preference<LongValue> findLong();

    public static final class Locator {
        public static final Locator locator = new Locator();

        public final ResourceLookup getInstance() {
            Lock lock = AppContextType.instance.getLock();
            lock.lock();
            ResourceLookup resourceLookup;
            try {
                Object instance = AppContextType.instance.getServices().get(ResourceLookup.class);
                // An entry stored under this key that does not implement ResourceLookup is treated
                // as absent rather than causing a cast error.
                if (!(instance instanceof ResourceLookup)) {
                    instance = null;
                }
                resourceLookup = (ResourceLookup) instance;
            } finally {
                lock.unlock();
            }
            if (resourceLookup == null) {
                String name = ResourceLookup.class.getName();
                throw new MissingInstanceException(name);
            }
            return resourceLookup;
        }
    }

    // Bridges for calls that leave out arguments; each set bit in mask selects a default value.
    public final static class DefaultImpls {
        public static Preference findText$default(ResourceLookup resourceLookup, String str, int mask, Object obj) {
            // Any non-null trailing argument is rejected with UnsupportedOperationException before
            // the mask is read.
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(""));
            }
            // Bit value 1 marks the key as left out: mask 1 replaces str with the decoded default,
            // while mask 0 passes the caller's str through unchanged.
            if ((mask & 1) != 0) {
                str = StringDecoder.decode("");
            }
            return resourceLookup.findText(str);
        }

        public static Preference findNumber$default(ResourceLookup resourceLookup, String str, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(""));
            }
            if ((mask & 1) != 0) {
                str = StringDecoder.decode("");
            }
            return resourceLookup.findString(str);
        }

        public static Preference findLong$default(ResourceLookup resourceLookup, String str, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(""));
            }
            if ((mask & 1) != 0) {
                str = StringDecoder.decode("");
            }
            return resourceLookup.findNumber(str);
        }
    }
}
