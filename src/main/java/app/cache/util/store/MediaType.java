/*
 * Thin helpers: getMediaType forwards to NetworkInfo.getNetworkType, and generateId hashes a
 * decoded prefix joined with the current time.
 */
package app.cache.util.store;

import android.content.Context;

import app.env.probe.device.HashUtils;
import app.env.probe.net.NetworkInfo;
import app.common.StringDecoder;

public class  MediaType {

    public static int getMediaType(Context context) {
        return NetworkInfo.getNetworkType(context);
    }

    public static String generateId(Context context) {
        // The context is unused; two calls in the same millisecond yield the same id.
        return HashUtils.hashString(StringDecoder.decode("") + System.currentTimeMillis());
    }
}
