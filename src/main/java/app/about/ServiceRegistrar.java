/*
 * Registers the MainFeatureBridge singleton as the SettingsProvider service when the application's
 * service registrant runs. The registrant is a function over an AppContextType. It takes that
 * context's lock, writes into the services map of the shared AppContextType.instance, and unlocks
 * in a finally block. Every lifecycle hook is empty except attribution completion, which defers to
 * the interface's default.
 */
package app.about;

import android.app.Application;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.attribution.callback.ApplicationModule;
import app.attribution.callback.AttributionNature;
import app.privacy.services.SettingsProvider;
import framework.core.service.common.AppContextType;

public final class ServiceRegistrar implements ApplicationModule {

    @Override
    public Function1<AppContextType, Unit> provideServiceRegistrant() {
        return (context) -> {
            SettingsProvider remoteService = MainFeatureBridge.INSTANCE;
            // When the bridge is null, this module registers nothing under SettingsProvider.
            if (remoteService != null) {
                Lock lock = context.getLock();
                lock.lock();
                // The try/finally releases the lock even if put throws.
                try {
                    AppContextType.instance.getServices().put(SettingsProvider.class, remoteService);
                } finally {
                    lock.unlock();
                }

            }
            Unit returnUnit = Unit.INSTANCE;
            return returnUnit;
        };
    }

    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isInstantApp) {
    }

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean isInstantApp) {
    }

    @Override
    public void onAttributionComplete(Application application, AttributionNature nature, boolean isInstantApp) {
        ApplicationModule.ApplicationModuleKt.onAttributionCompleteDefault(this, application, nature, isInstantApp);
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isInstantApp) {
    }
}
