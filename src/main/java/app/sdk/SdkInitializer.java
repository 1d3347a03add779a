package app.sdk;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.io.codec.ApiClient;

public final class SdkInitializer {

    public static final SdkInitializer instance = new SdkInitializer();

    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, app.common.StringDecoder.decode(""));

        ApiClient.setExtraProvider(SdkInitializer$1.INSTANCE);

        CallbackStore.setCallback(context, new SdkInitializer$2());
    }

}
