/*
 * Hooks app-wide work into the application lifecycle through the ApplicationModule callbacks. Most
 * callbacks only check that their Application argument is non-null. onCreate also builds and
 * registers an ImageNotifier, but only in the main process. onAttributionComplete hands off to the
 * interface's default implementation. provideServiceRegistrant returns a function that, when
 * invoked, stores the SdkInitializer singleton in the shared service map under ResetHandler.class.
 */
package app.ads.internal;

import android.app.Application;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import framework.core.service.common.AppContextType;

import app.common.StringDecoder;
import app.image.notification.ImageNotifier;
import app.privacy.services.ResetHandler;
import app.attribution.callback.ApplicationModule;
import app.attribution.callback.AttributionNature;

public final class PluginAdapter implements ApplicationModule {
    @Override
    public void onBaseContextAttached(Application application, boolean mainProcess, boolean isOnMainThread) {
        // checkNotNullParameter throws when application is null; apart from that check this
        // callback does nothing.
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onCreate(Application application, boolean mainProcess, boolean isOnMainThread) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        // The picture reminders' receiver, registered while the app runs.
        if (mainProcess) {
            // Other processes skip this, so only the main process creates and registers a notifier
            // from this callback.
            new ImageNotifier(application, ImageNotifier.SOURCE).register();
        }
    }

    @Override
    public void onAttributionComplete(Application application, AttributionNature nature, boolean isOnMainThread) {
        // No behaviour of its own: it forwards to the interface's DefaultImpls and passes this
        // adapter as the receiver.
        ApplicationModule.DefaultImpls.onAttributionComplete(this, application, nature, isOnMainThread);
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isInAgreePrivacyAgreementWindow) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isInUserReject) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public Function1<AppContextType, Unit> provideServiceRegistrant() {
        return new Function1<AppContextType, Unit>() {
            public final void registerPlugin(AppContextType context) {
                Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
                SdkInitializer sdkInitializer = SdkInitializer.INSTANCE;
                // A null singleton means nothing is registered and the function still returns
                // normally.
                if (sdkInitializer != null) {
                    // the service map is only written while holding the context's lock
                    Lock lock = context.getLock();
                    lock.lock();
                    try {
                        // Keyed by the ResetHandler interface, so a lookup by that interface gets
                        // the SdkInitializer singleton.
                        AppContextType.instance.getServices().put(ResetHandler.class, sdkInitializer);
                    } finally {
                        // Unlocking in finally means a put that throws still releases the lock.
                        lock.unlock();
                    }
                }
            }

            @Override
            public Unit invoke(AppContextType obj) {
                // Returning Unit.INSTANCE meets the Function1 contract that a Kotlin
                // Unit-returning function expects.
                registerPlugin(obj);
                return Unit.INSTANCE;
            }
        };
    }
}
