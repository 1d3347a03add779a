/*
 * Plugs the privacy module into application lifecycle callbacks: attribution completion defers to
 * the interface's default body, the attach, create and agreement callbacks do nothing, and
 * provideServiceRegistrant hands ProviderRegistrant to the framework so it can register the
 * Preparer service.
 */
package app.privacy;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import framework.core.service.common.AppContextType;

import app.attribution.callback.ApplicationModule;
import app.attribution.callback.AttributionNature;

public final class PrivacyLifecycleHook implements ApplicationModule {
    @Override
    public void onAttributionComplete(Application context, AttributionNature nature, boolean isAppFirstLaunch) {
        // The Kotlin interface's DefaultImpls must be called explicitly, because a Java class
        // implementing it does not inherit its default bodies.
        ApplicationModule.DefaultImpls.onAttributionComplete(this, context, nature, isAppFirstLaunch);
    }

    @Override
    public void onBaseContextAttached(Application context, boolean isColdStart, boolean isMainProcess) {
    }

    @Override
    public void onCreate(Application context, boolean isColdStart, boolean isMainProcess) {
    }

    @Override
    public void onPrivacyAgreementAgreed(Application context, boolean isAppFirstLaunch) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application context, boolean isAppFirstLaunch) {
    }

    @Override
    public Function1<AppContextType, Unit> provideServiceRegistrant() {
        // Every caller gets the same function object; invoking it registers the launcher.
        return ProviderRegistrant.INSTANCE;
    }
}
