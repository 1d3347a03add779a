/*
 * Turns a raw payment response into a CacheEntry for requestPayment. The shared INSTANCE is handed
 * to ApiClient.request as its parser; it rejects a null response, then delegates to
 * VipRequester.parseCacheEntry through its static bridge.
 */
package app.info3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.StringDecoder;

public final class CacheEntryMapper extends Lambda<CacheEntry> implements Function1<Object, CacheEntry> {
    public static final CacheEntryMapper INSTANCE = new CacheEntryMapper();

    public CacheEntryMapper() {
        super(1);
    }

    @Override
    public final CacheEntry invoke(Object p1) {
        Intrinsics.checkNotNullParameter(p1, StringDecoder.decode("Chg="));
        return VipRequester.access$parseCacheEntry(VipRequester.INSTANCE, p1);
    }
}
