package app.imageload;

import android.os.Bundle;

/** The event bundles of reminder pictures. */
public final class BundleFactory {
    /** One picture load of a reminder: its id, the picture's address, 1 when it loaded and 0 when not. */
    public static Bundle imageLoadBundle(long id, String url, int loaded) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        bundle.putString("url", url);
        bundle.putInt("loaded", loaded);
        return bundle;
    }
}
