/*
 * Response parser for fetchPayInfo: it rejects a null response and delegates to
 * VipRequester.parsePageRef, which returns null unless the response signature verifies.
 */
package app.info3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.StringDecoder;

public final class PageRefMapper extends Lambda<PageRef> implements Function1<Object, PageRef> {
    public static final PageRefMapper INSTANCE = new PageRefMapper();

    public PageRefMapper() {
        super(1);
    }

    @Override
    public final PageRef invoke(Object p1) {
        Intrinsics.checkNotNullParameter(p1, StringDecoder.decode("Chg="));
        return VipRequester.access$parsePageRef(VipRequester.INSTANCE, p1);
    }
}
