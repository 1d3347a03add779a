/*
 * Decodes one string through StringDecoder once, at class initialisation, and getValue hands out
 * that cached result.
 */
package app.main.feature.startup.strings;

import app.common.StringDecoder;

public final class Strings2 {

    public static final String value;
    static {
        String decode = StringDecoder.decode(
            "");
        value = decode;
    }

    public static final String getValue() {
        return value;
    }
}
