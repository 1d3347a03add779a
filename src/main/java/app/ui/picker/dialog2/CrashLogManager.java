/*
 * Plugs into the app as an ApplicationModule whose one real effect is handing out
 * ServiceRegistrant, which registers ContextStarter as the SetupHandler service. Attribution
 * completion goes to the interface's default handling, and the other lifecycle callbacks only
 * reject a null Application.
 */
package app.ui.picker.dialog2;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.attribution.callback.ApplicationModule;
import app.attribution.callback.AttributionNature;
import app.common.StringDecoder;
import framework.core.service.common.AppContextType;

public final class CrashLogManager implements ApplicationModule {
    public CrashLogManager() {
    }

    @Override
    public Function1<AppContextType, Unit> provideServiceRegistrant() {
        // Returns the shared registrant itself, and invoking it with an AppContextType performs
        // the registration.
        return ServiceRegistrant.INSTANCE;
    }

    @Override
    public void onAttributionComplete(Application application, AttributionNature attributionNature, boolean z) {
        // Forwards every argument unchanged to the default in ApplicationModuleKt and adds no
        // behaviour of its own.
        ApplicationModule.ApplicationModuleKt.onAttributionCompleteDefault(this, application, attributionNature, z);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean z, boolean z2) {
        // The boolean flags are ignored here and in the callbacks below.
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onCreate(Application application, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean z) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean z) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }
}
