package app.info3;

import android.content.res.Resources;

import java.util.Locale;

/* The locale the device is set to. */
public final class CrashLogManager {
    public static Locale getLocale() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }
}
