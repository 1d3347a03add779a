package app.file.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callback2.JunkCategory;
import app.clean.CleanFacadeTest;
import app.fileindex.ItemStore;
import app.scan.model2.FileEntry;
import app.scan3.ScanItem;

/**
 * The empty-file handler lists empty files and empty folders of the sd-card walk, except
 * ".nomedia" and folders inside the Android folders (Android/obb, Android/data).
 */
@RunWith(RobolectricTestRunner.class)
public class EmptyFileFetcherTest {

    @Test
    public void listsEmptyFilesAndFoldersButNotAndroidFoldersOrNomedia() throws Exception {
        CleanFacadeTest.initFacade(RuntimeEnvironment.getApplication());
        File root = Environment.getExternalStorageDirectory();
        assertTrue(new File(root, "Movies/old").mkdirs());
        assertTrue(new File(root, "Android/obb/game").mkdirs());
        assertTrue(new File(root, "notes.txt").createNewFile());
        assertTrue(new File(root, ".nomedia").createNewFile());

        // The items as the sd-card walk (app.scan3.DirectoryScanner) queues them: an empty folder
        // is a finished leaf, children of Android/obb carry child; the dispatcher marks items of
        // size 0 finished before it hands them to the empty-file handler.
        ScanItem[] items = {item(root, "notes.txt"), item(root, ".nomedia"),
                item(root, "Movies/old"), item(root, "Android/obb/game")};
        items[2].leaf = true;
        items[3].leaf = true;
        items[3].child = true;
        EmptyFileFetcher handler = new EmptyFileFetcher();
        Map<String, FileEntry> listed = new HashMap<>();
        for (ScanItem item : items) {
            FileEntry entry = handler.scanFile(item, 0, 0, JunkCategory.FULL_SCAN);
            if (entry != null) {
                listed.put(new File(entry.path).getName(), entry);
            }
        }

        assertEquals(listed.keySet().toString(), 2, listed.size());
        FileEntry file = listed.get("notes.txt");
        assertNotNull(file);
        assertEquals(10, file.code);
        assertTrue(file.enabled);
        FileEntry folder = listed.get("old");
        assertNotNull(folder);
        assertFalse(folder.enabled);
        assertNull(listed.get("game"));
        assertEquals(2, ItemStore.emptyFiles.size());
    }

    /** The handler's store is static: a new process starts with it empty. */
    @After
    public void clearStore() {
        ItemStore.emptyFiles.clear();
        ItemStore.paths.clear();
    }

    private static ScanItem item(File root, String path) {
        ScanItem item = new ScanItem();
        item.path = new File(root, path).getAbsolutePath();
        item.finished = true;
        return item;
    }
}
