/*
 * Covers the video cleaner in two ways. The first test registers the video module's service, has
 * the SetupHandler service open VideoCleanActivity from a host activity, waits until the scan
 * preselects one 4000-byte clip, follows the page into ItemSelectActivity and confirms the
 * deletion. The second drives a ScanRelay over MediaStoreScanner.VIDEO directly with a listener
 * that only collects groups, then checks the first group's title. Groups arrive asynchronously, so
 * every check waits through await.
 */
package defPackage;

import static defPackage.CleanupActivityTest.await;
import static defPackage.CleanupActivityTest.mediaFile;
import static defPackage.CleanupActivityTest.newProcess;
import static defPackage.CleanupActivityTest.prepareDeletingPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.clean.CleanFacadeTest;
import app.clean.result.JunkItem;
import app.files.opener.FileSizeKt;
import app.privacy.services.SetupHandler;
import app.scan.grouping.model.ResultProvider;
import app.scan.model.CleanError;
import app.scan.model.ScanListener;
import app.scan.model.ScanType;
import app.scan2.ScanRelay;
import app.scan4.MediaStoreScanner;
import app.ui.picker.dialog.format.FileSizeFormatter;
import app.ui.picker.dialog2.CrashLogManager;
import app.ui.picker.dialog2.DrawableIds;
import framework.core.service.common.AppContextType;
import kotlin.LazyKt;

/** The video cleaner: opened by its service, it lists the media store's videos with their size and deletes the chosen ones. */
@RunWith(RobolectricTestRunner.class)
public class VideoCleanActivityTest {

    /**
     * Runs after each test so CleanupActivityTest's preferences reset applies here too.
     */
    @After
    public void clearStrippedPreferences() {
        new CleanupActivityTest().clearStrippedPreferences();
    }

    @Test
    public void listsTheVideosWithTheirSizeAndDeletesTheChosenOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        newProcess();
        prepareDeletingPage(app);
        // A 4000-byte clip of type video/mp4 under Movies; 4000 is the size both the page header
        // and the selection row must show.
        File clip = mediaFile("Movies", "clip.mp4", 4000, "video/mp4");

        // the page's service, as the video module registers it
        new CrashLogManager().provideServiceRegistrant().invoke(AppContextType.instance);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // setup on a bare host only starts the page; the host's shadow records the intent, read
        // back on the next line.
        SetupHandler.locator.resolve().setup(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoCleanActivity.class.getName(), started.getComponent().getClassName());
        VideoCleanActivity page = Robolectric.buildActivity(VideoCleanActivity.class, started).setup().get();
        // The size text is read only after the scan has selected the single clip, so it is not
        // checked before the result arrives.
        await(() -> page.selectedItems.size() == 1);
        // The header goes through FileSizeKt.formatSize, while the row below goes through
        // FileSizeFormatter, so each check uses its own formatter for 4000 bytes.
        assertEquals(FileSizeKt.formatSize(4000L), page.getBinding().sizeText.getText().toString());

        // the list opens the selection page, which deletes the chosen (preselected) video
        page.getBinding().rootLayout.performClick();
        Intent select = shadowOf(page).getNextStartedActivity();
        ItemSelectActivity selection = Robolectric.buildActivity(ItemSelectActivity.class, select).setup().get();
        // Idling lets the RecyclerView lay out, so that row 0 exists for getChildAt(0).
        shadowOf(Looper.getMainLooper()).idle();
        View row = selection.getBinding().recyclerView.getChildAt(0);
        assertEquals(FileSizeFormatter.format(4000L), ((TextView) row.findViewById(DrawableIds.TEXT_TITLE)).getText().toString());
        // subtitleText opens the confirm dialog; the clip is removed only after its confirm button
        // is clicked.
        selection.getBinding().subtitleText.performClick();
        ShadowDialog.getLatestDialog().findViewById(DrawableIds.CONFIRM_BUTTON).performClick();
        await(() -> !clip.exists());

        assertFalse(clip.exists());
    }

    /** A video scan's group is named as videos, not as audio. */
    @Test
    public void videoScanGroupIsNamedVideos() throws Exception {
        newProcess();
        CleanFacadeTest.initFacade(RuntimeEnvironment.getApplication());
        // A CopyOnWriteArrayList lets the scan add groups while await reads the list from the
        // test.
        List<JunkItem> groups = new CopyOnWriteArrayList<>();
        // lazyOf hands the relay the VIDEO scanner already built; the listener registered for
        // ScanType.VIDEO is the only one receiving its results.
        new ScanRelay(LazyKt.lazyOf(MediaStoreScanner.VIDEO)).addListener(ScanType.VIDEO, new ScanListener() {
            // Only found groups are kept; the other callbacks stay empty because the test checks
            // the first group's title alone.
            public void onGroupFound(ScanType scanType, int i, JunkItem group) {
                groups.add(group);
            }

            public void onScanFinished(ScanType scanType, ResultProvider result, boolean z) {
            }

            public void onError(CleanError failInfo) {
            }

            public void onCleaned(ScanType scanType, int i) {
            }

            public void onCleanFinished(ScanType scanType, String str, long j, Bundle bundle) {
            }
        });
        await(() -> !groups.isEmpty());

        // The first group's title must be the video key exactly as written.
        assertEquals("str_res_alis_video", groups.get(0).getTitle());
    }
}
