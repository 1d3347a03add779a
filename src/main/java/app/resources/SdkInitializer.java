/*
 * Plugs into the application module callbacks. Attribution completion defers to the interface's
 * default helper. The base-context, create and privacy-agreement callbacks only reject a null
 * application. provideServiceRegistrant returns a function that installs DialogLauncher.INSTANCE
 * in the shared service map under the LifecycleHandler class key, and the caller of that function
 * supplies the AppContextType whose lock guards the write.
 */
package app.resources;

import android.app.Application;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.attribution.callback.ApplicationModule;
import app.attribution.callback.AttributionNature;
import app.privacy.services.LifecycleHandler;
import framework.core.service.common.AppContextType;

public final class SdkInitializer implements ApplicationModule {

    @Override
    public void onAttributionComplete(Application application, AttributionNature nature, boolean skipGaid) {
        ApplicationModule.ApplicationModuleKt.onAttributionCompleteDefault(this, application, nature, skipGaid);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean z, boolean z2) {
        // The two boolean flags are ignored; the only effect is the non-null check on application.
        Intrinsics.checkNotNullParameter(application, app.common.StringDecoder.decode(""));
    }

    @Override
    public void onCreate(Application application, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(application, app.common.StringDecoder.decode(""));
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean z) {
        Intrinsics.checkNotNullParameter(application, app.common.StringDecoder.decode(""));
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean z) {
        Intrinsics.checkNotNullParameter(application, app.common.StringDecoder.decode(""));
    }

    // Registers DialogLauncher as the LifecycleHandler while holding the context's lock.
    @Override
    public Function1<AppContextType, Unit> provideServiceRegistrant() {
        return (Function1<AppContextType, Unit>) (AppContextType attributionContext) -> {
                Intrinsics.checkNotNullParameter(attributionContext, app.common.StringDecoder.decode(""));
                DialogLauncher dialogLauncher = DialogLauncher.INSTANCE;
                if (dialogLauncher != null) {
                    // The lock comes from the supplied context, while the map is reached through
                    // AppContextType.instance. The unlock sits in finally, so an exception from
                    // put cannot leave the lock held.
                    Lock lock = attributionContext.getLock();
                    lock.lock();
                    try {
                        AppContextType.instance.getServices().put(LifecycleHandler.class, dialogLauncher);
                    } finally {
                        lock.unlock();
                    }
                }
                return Unit.INSTANCE;
            };
    }
}
