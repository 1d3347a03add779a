package trade.cleanup.matrices.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.selmelor.bjgjercts.TinkerApplicationImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.attribution.callback.AttributionObservable;
import app.core.SdkFacade;
import app.device.probe.EnvHelper;
import app.registry.Feature;
import app.startup5.FeatureGate;
import app.valuecheckers.ValueCheckers;
import app.attribution.callback.ChangeSignal;
import app.common.ResourceStrings;
import app.feature.clean.storage.AttributionContext;
import app.privacy.services.FeatureToggle;
import app.privacy.services.StringProvider;
import framework.core.service.common.AppContextType;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void manifestApplicationRunsTheModuleChain() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof TinkerApplicationImpl);
        // The modules' registrants filled the registry before the modules were called.
        assertSame(AttributionContext.themeAttrs, AppContextType.instance.getServices().get(FeatureToggle.class));
        assertSame(ResourceStrings.INSTANCE, StringProvider.LOCATOR.getInstance());
        // No agreement yet: the chain waits for the agreement signal and for the attribution.
        assertTrue(ChangeSignal.INSTANCE.countObservers() > 0);
        assertTrue(AttributionObservable.instance.countObservers() > 0);
        // StartupModule, first in App.collect(), configured SdkFacade when the base context was attached.
        assertSame(application, SdkFacade.getContext());
        assertEquals(application.getPackageName(), SdkFacade.getAppPackage());
        assertFalse(SdkFacade.isDebugBuild());
        // Its registrant put the web-page gate into the registry, and onCreate configured the SDKs.
        assertSame(FeatureGate.INSTANCE, Feature.LOCATOR.locate());
        assertFalse(EnvHelper.consent.listeners.isEmpty());
        assertTrue(ValueCheckers.checker instanceof app.startup5.StartupModule.ValueProvider);
    }
}
