/*
 * Drives the QQ scan screen under Robolectric. Each test installs the chat rules and a pair of
 * files under tencent/MobileQQ/log through CleanupActivityTest's helpers, opens QQScanActivity,
 * and waits on the adapter until the scan reports one group. The first test reaches the screen
 * through the service the module registers, checks the group's 400 bytes and the header total,
 * then follows the group's row to FileDeleteActivity and confirms the deletion. The second cycles
 * the screen through pause, stop, restart and resume before awaiting the scan, so the result must
 * still reach the adapter.
 */
package defPackage;

import static defPackage.CleanupActivityTest.await;
import static defPackage.CleanupActivityTest.chatFiles;
import static defPackage.CleanupActivityTest.installChatRules;
import static defPackage.CleanupActivityTest.prepareDeletingPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.clean.result.JunkItem;
import app.format.SizeFormatter;
import app.init.impl.ModuleInitializer;
import app.privacy.services.Configurator;
import app.ui.base.ViewIds;
import framework.core.service.common.AppContextType;

/** The QQ screen: opened by the QQ module's service, it lists the files its rules find with their size and deletes the chosen group's files. */
@RunWith(RobolectricTestRunner.class)
public class QQScanActivityTest {

    /**
     * Runs after each test so CleanupActivityTest's preferences reset applies here too; a new
     * instance is built only to call it.
     */
    @After
    public void clearStrippedPreferences() {
        new CleanupActivityTest().clearStrippedPreferences();
    }

    @Test
    public void listsTheQQFilesWithTheirSizeAndDeletesThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        prepareDeletingPage(app);
        installChatRules(app);
        File[] files = chatFiles("tencent/MobileQQ/log");
        CleanupActivityTest.standInInflaterService(app);

        // the screen opens through the service the QQ module registers
        new ModuleInitializer().provideServiceRegistrant().invoke(AppContextType.instance);
        // A bare Activity acts as host: configure starts the screen from it, and its shadow
        // records that intent instead of launching it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Configurator.locator.resolve().configure(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(QQScanActivity.class.getName(), started.getComponent().getClassName());
        QQScanActivity activity = Robolectric.buildActivity(QQScanActivity.class, started).setup().get();
        // The scan reports asynchronously, so await polls until the adapter holds the one expected
        // group; without it the asserts below would race the scan.
        await(() -> activity.adapter.getItems().size() == 1);

        // one group: the rule's two files, 400 bytes
        assertEquals(1, activity.adapter.getItems().size());
        JunkItem group = activity.adapter.getItem(0);
        assertEquals(2, group.getItems().size());
        assertEquals(400L, group.getSelectedSize());
        // The header is compared with SizeFormatter's own output for 400 bytes, so the check holds
        // whatever unit text the formatter produces.
        assertEquals(SizeFormatter.INSTANCE.format(400L), activity.getBinding().header.totalSize.getText().toString());

        // the list lays out its rows on the next frame; the group's row opens the delete page with its files
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Row 0 exists only after the idle above lets the RecyclerView lay out; before that
        // getChildAt(0) returns null.
        activity.getBinding().recyclerView.getChildAt(0).performClick();
        // The click only records the started intent on the shadow; the delete page is then built
        // from that intent by hand.
        FileDeleteActivity page = Robolectric.buildActivity(FileDeleteActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        page.getBinding().selectAllCheckBox.performClick();
        assertEquals(400L, page.adapter.getSelectedSize());
        page.getBinding().deleteButton.performClick();
        // The delete button opens a confirm dialog; the files go only after its confirm button is
        // clicked.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.confirmButton).performClick();
        // Both files gone and the page finishing are awaited together, so the asserts below run
        // after the deletion completes.
        await(() -> !files[0].exists() && !files[1].exists() && page.isFinishing());

        assertFalse(files[0].exists());
        assertFalse(files[1].exists());
    }

    @Test
    public void aScanLeftUnfinishedWhenTheScreenStopsListsTheFilesOnReturn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        prepareDeletingPage(app);
        installChatRules(app);
        chatFiles("tencent/MobileQQ/log");
        CleanupActivityTest.standInInflaterService(app);

        // Built without the service's intent; setup takes the screen through create and resume,
        // which starts the scan.
        ActivityController<QQScanActivity> screen = Robolectric.buildActivity(QQScanActivity.class).setup();
        // The screen stops and comes back before the result is awaited, so a scan still running
        // across the stop must deliver its group on return.
        screen.pause().stop().restart().resume();
        await(() -> screen.get().adapter.getItems().size() == 1);

        assertEquals(1, screen.get().adapter.getItems().size());
        assertEquals(400L, screen.get().adapter.getItem(0).getSelectedSize());
    }
}
