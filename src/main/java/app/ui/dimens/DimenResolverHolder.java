/*
 * Holds one FlagWriter built during class initialization; enable() stores true under a decoded key
 * through SpUtil.get(), and calling it again rewrites the same value.
 */
package app.ui.dimens;

import util.data.local.sp.SpUtil;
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
            SpUtil.get().putBoolean(StringDecoder.decode(""), true);
        }
    }
}
