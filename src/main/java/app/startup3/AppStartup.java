/*
 * Plugs this module into the application lifecycle through ApplicationModule callbacks. The
 * base-context, create and privacy hooks do nothing, and attribution completion falls back to the
 * interface's default body. provideServiceRegistrant hands the host the shared ServiceRegistrant,
 * which the host later invokes with an AppContextType to register ContextInitializer as the
 * Initializer service.
 */
package app.startup3;

import android.app.Application;

import androidx.annotation.NonNull;

import app.attribution.callback.ApplicationModule;
import app.attribution.callback.AttributionNature;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import framework.core.service.common.AppContextType;

public final class AppStartup implements ApplicationModule {
    @Override
    public void onBaseContextAttached(@NonNull Application app,
                                     boolean isMainProcess,
                                     boolean inTestScenario) {
    }

    @Override
    public void onCreate(@NonNull Application app,
                        boolean isMainProcess,
                        boolean inTestScenario) {
    }

    @NonNull
    @Override
    public Function1<AppContextType, Unit> provideServiceRegistrant() {
        // The same singleton is returned on every call, so callers share one stateless function
        // object.
        return ServiceRegistrant.INSTANCE;
    }

    @Override
    public void onAttributionComplete(@NonNull Application app,
                                      @NonNull AttributionNature nature,
                                      boolean inTestScenario) {
        // Java classes do not inherit Kotlin interface default bodies, so the default is reached
        // explicitly through the generated DefaultImpls class.
        ApplicationModule.DefaultImpls.onAttributionComplete(this, app, nature, inTestScenario);
    }

    @Override
    public void onPrivacyAgreementAgreed(@NonNull Application app,
                                       boolean inTestScenario) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(@NonNull Application app,
                                                                   boolean inTestScenario) {
    }
}
