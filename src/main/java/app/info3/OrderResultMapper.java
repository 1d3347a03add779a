/*
 * Response parser for fetchOrders. The shared INSTANCE rejects a null response, then delegates to
 * VipRequester.parseOrderResult, so a failed signature check or a non-object response reaches the
 * caller as null.
 */
package app.info3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.StringDecoder;
import app.io.codec.ListHolder;
import trade.cleanup.matrices.ixdezo.api.VipOrder;

public final class OrderResultMapper extends Lambda<ListHolder<VipOrder>> implements Function1<Object, ListHolder<VipOrder>> {
    public static final OrderResultMapper INSTANCE = new OrderResultMapper();

    public OrderResultMapper() {
        super(1);
    }

    @Override
    public final ListHolder<VipOrder> invoke(Object p1) {
        Intrinsics.checkNotNullParameter(p1, StringDecoder.decode("Chg="));
        return VipRequester.access$parseOrderResult(VipRequester.INSTANCE, p1);
    }
}
