package app.sdk.core.info.oaid;

import android.content.Context;
import android.os.Build;

import app.identity.oaid.NubiaOaidProvider;
import app.info.ContextStringProvider;

/** Picks the device maker's advertising-id (OAID) provider; null for makers without one here. */
public final class CrashLogManager {
    private CrashLogManager() {
    }

    public static ContextStringProvider themeAttrs(Context context) {
        if ("nubia".equalsIgnoreCase(Build.MANUFACTURER)) {
            return new NubiaOaidProvider();
        }
        return null;
    }
}
