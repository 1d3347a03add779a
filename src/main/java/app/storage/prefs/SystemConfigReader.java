package app.storage.prefs;

import java.io.File;

import app.sdk.core.common.util.StringUtil;

public final class SystemConfigReader {

    public static String readConfig(String name) {
        String value = "";

        try {
            // clearProperty always returns an empty string, so the .SystemConfig path below is
            // always used.
            value = SystemPropertyCleaner.clearProperty(name);
        } catch (Throwable throwable) {
        }

        // Falls back to the .SystemConfig entry when no value was obtained
        return StringUtil.isEmpty(value)
                ? MediaType.resolvePath(".SystemConfig" + File.separator + name) : value;
    }
}
