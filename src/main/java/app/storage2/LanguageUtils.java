/*
 * Builds a short language tag from the default locale: the language lowercased with Locale.ROOT,
 * with "-tw" appended when the country code is TW in any case.
 */
package app.storage2;

import android.text.TextUtils;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class LanguageUtils {
    public static final String getLocaleTag() {
        String country;
        String lang;
        String suffix = null;
        try {
            lang = Locale.getDefault().getLanguage();
        } catch (Exception exception) {
            lang = null;
        }

        try {
            country = Locale.getDefault().getCountry();
        } catch (Exception exception2) {
            country = null;
        }
        if (TextUtils.isEmpty(lang)) {
            return null;
        }

        // Only this country gets a suffix: zh with TW gives zh-tw, zh with CN gives zh, and an
        // empty language gives null.
        if (StringsKt.equals("tw", country, true)) {
            suffix = "tw";
        }

        String tag = lang.toLowerCase(Locale.ROOT);
        if (!TextUtils.isEmpty(suffix)) {
            return tag + '-' + suffix;
        }
        return tag;
    }
}
