package app.ads.attribution;

import android.app.Application;

/**
 * Stand-in for the attribution SDK's entry (the SDK is not served): setup and init keep what they
 * are given; nothing is sent.
 */
public final class AttributionHelper {
    public static String channelKey;
    public static int storeType;
    public static String appId;
    public static AttributionContext context;

    public static void setup(Application application, String key, int type) {
        channelKey = key;
        storeType = type;
    }

    public static void init(Application application, String id, boolean debug, AttributionContext attributionContext) {
        appId = id;
        context = attributionContext;
    }
}
