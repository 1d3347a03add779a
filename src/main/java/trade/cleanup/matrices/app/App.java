/*
 * Serves as the Tinker ApplicationLike for the process. The constructor records the start time,
 * and the two lifecycle callbacks pass getApplication() to a ChainedAppDelegate built around this
 * object. As the ServiceLifecycleListener, it supplies the ordered module list and answers the
 * consent and attribution questions through PrivacyAgreement and SettingsProvider. It forwards the
 * remaining callbacks to the interface's Kotlin default bodies and registers the app's
 * StringProvider.
 */
package trade.cleanup.matrices.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.entry.ApplicationLike;

import java.util.Arrays;
import java.util.List;

import app.attribution.callback.ApplicationModule;
import app.attribution.callback.AttributionNature;
import app.attribution.callback.ChainedAppDelegate;
import app.attribution.callback.ServiceLifecycleListener;
import app.common.ResourceStrings;
import app.common.SettingsProvider;
import app.dialog2.PrivacyAgreement;
import app.privacy.services.PrivacyCallbacks;
import app.privacy.services.StringProvider;
import app.storage3.AttributionHandler;
import framework.core.service.common.AppContextType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The application: TinkerApplicationLikeImpl hands it the Application lifecycle, and it runs the
 * app's ApplicationModules through a ChainedAppDelegate, answering the privacy and attribution
 * questions itself.
 */
public final class App extends ApplicationLike implements ServiceLifecycleListener {
    public static final Companion Companion = new Companion();
    /**
     * The field is static so Companion can read it without an instance. It holds 0 until the
     * constructor runs, and a later construction would overwrite it.
     */
    private static long startTime;

    /**
     * The delegate is created with the field and given this object, so it exists before either
     * lifecycle callback reaches it.
     */
    public final ChainedAppDelegate<App> delegate = new ChainedAppDelegate<>(this);

    public App(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
        startTime = applicationStartElapsedTime;
    }

    public static final class Companion {
        /**
         * When the process started, in SystemClock.elapsedRealtime() time.
         */
        public long getStartTime() {
            return startTime;
        }
    }

    @Override
    public void onBaseContextAttached(Context base) {
        // The base class does its work first. Then the delegate gets the base context together
        // with the Application.
        super.onBaseContextAttached(base);
        delegate.attachBaseContext(base, getApplication());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This follows the same order as attach: the base class finishes onCreate before
        // delegate.initialize is called.
        delegate.initialize(getApplication());
    }

    @Override
    public List<ApplicationModule> collect() {
        // Arrays.asList gives a fixed-size list in this order. Each call creates fresh module
        // objects, except ActionHandler.INSTANCE, which is shared.
        return Arrays.asList(
                // First: it configures SdkFacade, which the other modules read.
                new app.startup5.StartupModule(),
                new PrivacyCallbacks(),
                new AttributionHandler(),
                new app.startup.AppInitializer(),
                new app.ui.picker.dialog2.CrashLogManager(),
                new app.ads.internal.PluginAdapter(),
                new app.resources.SdkInitializer(),
                new app.init.impl.ModuleInitializer(),
                new app.init.AppInitializer(),
                new app.clipboard.dialog.AppInitializer(),
                new app.attribution.AttributionListener(),
                new app.privacy.PrivacyLifecycleHook(),
                new app.attribution.shim.CrashLogManager(),
                app.common.ActionHandler.INSTANCE,
                new app.about.ServiceRegistrar(),
                new app.startup3.AppStartup(),
                new app.ui.layout.AttributionHook(),
                new app.ui.base.AttributionContext());
    }

    @Override
    public boolean isPrivacyAgreementAgreed(Context context) {
        // The factory is asked for a new agreement object on every call.
        return PrivacyAgreement.FACTORY.create().isPrivacyAgreementAgreed(context);
    }

    @Override
    public AttributionNature getAttribution(Context context) {
        return SettingsProvider.Companion.getDefault().getSettings(context);
    }

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean hasAgreed) {
        // Kotlin interfaces compiled without Java default methods keep their bodies in
        // DefaultImpls. Calling them here keeps the interface's own behaviour for these callbacks.
        ServiceLifecycleListener.DefaultImpls.onCreate(this, application, isMainProcess, hasAgreed);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean hasAgreed) {
        ServiceLifecycleListener.DefaultImpls.onBaseContextAttached(this, application, isMainProcess, hasAgreed);
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {
        ServiceLifecycleListener.DefaultImpls.onPrivacyAgreementAgreed(this, application, isMainProcess);
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {
        ServiceLifecycleListener.DefaultImpls.onPrivacyAgreementDisagreedWhenApplicationOnCreate(this, application, isMainProcess);
    }

    @Override
    public void onAttributionComplete(Application application, AttributionNature attribution, boolean isMainProcess) {
        ServiceLifecycleListener.DefaultImpls.onAttributionComplete(this, application, attribution, isMainProcess);
    }

    /**
     * The app's own services: its strings and settings (StringProvider).
     */
    @Override
    public Function1<AppContextType, Unit> provideServiceRegistrant() {
        return registry -> {
            // The registry's map is touched only under this lock. The finally releases the lock
            // even if put throws. A second registration for the same interface replaces the first.
            registry.getLock().lock();
            try {
                registry.getServices().put(StringProvider.class, ResourceStrings.INSTANCE);
            } finally {
                registry.getLock().unlock();
            }
            // Kotlin's Function1 needs a return value, and Unit.INSTANCE is its no-value result.
            return Unit.INSTANCE;
        };
    }
}
