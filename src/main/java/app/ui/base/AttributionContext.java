/*
 * Connects this module to the application's start-up callbacks. When the base context is attached
 * it dispatches a log initializer, and when the privacy agreement is accepted it records agreement
 * for the application. Attribution completion and the service registrant go to the interface's
 * shared defaults. onCreate and the disagreement callback do nothing.
 */
package app.ui.base;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.attribution.callback.ApplicationModule;
import app.attribution.callback.AttributionNature;
import app.cache.sdk.log.LogDispatcher;
import app.cache.sdk.log.LogInitializer;
import framework.core.service.common.AppContextType;

public final class AttributionContext implements ApplicationModule {

    @Override
    public void onBaseContextAttached(Application application, boolean isInMultiProcess, boolean isMainProcess) {
        LogDispatcher.dispatch(new LogInitializer());
    }

    @Override
    public void onCreate(Application application, boolean isInMultiProcess, boolean isMainProcess) {

    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {
        app.core.ui.base.agreement.Agreement.Companion.agree(application);
    }

    @Override
    public void onAttributionComplete(Application application, AttributionNature nature, boolean willExecuteCallback) {
        // Delegates to the shared default helper, so this module acts like one that does not
        // override the callback.
        ApplicationModule.ApplicationModuleKt.onAttributionCompleteDefault(this, application, nature, willExecuteCallback);
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {

    }

    @Override
    public Function1<AppContextType, Unit> provideServiceRegistrant() {
        return ApplicationModule.DefaultImpls.provideServiceRegistrant(this);
    }
}
