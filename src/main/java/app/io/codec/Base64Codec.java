/*
 * Static wrapper over Guava's standard padded Base64 encoding; decode first rejects a null string
 * through Kotlin's null-parameter check.
 */
package app.io.codec;

import app.common.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import com.google.common.io.BaseEncoding;

public class Base64Codec {

    public final static BaseEncoding base64 = BaseEncoding.base64();

    public static byte[] decode(String data) {
        Intrinsics.checkNotNullParameter(data, StringDecoder.decode( ""));
        return base64.decode(data);
    }

    public static String encode(byte[] data) {
        return base64.encode(data);
    }
}
