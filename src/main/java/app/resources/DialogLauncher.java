/*
 * Gives a single shared LifecycleHandler whose start callback rejects a null context and then
 * opens DocumentCleanActivity through its launcher; SdkInitializer registers INSTANCE.
 */
package app.resources;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;
import app.privacy.services.LifecycleHandler;
import defPackage.DocumentCleanActivity;

public final class DialogLauncher implements LifecycleHandler {

    public static final DialogLauncher INSTANCE = new DialogLauncher();

    @Override
    public void onStart(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // This uses Kotlin's default-argument call form: the launcher object comes first, and mask
        // 2 is passed with a null slot and a null marker.
        DocumentCleanActivity.Launcher.startDefault(DocumentCleanActivity.launcher, context, null, 2, null);
    }
}
