/*
 * Response parser for requestOrder: after a null check it delegates to VipRequester.parseToken, so
 * the order call yields the token only when the response signature verifies, and null otherwise.
 */
package app.info3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.StringDecoder;

public final class TokenMapper extends Lambda<String> implements Function1<Object, String> {
    public static final TokenMapper INSTANCE = new TokenMapper();

    public TokenMapper() {
        super(1);
    }

    @Override
    public final String invoke(Object p1) {
        Intrinsics.checkNotNullParameter(p1, StringDecoder.decode("Chg="));
        return VipRequester.access$parseToken(VipRequester.INSTANCE, p1);
    }
}
