package app.cache.util;

import java.util.List;

/**
 * What the app tells the event tracker about itself: its key and channel, build and version, and
 * the channel, id and version the tracker falls back on when the package carries none.
 */
public interface ChannelConfig {
    String getChannel();

    String getProviderName();

    boolean isDebuggable();

    String getSourceName();

    String getConfigId();

    List<String> getPermissions();

    String getConfigChannel();

    String getConfigVersion();

    String getAppKey();

    String getVersionName();

    int getVersionCode();
}
