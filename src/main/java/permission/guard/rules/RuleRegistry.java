/*
 * Process-wide singleton holding a map from permission key to PermissionListener. The nested
 * Holder class creates the instance when it is first loaded, and removeRule drops a key's listener
 * from the plain HashMap.
 */
package permission.guard.rules;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

import app.permission.PermissionListener;

@SuppressLint("LongLogTag")
public final class RuleRegistry {
    public static final class Holder {
        public static final RuleRegistry INSTANCE = new RuleRegistry();

        public static RuleRegistry getInstance() {
            return INSTANCE;
        }
    }

    public final Map<String, PermissionListener> rules = new HashMap<>();


    private RuleRegistry() {
    }

    public void removeRule(String permission) {
        rules.remove(permission);
    }
}
