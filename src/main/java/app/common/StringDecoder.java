package app.common;

import app.crypto.strings.StringDecryptor;

/* Decrypts the obfuscated string constants of this package. */
public final class StringDecoder {
    public static final StringDecryptor decryptor = new StringDecryptor();

    public static String decode(String str) {
        return decryptor.decrypt(str, "STRING_KEY_PLACEHOLDER");
    }
}
