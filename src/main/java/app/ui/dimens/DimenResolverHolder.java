package app.ui.dimens;

import app.ixdezo.helper.PrefsHolder;
import app.common.StringDecoder;

public final class DimenResolverHolder {

    public static final FlagWriter instance;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        instance = new FlagWriter();
    }

    public static final class FlagWriter {

        public FlagWriter() {
        }

        public final void enable() {
            PrefsHolder.prefs.putBoolean(StringDecoder.decode(""), true);
        }
    }
}
