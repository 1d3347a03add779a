package app.env.probe.device;

import android.content.Context;

/** Names derived from the app's package. */
public final class PackageTokens {
    private PackageTokens() {
    }

    /** The preferences file the device facts are kept in. */
    public static String getPackageToken(Context context) {
        return context.getPackageName() + "_device";
    }
}
