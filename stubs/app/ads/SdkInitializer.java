package app.ads;

import android.app.Application;

import app.startup.config.StartupConfig;

/**
 * Stand-in for the ads SDK's entry (the SDK is not served): init keeps the application and the
 * config StartupModule hands it, and shows no ads.
 */
public final class SdkInitializer {
    public static Application application;
    public static StartupConfig config;

    public static void init(Application app, StartupConfig startupConfig) {
        application = app;
        config = startupConfig;
    }
}
