package app.io.codec;

import app.common.StringDecoder;
import CleanerHelper.runtime.checks.NullChecks;

public final class CodecException extends Exception {
    public CodecException(int code, String message) {
        this(message);
        NullChecks.checkNotNull((Object) message, StringDecoder.decode( ""));
    }
    public CodecException(String message) {
        super();
        NullChecks.checkNotNull((Object) message, StringDecoder.decode( ""));
    }
}
