/*
 * Implements the ApplicationModule callbacks, forwarding attribution completion and the service
 * registrant to ApplicationModule.DefaultImpls while leaving the other four lifecycle callbacks
 * empty.
 */
package app.privacy.services;

import android.app.Application;

import app.attribution.callback.ApplicationModule;
import app.attribution.callback.AttributionNature;
import framework.core.service.common.AppContextType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivacyCallbacks implements ApplicationModule {
    @Override
    public void onAttributionComplete(Application application, AttributionNature attributionNature, boolean z) {
        // Passes this module along so the interface's default behavior runs with the same
        // arguments.
        ApplicationModule.DefaultImpls.onAttributionComplete(this, application, attributionNature, z);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean z, boolean z2) {
    }

    @Override
    public void onCreate(Application application, boolean z, boolean z2) {
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean z) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean z) {
    }

    @Override
    public Function1<AppContextType, Unit> provideServiceRegistrant() {
        // The returned function over AppContextType is whatever the interface's default produces
        // for this module.
        return ApplicationModule.DefaultImpls.provideServiceRegistrant(this);
    }
}
