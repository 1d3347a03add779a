package app.service;

import android.app.Application;

/** Stand-in for the usage-collection SDK's activity tracker (not served): tracks nothing. */
public final class LifecycleTracker {
    public static boolean registered;

    public static void register(Application application) {
        registered = true;
    }
}
