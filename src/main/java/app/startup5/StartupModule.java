/*
 * Wires app startup into the framework's ApplicationModule callbacks, with each hook pulling app
 * values from the StringProvider located on demand. Early hooks configure SdkFacade and the
 * watchdog, then register checkers, listeners and config providers. Agreeing to privacy starts the
 * cleaner, the device-state helper and several SDKs. initSdk reads SdkFacade values set up
 * earlier. Completed attribution can start three more initializers, and provideServiceRegistrant
 * supplies FeatureRegistrar for service registration.
 */
package app.startup5;

import android.app.Application;

import java.util.List;

import app.ads.SdkInitializer;
import app.ads.attribution.AttributionContext;
import app.ads.attribution.AttributionHelper;
import app.ads.util.FileDigester;
import app.privacy.services.StringProvider;
import app.attribution.callback.ApplicationModule;
import app.attribution.callback.AttributionNature;
import app.bootstrap.AppBootstrap;
import app.resources.base.CrashReporter;
import app.resources.base.Watchdog;
import app.cache.BaseCacheManager;
import app.clean.cleaner.CleanerInitializer;
import app.common.StringDecoder;
import app.config2.ChildSectionAdapter;
import app.config2.ConfigProvider;
import app.device.probe.DeviceStateCheck;
import app.device.probe.EnvHelper;
import app.core.SdkFacade;
import framework.core.service.common.AppContextType;
import app.talnoro.init.VerifyInitializer;
import app.startup.config.StartupConfig;
import app.startup2.StartupInitializer;
import app.valuecheckers.ValueCheckers;
import app.valuecheckers.core.ValueChecker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.permission.PermissionKeys;

public final class StartupModule implements ApplicationModule {

    @Override
    public void onBaseContextAttached(Application application, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        // getRowCount becomes the second argument to configure; the same locator is read again on
        // the next line.
        int id = StringProvider.locator.get().getRowCount(application);
        StringProvider randomToken = StringProvider.locator.get();
        // The third argument joins package and class name with a dot, so "com.x" and "Main" give
        // "com.x.Main".
        SdkFacade.configure(
                application,
                id,
                randomToken.getPackageName(application) + "." + randomToken.getClassName(application),
                false,
                randomToken.getVersion(application),
                randomToken.getId(application),
                randomToken.getSize(application));
        // getCrashInfo builds its string when the watchdog asks for it, so it reflects the
        // description at that moment, not at startup.
        Watchdog.start(application, new CrashReporter() {
            @Override
            public String getCrashInfo() {
                return StringDecoder.decode("") + StringProvider.locator.get().getDescription(application) + StringDecoder.decode("");
            }
        });
    }

    @Override
    public void onCreate(Application application, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        app.ui.permission.AttributionContext.INSTANCE.init(application);
        // Set to false here and again after the registrations below, so the flag ends false
        // whatever those calls do with it.
        PermissionKeys.setEnabled(false);
        // The listener is registered here, but EnvHelper.start only runs later, once privacy is
        // agreed with z true.
        EnvHelper.addListener(new DeviceStateCheck() {
            @Override
            public String getTitle() {
                return Intrinsics.stringPlus(StringDecoder.decode(""), StringProvider.locator.get().getDescription(application));
            }

            @Override
            public String getSummary() {
                return Intrinsics.stringPlus(StringDecoder.decode(""), StringProvider.locator.get().getDescription(application));
            }
        });
        // Passes the class, not an instance, so ValueProvider keeps a no-argument constructor.
        ValueCheckers.register(application, ValueProvider.class);
        ChildSectionAdapter.INSTANCE.setTag(StringDecoder.decode(""));
        // Each provider method reads the description when it is called, so late changes to
        // StringProvider show up.
        ChildSectionAdapter.INSTANCE.register(new ConfigProvider() {
            @Override
            public String getHeader() {
                return StringDecoder.decode("") + StringProvider.locator.get().getDescription(application) + StringDecoder.decode("");
            }

            @Override
            public String getFooter() {
                return StringDecoder.decode("") + StringProvider.locator.get().getDescription(application) + StringDecoder.decode("");
            }

            @Override
            public String getBody() {
                return StringDecoder.decode("") + StringProvider.locator.get().getDescription(application) + StringDecoder.decode("");
            }

            @Override
            public List<String> getKeys() {
                return null;
            }

            @Override
            public String getSuffix() {
                return StringDecoder.decode("") + StringProvider.locator.get().getDescription(application) + StringDecoder.decode("");
            }
        });
        PermissionKeys.setEnabled(false);
    }

    /**
     * Each getter fetches the Application from FileDigester at call time and throws if it is still
     * null, so these values cannot be read before that application is available.
     */
    public static final class ValueProvider extends ValueChecker {
        @Override
        public String getAppKey() {
            String prefix = StringDecoder.decode("");
            StringProvider randomToken = StringProvider.locator.get();
            Application application = FileDigester.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, StringDecoder.decode(""));
            return prefix + randomToken.getDescription(application) + StringDecoder.decode("");
        }

        @Override
        public String getSecret() {
            String prefix = StringDecoder.decode("");
            StringProvider randomToken = StringProvider.locator.get();
            Application application = FileDigester.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, StringDecoder.decode(""));
            return prefix + randomToken.getDescription(application) + StringDecoder.decode("");
        }

        @Override
        public String getChannel() {
            String prefix = StringDecoder.decode("");
            StringProvider randomToken = StringProvider.locator.get();
            Application application = FileDigester.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, StringDecoder.decode(""));
            return prefix + randomToken.getDescription(application) + StringDecoder.decode("");
        }
    }

    @Override
    public Function1<AppContextType, Unit> provideServiceRegistrant() {
        return FeatureRegistrar.INSTANCE;
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean z) {
        // Aside from the null check, declining privacy at onCreate starts nothing.
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean z) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        // When z is false nothing below runs, so none of these SDKs start from this call.
        if (z) {
            new CleanerInitializer().init(application);
            EnvHelper.start();
            // The config returns null for the cache and key, and its count comes from getSize.
            SdkInitializer.init(application, new StartupConfig() {
                @Override
                public BaseCacheManager getCache() {
                    return null;
                }

                @Override
                public String getKey() {
                    return null;
                }

                @Override
                public int getCount() {
                    return StringProvider.locator.get().getSize(application);
                }
            });
            // Runs after the SdkFacade-dependent setup above so the attribution helper can read
            // the facade's values.
            initSdk(application);
            // The event tracker, with the app's own tracker config.
            app.channel2.SdkInitializer.init(application, app.channel2.AppChannelConfig.class);
        }
    }

    @Override
    public void onAttributionComplete(Application application, AttributionNature attributionNature, boolean z) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(attributionNature, StringDecoder.decode(""));
        // The default handling runs first and for every attribution result; the extra initializers
        // follow only in the one case below.
        ApplicationModule.ApplicationModuleKt.onAttributionCompleteDefault(this, application, attributionNature, z);
        // Both conditions are required: an UNNATURAL result with z false, or any other nature,
        // starts none of the three.
        if (attributionNature == AttributionNature.UNNATURAL && z) {
            AppBootstrap.INSTANCE.init(application);
            StartupInitializer.INSTANCE.init(application);
            VerifyInitializer.INSTANCE.init(application);
        }
    }

    public final void initSdk(Application application) {
        AttributionContext attributionContext = new AttributionContext(application);
        // Key, env type and mode all come from SdkFacade, so they reflect what configure stored in
        // onBaseContextAttached.
        attributionContext.setKey(Intrinsics.stringPlus(StringDecoder.decode(""), SdkFacade.getAppId()));
        attributionContext.setEnvType(SdkFacade.getEnvType());
        attributionContext.setMode(SdkFacade.getMode());
        // setup precedes init, giving the helper the store type before it starts with the app id
        // and context.
        AttributionHelper.setup(application, StringDecoder.decode(""), SdkFacade.getStoreType());
        AttributionHelper.init(application, StringProvider.locator.get().getAppId(application), false, attributionContext);
        // The watchdog report comes last, after attribution has been set up.
        Watchdog.report();
    }
}
