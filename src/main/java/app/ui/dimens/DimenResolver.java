package app.ui.dimens;

import android.content.Context;

import app.init.ColorIds;
import app.common.StringDecoder;

public class DimenResolver {

    public static int resolveDimen(Context context) {
        int fallback = context.getResources().getDimensionPixelSize(ColorIds.COLOR_1);

        int dimenId = context.getResources()
                .getIdentifier(StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""));

        // Prefer the looked-up resource; fall back to the bundled dimension when it is missing
        if (dimenId > 0) {
            return context.getResources().getDimensionPixelSize(dimenId);
        }

        return fallback;
    }
}
