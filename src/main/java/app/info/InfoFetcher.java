package app.info;

import android.content.Context;
import android.os.Looper;
import app.sdk.core.info.oaid.CrashLogManager;

/**
 * Lazily creates a provider once and asks it for a string.
 */
public class InfoFetcher {

    public static ContextStringProvider provider;

    public static boolean initialized;

    /**
     * Returns the provider's string for the context, or null when no provider exists or it fails.
     * Must not be called from the main thread.
     *
     * @param context context
     * @return the provided string or null
     */
    public static synchronized String fetch(Context context) {
        if (context == null) {
            throw new RuntimeException("Context is null");
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }
        // The provider is created lazily on the first fetch, not when the class loads.
        InfoFetcher.initProvider(context);
        if (provider != null) {
            try {
                return provider.provide(context);
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    public static void initProvider(Context context) {
        // The flag is set even when the factory returns null, so a missing provider is never
        // retried and every later fetch returns null.
        if (InfoFetcher.provider == null && !initialized) {
            synchronized (InfoFetcher.class) {
                if (InfoFetcher.provider == null && !initialized) {
                    InfoFetcher.provider = CrashLogManager.themeAttrs(context);
                    initialized = true;
                }
            }
        }
    }

}
