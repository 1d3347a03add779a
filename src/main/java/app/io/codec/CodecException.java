/*
 * Checked exception that carries only a message, which Kotlin's parameter check requires to be
 * non-null; the two-argument constructor delegates to the message-only one.
 */
package app.io.codec;

import app.common.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class CodecException extends Exception {
    public CodecException(int code, String message) {
        this(message);
        Intrinsics.checkNotNullParameter(message, StringDecoder.decode( ""));
    }
    public CodecException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, StringDecoder.decode( ""));
    }
}
