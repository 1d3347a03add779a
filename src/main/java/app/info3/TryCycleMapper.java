/*
 * Response parser for fetchCycle. The shared INSTANCE rejects a null response and delegates to
 * VipRequester.parseTryCycle, which maps a JSON object to a TryCyclePayDate and returns null for
 * any other response type.
 */
package app.info3;

import trade.cleanup.matrices.ixdezo.api.TryCyclePayDate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.StringDecoder;

public final class TryCycleMapper extends Lambda<TryCyclePayDate> implements Function1<Object, TryCyclePayDate> {
    public static final TryCycleMapper INSTANCE = new TryCycleMapper();

    public TryCycleMapper() {
        super(1);
    }

    @Override
    public final TryCyclePayDate invoke(Object p1) {
        Intrinsics.checkNotNullParameter(p1, StringDecoder.decode("Chg="));
        return VipRequester.access$parseTryCycle(VipRequester.INSTANCE, p1);
    }
}
