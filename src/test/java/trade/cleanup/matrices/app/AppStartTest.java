package trade.cleanup.matrices.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.selmelor.bjgjercts.TinkerApplicationImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.attribution.callback.AttributionObservable;
import app.attribution.callback.ChangeSignal;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void manifestApplicationRunsTheModuleChain() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof TinkerApplicationImpl);
        // No agreement yet: the chain waits for the agreement signal and for the attribution.
        assertEquals(1, ChangeSignal.INSTANCE.countObservers());
        assertEquals(1, AttributionObservable.instance.countObservers());
    }
}
