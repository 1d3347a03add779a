/*
 * Checks the document screen end to end. It prepares the facade and the SDK, mounts storage and
 * writes four files of different types into Documents. It then registers the module's services and
 * lets a host activity's start launch the screen. The test waits for the screen's asynchronous
 * list, sorts it, deletes one chosen item through the view model and waits for the file and the
 * row to go. The `await` and `file` helpers are shared from `CleanupActivityTest`.
 */
package defPackage;

import static defPackage.CleanupActivityTest.await;
import static defPackage.CleanupActivityTest.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import app.clean.CleanFacadeTest;
import app.core.SdkFacade;
import app.clean.core.select.model.FileItem;
import app.privacy.services.LifecycleHandler;
import app.resources.SdkInitializer;
import framework.core.service.common.AppContextType;

/** The document screen: opened by the dashboard's service, it lists the documents on storage and deletes the chosen ones. */
@RunWith(RobolectricTestRunner.class)
public class DocumentCleanActivityTest {

    @After
    public void clearStrippedPreferences() {
        // Reuses `CleanupActivityTest`'s cleanup after each test, so stored state does not carry
        // into the next test.
        new CleanupActivityTest().clearStrippedPreferences();
    }

    @Test
    public void listsTheDocumentsOnStorageAndDeletesTheSelectedOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CleanFacadeTest.initFacade(app);
        SdkFacade.configure(app, 1, app.getPackageName(), false, "1.0", "test", 0);
        // Storage must report mounted before the external directory is resolved and the files are
        // written into it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(Environment.getExternalStorageDirectory(), "Documents");
        dir.mkdirs();
        // The sizes 3000 and 1000 give a fixed order once the list is sorted largest first.
        File pdf = file(dir, "report.pdf", 3000);
        File txt = file(dir, "notes.txt", 1000);
        // The zip and the jpg are written too, but they are expected to stay out of the list,
        // which is why the count below is 2.
        file(dir, "backup.zip", 2000);
        file(dir, "photo.jpg", 4000);

        // the dashboard opens the screen through the service the documents module registers
        new SdkInitializer().provideServiceRegistrant().invoke(AppContextType.instance);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The host's start, passed through the lifecycle handler, is what launches the screen, so
        // the intent is read from the host's shadow.
        LifecycleHandler.LOCATOR.getInstance().onStart(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(DocumentCleanActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<DocumentCleanActivity> controller =
                Robolectric.buildActivity(DocumentCleanActivity.class, started).setup();
        DocumentCleanActivity activity = controller.get();
        // The list is filled asynchronously, so this polls until both documents are present.
        await(() -> activity.items != null && activity.items.size() == 2);

        // documents only (archives and pictures left out), largest first
        assertEquals(2, activity.items.size());
        // After sorting, index 0 is report.pdf at 3000 bytes and index 1 is notes.txt at 1000
        // bytes.
        activity.setSortMode(activity.getSortLargestFirst());
        assertEquals(pdf.getAbsolutePath(), activity.items.get(0).getItem().getFilePath());
        assertEquals(3000L, activity.items.get(0).getItem().getSize());

        FileItem chosen = activity.items.get(1);
        chosen.setChecked(true);
        ArrayList<FileItem> selected = new ArrayList<>();
        selected.add(chosen);
        // The refresh is given a list holding only the checked notes.txt item; it is expected to
        // delete that file and drop its row.
        activity.getViewModel().refresh(selected, null);
        // Waits on two things: the file gone from disk and the list shrunk to one row.
        await(() -> !txt.exists() && activity.items.size() == 1);

        assertFalse(txt.exists());
        // The unselected report.pdf must survive the delete.
        assertTrue(pdf.exists());
        assertEquals(1, activity.items.size());
    }
}
