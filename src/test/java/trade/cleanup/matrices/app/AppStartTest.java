package trade.cleanup.matrices.app;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.selmelor.bjgjercts.TinkerApplicationImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.attribution.callback.AttributionObservable;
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
    }
}
