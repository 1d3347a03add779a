package defPackage;

import static defPackage.CleanupActivityTest.await;
import static defPackage.CleanupActivityTest.file;
import static defPackage.CleanupActivityTest.newProcess;
import static defPackage.CleanupActivityTest.prepareDeletingPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.clean.result.CleanItem;
import app.privacy.DrawableIds;
import app.privacy.PrivacyLifecycleHook;
import app.privacy.StringIds;
import app.privacy.services.Preparer;
import framework.core.service.common.AppContextType;

/** The duplicate screen: opened by the dashboard's service, it groups the copies of a file and deletes all but the first. */
@RunWith(RobolectricTestRunner.class)
public class DuplicateCleanerActivityTest {

    @After
    public void clearStrippedPreferences() {
        new CleanupActivityTest().clearStrippedPreferences();
    }

    @Test
    public void groupsTheCopiesOfAFileAndKeepsOnlyTheFirst() throws Exception {
        File dir = downloads();
        File a = file(dir, "a.dat", 2000);
        File b = file(dir, "b.dat", 2000);
        // same size, other bytes: not a copy
        File other = new File(dir, "c.dat");
        byte[] bytes = new byte[2000];
        Arrays.fill(bytes, (byte) 1);
        Files.write(other.toPath(), bytes);
        File unique = file(dir, "d.dat", 500);
        DuplicateCleanerActivity activity = openAndScan(1);

        // one group: the two copies, 4000 bytes in all
        assertEquals(1, activity.adapter.items.size());
        CleanItem group = activity.adapter.items.get(0);
        assertEquals(2, group.getChildren().size());
        assertEquals(new HashSet<>(Arrays.asList(a.getPath(), b.getPath())),
                new HashSet<>(Arrays.asList(group.getChildren().get(0).getFilePath(), group.getChildren().get(1).getFilePath())));
        assertEquals(4000L, group.getTotalSize());
        File kept = new File(group.getChildren().get(0).getFilePath());
        File copy = new File(group.getChildren().get(1).getFilePath());

        SelectionFragment page = deleteAllButTheFirstOfTheFirstGroup(activity);
        // the delete's after-action closes the group page (the group has one file left)
        await(() -> !copy.exists() && activity.adapter.items.isEmpty() && page.isFinishing());

        assertFalse(copy.exists());
        assertTrue(kept.exists());
        assertTrue(other.exists());
        assertTrue(unique.exists());
        assertTrue(activity.adapter.items.isEmpty());
    }

    @Test
    public void theSecondGroupsCopyIsDeletedAfterTheFirstGroupsWas() throws Exception {
        File dir = downloads();
        file(dir, "a.dat", 2000);
        file(dir, "b.dat", 2000);
        file(dir, "e.dat", 3000);
        file(dir, "f.dat", 3000);
        DuplicateCleanerActivity activity = openAndScan(2);
        File firstCopy = new File(activity.adapter.items.get(0).getChildren().get(1).getFilePath());
        File secondCopy = new File(activity.adapter.items.get(1).getChildren().get(1).getFilePath());

        SelectionFragment page = deleteAllButTheFirstOfTheFirstGroup(activity);
        await(() -> !firstCopy.exists() && activity.adapter.items.size() == 1 && page.isFinishing());
        SelectionFragment secondPage = deleteAllButTheFirstOfTheFirstGroup(activity);
        await(() -> !secondCopy.exists() && secondPage.isFinishing());

        assertFalse(secondCopy.exists());
        assertTrue(activity.adapter.items.isEmpty());
    }

    @Test
    public void deletingEveryGroupFromTheScreenCountsNoneLeft() throws Exception {
        File dir = downloads();
        file(dir, "a.dat", 2000);
        file(dir, "b.dat", 2000);
        DuplicateCleanerActivity activity = openAndScan(1);

        // select all, then the delete text and its confirm
        activity.getBinding().selectAllButton.performClick();
        activity.getBinding().selectAllText.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.selmelor.bjgjercts.R.id.cancelButton).performClick();
        String none = activity.getString(StringIds.duplicateCountFormat, 0);
        await(() -> activity.adapter.items.isEmpty() && none.equals(activity.getBinding().countText.getText().toString()));
        assertEquals(none, activity.getBinding().countText.getText().toString());

        // the search control on the emptied list
        activity.getBinding().rescanButton.performClick();
        assertEquals(none, activity.getBinding().countText.getText().toString());
    }

    @Test
    public void theGroupPageShowsItsFilesAgainWhenRecreated() throws Exception {
        File dir = downloads();
        file(dir, "a.dat", 2000);
        file(dir, "b.dat", 2000);
        DuplicateCleanerActivity activity = openAndScan(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        activity.getBinding().recyclerView.getChildAt(0).findViewById(DrawableIds.thumbnail).performClick();
        // a rotation destroys the page and builds it anew
        ActivityController<SelectionFragment> page = Robolectric.buildActivity(SelectionFragment.class, shadowOf(activity).getNextStartedActivity()).setup().recreate();
        assertEquals(2, page.get().getBinding().commentList.getAdapter().getItemCount());
    }

    /** A fresh process with mounted storage and its Download folder. */
    private static File downloads() {
        newProcess();
        prepareDeletingPage(RuntimeEnvironment.getApplication());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        return dir;
    }

    /** Opens the screen through the dashboard's service, grants it and waits for the scan's groups. */
    private static DuplicateCleanerActivity openAndScan(int groups) throws Exception {
        // the dashboard opens the screen through the service the privacy module registers
        new PrivacyLifecycleHook().provideServiceRegistrant().invoke(AppContextType.instance);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Preparer.locator.resolve().prepare(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(DuplicateCleanerActivity.class.getName(), started.getComponent().getClassName());
        // all prefs names are stripped to "": the start-up's stores collide with the page's grant flag, start from an empty one
        new CleanupActivityTest().clearStrippedPreferences();
        DuplicateCleanerActivity activity = Robolectric.buildActivity(DuplicateCleanerActivity.class, started).setup().get();
        activity.getBinding().grantButton.performClick();
        await(() -> activity.adapter.items.size() == groups);
        return activity;
    }

    /** The first group's page: keep its first copy (select the rest), delete, confirm. */
    private static SelectionFragment deleteAllButTheFirstOfTheFirstGroup(DuplicateCleanerActivity activity) {
        // the list lays out its rows on the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        activity.getBinding().recyclerView.getChildAt(0).findViewById(DrawableIds.thumbnail).performClick();
        SelectionFragment page = Robolectric.buildActivity(SelectionFragment.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        page.getBinding().toggleAllButton.performClick();
        page.getBinding().selectButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the confirm dialog's second action (its cancel button) is the page's delete
        ShadowDialog.getLatestDialog().findViewById(com.selmelor.bjgjercts.R.id.cancelButton).performClick();
        return page;
    }
}
