/*
 * Builds the request body for fetchGroups. ApiClient.request passes a JSONObject to invoke, which
 * casts it and has fill add one field taken from LocalStrings.getText2, then returns Unit because
 * the body is changed in place.
 */
package app.info3;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.StringDecoder;
import app.init.LocalStrings;

public final class ChannelFiller extends Lambda implements Function1 {
    public static final ChannelFiller INSTANCE = new ChannelFiller();

    public ChannelFiller() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        fill((JSONObject) obj);
        return Unit.INSTANCE;
    }

    public final void fill(JSONObject json) {
        // JSONObject.put declares the checked JSONException, which invoke cannot declare, so every
        // failure here is rethrown as is through sneakyThrow instead of being wrapped.
        try {
            Intrinsics.checkNotNullParameter(json, StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), LocalStrings.INSTANCE.getText2());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
