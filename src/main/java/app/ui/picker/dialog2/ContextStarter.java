/*
 * Implements SetupHandler by opening VideoCleanActivity: setup rejects a null context through the
 * Kotlin intrinsic check, then passes it to the companion's start method. ServiceRegistrant
 * installs the shared INSTANCE as the service.
 */
package app.ui.picker.dialog2;

import android.content.Context;

import defPackage.VideoCleanActivity;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;
import app.privacy.services.SetupHandler;

public final class ContextStarter implements SetupHandler {
    public static final ContextStarter INSTANCE = new ContextStarter();

    @Override // app.privacy.services.SetupHandler
    public void setup(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        VideoCleanActivity.Companion.start(context);
    }
}
