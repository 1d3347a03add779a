package app.service;

import app.collect.api.UsageSource;

/** Stand-in for the usage-collection service's state (the SDK is not served): the settings source. */
public final class ScanController {
    public static final ScanController instance = new ScanController();
    public volatile UsageSource usage;

    public static ScanController getInstance() {
        return instance;
    }

    public UsageSource getUsage() {
        return usage;
    }
}
