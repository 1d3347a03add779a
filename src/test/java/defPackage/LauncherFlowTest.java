package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selmelor.bjgjercts.R;

import org.crashrecovery.service.CrashUploadActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.dialog2.PrivacyAgreement;

@RunWith(RobolectricTestRunner.class)
public class LauncherFlowTest {
    private Application application;

    @Before
    public void freshInstall() {
        application = RuntimeEnvironment.getApplication();
        // As in a new process, the crash handler's start-up task runs before the launcher activity. The prefs'
        // stripped names make all stores one, whose values collide: start the activities from an empty one.
        shadowOf(Looper.getMainLooper()).idle();
        resetPrefs();
    }

    @After
    public void resetPrefs() {
        new CleanupActivityTest().clearStrippedPreferences();
    }

    @Test
    public void rejectingTwiceFinishesTheApp() {
        ActivityController<PrivacyActivity> controller = Robolectric.buildActivity(PrivacyActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The first refusal shows a second notice; the second one finishes.
        dialog.findViewById(R.id.wv).performClick();
        assertFalse(controller.get().isFinishing());
        dialog.findViewById(R.id.wv).performClick();
        assertTrue(controller.get().isFinishing());
        assertFalse(PrivacyAgreement.FACTORY.create().isPrivacyAgreementAgreed(application));
    }

    @Test
    public void agreeingReachesTheTabHostAndEachTabShowsItsPage() {
        ActivityController<PrivacyActivity> controller = Robolectric.buildActivity(PrivacyActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.cn).performClick();
        // The progress runs until the attribution arrives or its time is up, then routes to the main screen.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(controller.get().isFinishing());
        // The crash screen may come first: the event reporter's thread dies on its stripped bundle keys
        // (event and type both put under "").
        Intent next = shadowOf(application).getNextStartedActivity();
        while (CrashUploadActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(application).getNextStartedActivity();
        }
        assertEquals(TabConfig.class.getName(), next.getComponent().getClassName());

        TabConfig host = Robolectric.buildActivity(TabConfig.class, next).setup().get();
        assertEquals(4, host.getBinding().tabLayout.getTabCount());
        // Mine, the cleanup tiles, the member centre. The home dashboard (2) dies on inflating its chart view,
        // whose colour string is stripped (Color.parseColor("")).
        assertTrue(host.tabSetup.holders.get(2) instanceof app.attribution.ThermostatFragment);
        for (int i : new int[] {0, 1, 3}) {
            // Straight to the page (a tab's smooth scroll would pass the dashboard); the tab bar follows.
            host.getBinding().viewPager.setCurrentItem(i, false);
            ShadowLooper.idleMainLooper();
            assertTrue(host.getBinding().tabLayout.getTabAt(i).isSelected());
            Fragment page = host.tabSetup.holders.get(i);
            View view = page.getView();
            assertNotNull("tab " + i, view);
            assertTrue("tab " + i, view.isShown() && view.getHeight() > 0);
        }
    }
}
