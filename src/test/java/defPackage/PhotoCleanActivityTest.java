package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.clean.CleanFacadeTest;
import app.clean.result.JunkItem;
import app.dialog2.PrivacyPreferences;
import app.privacy.services.ScheduleProvider;
import app.startup.AppInitializer;
import app.ui.base.ViewIds;
import framework.core.service.common.AppContextType;

/**
 * The photo page, opened through its registered service, groups the camera photos of the media store with their
 * size; a group opens the picker, whose choose-all, delete and confirm remove the photos from disk (the recycle
 * bin's copy is not kept: its database name is stripped).
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoCleanActivityTest {

    @After
    public void tearDown() {
        PrivacyPreferences.cachedPreferences = null;
    }

    @Test
    public void groupsTheCameraPhotosWithTheirSizeAndDeletesTheChosenOnes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CleanupActivityTest.newProcess();
        CleanFacadeTest.initFacade(app);
        CleanupActivityTest.standInInflaterService(app);
        File photo = CleanupActivityTest.mediaFile("DCIM/Camera", "a.jpg", 3000, "image/jpeg");

        new AppInitializer().provideServiceRegistrant().invoke(AppContextType.instance);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ScheduleProvider.LOCATOR.getInstance().initialize(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PhotoCleanActivity.class.getName(), started.getComponent().getClassName());
        PhotoCleanActivity page = Robolectric.buildActivity(PhotoCleanActivity.class, started).setup().get();
        CleanupActivityTest.await(() -> !PhotoCleanActivity.Companion.getGroups().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        // the camera album (group 1035) is one of the page's rows, with the photo's size; the scan's three parts
        // report in the order they finish, so its row is not always the first
        JunkItem album = PhotoCleanActivity.Companion.getGroups().stream().filter(g -> g.getPriority() == 1035).findFirst().get();
        assertEquals(3000L, album.getSelectedSize());
        assertNotNull(album.getItems().get(0).getChildren());
        assertEquals(1, album.getItems().get(0).getChildren().size());

        page.getBinding().recyclerView.getChildAt(PhotoCleanActivity.Companion.getGroups().indexOf(album)).performClick();
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        picker.getBinding().selectAllCheck.performClick();
        picker.getBinding().actionButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.confirmButton).performClick();
        CleanupActivityTest.await(() -> !photo.exists());

        assertFalse(photo.exists());
    }
}
