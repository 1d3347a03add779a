/*
 * Contract for supplying host-app identity and build details: id, name, channel, package,
 * signature, permissions, version, minimum SDK and debug flag.
 */
package app.cache.util;

import java.util.List;

public interface ChildSectionAdapter {
    String getAppId();

    String getAppName();

    String getChannel();

    String getExtra();

    int getMinSdk();

    String getPackageName();

    List<String> getPermissions();

    String getSignature();

    String getTag();

    String getVersionName();

    boolean isDebuggable();
}
