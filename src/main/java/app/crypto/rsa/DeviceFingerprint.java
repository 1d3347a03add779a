/*
 * Builds a device description from OS release, default locale, model and build id joined by
 * decoded separators, then strips it to printable ASCII.
 */
package app.crypto.rsa;

import android.os.Build;

import app.common.StringDecoder;

import java.util.Locale;

public class DeviceFingerprint {
    /**
     * Null until fingerprint() first completes, so locale changes made afterwards are not
     * reflected.
     */
    public static String decryptor;

    // Keeps only printable ASCII characters.
    public static String decode(String str) {
        StringBuilder sb = new StringBuilder();
        // Newlines or accented letters, for example, are dropped; a null argument throws.
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            if (charAt >= ' ' && charAt <= '~') {
                sb.append(charAt);
            }
        }
        return sb.toString();
    }

    // Built once from OS release, locale, model and build id, then cached.
    public static synchronized String fingerprint() {
        String str = decryptor;
        if (str != null) {
            return str;
        }
        StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(""));
        String str2 = Build.VERSION.RELEASE;
        // An empty release is replaced by a decoded fallback, whereas an empty model is left out
        // while its separator stays.
        if (str2.length() <= 0) {
            str2 = StringDecoder.decode("");
        }
        stringBuilder.append(str2);
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(Locale.getDefault().toString());
        stringBuilder.append(StringDecoder.decode(""));
        str2 = Build.MODEL;
        if (0 < str2.length()) {
            stringBuilder.append(str2);
        }
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(Build.ID);
        stringBuilder.append(StringDecoder.decode(""));
        decryptor = decode(stringBuilder.toString());
        return decryptor;
    }
}
