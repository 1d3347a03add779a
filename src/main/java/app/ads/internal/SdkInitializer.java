/*
 * A singleton ResetHandler whose reset checks that the context is non-null and then launches
 * ObtaDexActivity through its companion's start$default helper.
 */
package app.ads.internal;

import android.content.Context;

import defPackage.ObtaDexActivity;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;
import app.privacy.services.ResetHandler;

public final class SdkInitializer implements ResetHandler {
    public static final SdkInitializer INSTANCE = new SdkInitializer();

    @Override
    public void reset(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        ObtaDexActivity.Companion.start$default(ObtaDexActivity.Companion, context, null, 2, null);
    }
}
