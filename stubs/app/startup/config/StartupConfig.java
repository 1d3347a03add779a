package app.startup.config;

import app.cache.BaseCacheManager;

/** Stand-in for the ads SDK's start-up config (the SDK is not served): what StartupModule answers. */
public interface StartupConfig {
    BaseCacheManager getCache();

    String getKey();

    int getCount();
}
