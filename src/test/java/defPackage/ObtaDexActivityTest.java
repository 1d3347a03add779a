/*
 * Opens ObtaDexActivity the way the dashboard does: it registers the ads module's services and
 * calls ResetHandler's reset on a plain host activity, then builds the activity from the intent
 * that call starts. Once the asynchronous load lists the one audio file, the test checks its path,
 * size and formatted size label. It then selects all, deletes and confirms, and waits until the
 * file is removed from disk and from the list.
 */
package defPackage;

import static defPackage.CleanupActivityTest.await;
import static defPackage.CleanupActivityTest.mediaFile;
import static defPackage.CleanupActivityTest.newProcess;
import static defPackage.CleanupActivityTest.prepareDeletingPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ads.internal.PluginAdapter;
import app.ads.internal.PopupIds;
import app.files.opener.FileSizeKt;
import app.privacy.services.ResetHandler;
import app.ui.base.ViewIds;
import framework.core.service.common.AppContextType;

/** The audio page: opened by the dashboard's service, it lists the media store's audio files with their size and deletes the chosen ones. */
@RunWith(RobolectricTestRunner.class)
public class ObtaDexActivityTest {

    @After
    public void clearStrippedPreferences() {
        new CleanupActivityTest().clearStrippedPreferences();
    }

    @Test
    public void listsTheAudioFilesWithTheirSizeAndDeletesTheChosenOnes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resets the process state first, then sets up the page's dependencies on top of it.
        newProcess();
        prepareDeletingPage(app);
        // Creates a 3000-byte song.mp3 under Music with the audio/mpeg type, the only file the
        // page should list.
        File song = mediaFile("Music", "song.mp3", 3000, "audio/mpeg");

        // the dashboard's card opens the page through the service the ads module registers
        new PluginAdapter().provideServiceRegistrant().invoke(AppContextType.instance);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // This call on the host is what starts ObtaDexActivity; the intent is read back from the
        // host's shadow.
        ResetHandler.LOCATOR.getInstance().reset(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ObtaDexActivity.class.getName(), started.getComponent().getClassName());
        ObtaDexActivity activity = Robolectric.buildActivity(ObtaDexActivity.class, started).setup().get();
        // The item list is filled asynchronously and may still be null, so the check guards for
        // null before reading its size.
        await(() -> activity.items != null && activity.items.size() == 1);

        assertEquals(song.getPath(), activity.items.get(0).getItem().getFilePath());
        assertEquals(3000L, activity.items.get(0).getItem().getSize());
        // Drains the main looper so the list has created its row views before getChildAt(0) reads
        // one.
        shadowOf(Looper.getMainLooper()).idle();
        TextView size = activity.getBinding().itemList.getChildAt(0).findViewById(PopupIds.sizeView);
        // The row's label must use the same formatter as the page, so the test compares formatted
        // strings rather than bytes.
        assertEquals(FileSizeKt.formatSize(3000L), size.getText().toString());

        // choose all, delete, confirm
        activity.getBinding().selectCheck.performClick();
        // Runs any work the select-all click posted before the delete button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        activity.getBinding().cleanButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.confirmButton).performClick();
        // Waits for both the file deletion and the list update, which finish asynchronously.
        await(() -> !song.exists() && activity.items.isEmpty());

        assertFalse(song.exists());
        assertTrue(activity.items.isEmpty());
    }
}
