/*
 * Context callback whose run method passes a non-null Context to the shared ContextBinder instance
 * through attach. INSTANCE is the object RegistrantCallback registers.
 */
package app.ui.layout;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import shared.ContextBinder;

import app.common.StringDecoder;
import app.privacy.services.ContextCallback;

public final class AppInitializer implements ContextCallback {
    public static final AppInitializer INSTANCE = new AppInitializer();

    @Override
    public void run(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        ContextBinder.instance.attach(context);
    }
}
