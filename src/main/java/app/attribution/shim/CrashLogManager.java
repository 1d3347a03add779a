/*
 * Application lifecycle module whose hooks do nothing beyond rejecting a null Application, except
 * onAttributionComplete, which uses the default behaviour. Its one working part is
 * provideServiceRegistrant, which returns a function that registers the current AttributionContext
 * as the EventReporter service.
 */
package app.attribution.shim;

import android.app.Application;

import app.common.StringDecoder;
import app.attribution.callback.ApplicationModule;
import app.attribution.callback.AttributionNature;
import framework.core.service.common.AppContextType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CrashLogManager implements ApplicationModule {

    @Override
    public void onAttributionComplete(Application app, AttributionNature nature, boolean isMainProcess) {
        // Defers to the interface's default implementation instead of leaving the hook empty like
        // the others.
        ApplicationModule.ApplicationModuleKt.onAttributionCompleteDefault(this, app, nature, isMainProcess);
    }

    @Override
    public void onBaseContextAttached(Application app, boolean isAttributionSdkCore, boolean isMainProcess) {
        Intrinsics.checkNotNullParameter(app, StringDecoder.decode(""));
    }

    @Override
    public void onCreate(Application app, boolean isAttributionSdkCore, boolean isMainProcess) {
        Intrinsics.checkNotNullParameter(app, StringDecoder.decode(""));
    }

    @Override
    public void onPrivacyAgreementAgreed(Application app, boolean isAttributionSdkCore) {
        Intrinsics.checkNotNullParameter(app, StringDecoder.decode(""));
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application app, boolean isAttributionSdkCore) {
        Intrinsics.checkNotNullParameter(app, StringDecoder.decode(""));
    }

    @Override
    public Function1<AppContextType, Unit> provideServiceRegistrant() {
        // Returns the shared singleton rather than creating a new function on each call.
        return ServiceRegistrant.INSTANCE;
    }
}
