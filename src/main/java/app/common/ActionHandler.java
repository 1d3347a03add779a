/*
 * Application module whose service registrant fills the shared service registry: running it first
 * delegates to ActionHandler$1 for the ResourceLookup entry, then maps TextProvider to PolicyText.
 * bind forwards a privacy activity and its binding to a ViewBinder for status bar setup. The
 * lifecycle callbacks do nothing except attribution completion, which uses the interface's
 * default.
 */
package app.common;

import defPackage.PrivacyActivity;

import app.ui.progress.ProgressBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import framework.core.service.common.AppContextType;

import android.app.Application;

import app.attribution.callback.ApplicationModule;
import app.attribution.callback.AttributionNature;
import app.dialog2.PolicyText;
import app.privacy.services.TextProvider;

public final class ActionHandler implements ApplicationModule {
    public static final ActionHandler INSTANCE = new ActionHandler();
    public final ViewBinder binder = new ViewBinder();

    /**
     * The PrivacyActivity is passed where ViewBinder expects a BaseSettingsFragment, so it must be
     * one.
     */
    public void bind(PrivacyActivity privacyActivity, ProgressBinding progressBinding) {
        Intrinsics.checkNotNullParameter(privacyActivity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(progressBinding, StringDecoder.decode(""));
        this.binder.bind(privacyActivity, progressBinding);
    }

    public final Function1<AppContextType, Unit> getAction() {
        return ActionHandler$1.INSTANCE;
    }

    // The privacy screen's module: its registrant puts the ResourceLookup into the registry.
    @Override
    public Function1<AppContextType, Unit> provideServiceRegistrant() {
        // The two puts run under separate lock sections, so another holder of the lock can run
        // between the ResourceLookup and TextProvider registrations.
        return registry -> {
            getAction().invoke(registry);
            // The privacy dialog's policy addresses, for the pages that open them.
            registry.getLock().lock();
            try {
                AppContextType.instance.getServices().put(TextProvider.class, PolicyText.INSTANCE);
            } finally {
                registry.getLock().unlock();
            }
            return Unit.INSTANCE;
        };
    }

    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean hasAgreed) {
    }

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean hasAgreed) {
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {
    }

    @Override
    public void onAttributionComplete(Application application, AttributionNature attribution, boolean isMainProcess) {
        // Hands the call to the default implementation supplied with ApplicationModule.
        ApplicationModule.ApplicationModuleKt.onAttributionCompleteDefault(this, application, attribution, isMainProcess);
    }
}
