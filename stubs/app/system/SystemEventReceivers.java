package app.system;

import android.content.Context;

/**
 * Stand-in for the system-event library (not served, its receivers are not in the tree):
 * register only notes that it was asked.
 */
public final class SystemEventReceivers {
    public static boolean registered;

    public static void register(Context context) {
        registered = true;
    }
}
