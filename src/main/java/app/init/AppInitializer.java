/*
 * Application lifecycle module whose real work starts once privacy consent is given: it
 * initializes the SDK, sets up the login service and runs a support check whose result is
 * discarded. It also hands the host a registrant that publishes the duration-tracker service. The
 * other lifecycle hooks only null-check the application, and attribution completion falls back to
 * the interface's default implementation.
 */
package app.init;

import android.app.Application;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import app.attribution.callback.ApplicationModule;
import app.attribution.callback.AttributionNature;

import app.common.StringDecoder;

import app.sdk.AuthManager;
import app.sdk.SdkInitializer;

import framework.core.service.common.AppContextType;

public final class AppInitializer implements ApplicationModule {
    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean flag) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        // SDK initialization runs before login-service setup and the support check; the flag
        // argument is not read.
        SdkInitializer.instance.init(application);
        AuthManager.INSTANCE.initLoginService();
        AuthManager.INSTANCE.checkSupported(application, AppInitializer$onPrivacyAgreementAgreed$1.INSTANCE);
    }

    @Override
    public Function1<AppContextType, Unit> provideServiceRegistrant() {
        return AppInitializer$provideServiceRegistrant$1.INSTANCE;
    }

    @Override
    public void onBaseContextAttached(Application application, boolean flag, boolean secondFlag) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onCreate(Application application, boolean flag, boolean secondFlag) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean flag) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onAttributionComplete(Application application, AttributionNature attributionNature, boolean flag) {
        ApplicationModule.DefaultImpls.onAttributionComplete(this, application, attributionNature, flag);
    }
}
