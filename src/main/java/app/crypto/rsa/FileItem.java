/*
 * Switches the locale of an Android Resources object in place and reports whether it did.
 */
package app.crypto.rsa;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import app.common.StringDecoder;

import java.util.Locale;

public class FileItem {
    public static boolean applyLocale(Resources resources, Locale locale) {
        if (locale == null) {
            return false;
        }
        try {
            // The default-locale check compares identity, so an equal but separate Locale instance
            // is still applied; an empty language or any exception yields false.
            if (TextUtils.isEmpty(locale.getLanguage()) || Locale.getDefault() == locale) {
                return false;
            }
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.locale = locale;
            // Layout direction is set only above API 17.
            if (Build.VERSION.SDK_INT > 17) {
                configuration.setLayoutDirection(locale);
            }
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    static {
        // The decoded result is discarded.
        StringDecoder.decode("");
    }
}
