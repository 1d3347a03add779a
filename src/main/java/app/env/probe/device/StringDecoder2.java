package app.env.probe.device;

import android.util.Base64;

import app.common.StringDecoder;

/** The app's hidden strings kept as bytes: read through the app's one decoder, StringDecoder. */
public final class StringDecoder2 {
    private StringDecoder2() {
    }

    public static String decode(byte[] bytes) {
        return StringDecoder.decode(Base64.encodeToString(bytes, Base64.NO_WRAP));
    }
}
