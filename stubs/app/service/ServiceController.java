package app.service;

import android.app.Application;

import app.collect.api.UsageSource;

/**
 * Stand-in for the usage-collection service (the SDK is not served): start makes the app's
 * settings source from its class and hands it to ScanController; nothing is collected.
 */
public final class ServiceController {
    public static void start(Application application, Class<? extends UsageSource> sourceClass) {
        try {
            ScanController.getInstance().usage = sourceClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
