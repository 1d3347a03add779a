/*
 * Application lifecycle module for this package whose only real job is service registration. Most
 * lifecycle callbacks are empty, and attribution completion falls through to the interface's
 * default behaviour. The framework obtains the registrant through provideServiceRegistrant and
 * invokes it with its context, which registers the fragment provider.
 */
package app.clipboard.dialog;

import android.app.Application;

import app.attribution.callback.ApplicationModule;
import app.attribution.callback.AttributionNature;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import framework.core.service.common.AppContextType;

public final class AppInitializer  implements ApplicationModule {

    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isPrivacyAgreened) {
    }

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean isPrivacyAgreened) {
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {
    }

    @Override
    public void onAttributionComplete(Application application, AttributionNature attributionNature, boolean isMainProcess) {
        // Delegates to the interface's DefaultImpls, the static holder for the default body of a
        // Kotlin interface method.
        ApplicationModule.DefaultImpls.onAttributionComplete(this, application, attributionNature, isMainProcess);

    }

    @Override
    public Function1<AppContextType, Unit> provideServiceRegistrant() {
        // Returns the shared singleton rather than a new lambda, so repeated calls yield the
        // identical function.
        return AppInitializer$1.INSTANCE;
    }
}
