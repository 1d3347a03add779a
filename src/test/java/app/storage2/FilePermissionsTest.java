/*
 * Sets up a Pictures/trip folder on the Robolectric external storage holding one .jpeg and two
 * text files, then runs the cleaner's scanPath on it with its flag set to true. The picture must
 * be kept and be the only path reported. Both text files must be deleted, and their bytes (200 +
 * 300 = 500) counted.
 */
package app.storage2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.clean.CleanFacadeTest;
import app.scan.model2.ScanAccumulator;

@RunWith(RobolectricTestRunner.class)
public class FilePermissionsTest {

    /** Secure delete (MediaStoreDeleter's path walk): a picture outside app data is reported and kept, and the walk goes on to delete the other files. */
    @Test
    public void secureDeleteKeepsAPictureAndDeletesTheRestOfTheFolder() throws Exception {
        CleanFacadeTest.initFacade(RuntimeEnvironment.getApplication());
        // Registers the jpeg type in the shadow MimeTypeMap so that a.jpeg can be recognised as
        // image/jpeg.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpeg", "image/jpeg");
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures/trip");
        dir.mkdirs();
        File picture = file(dir, "a.jpeg", 100);
        File b = file(dir, "b.txt", 200);
        File c = file(dir, "c.txt", 300);

        // The third argument is null here; the returned accumulator carries both the reported
        // paths and the byte total.
        ScanAccumulator result = FilePermissions.cleaner.scanPath(dir, true, null);

        assertTrue(picture.exists());
        assertEquals(Collections.singletonList(picture.getAbsolutePath()), result.paths);
        assertFalse(b.exists());
        assertFalse(c.exists());
        // 200 + 300: the 100 bytes of the kept picture are not counted.
        assertEquals(500L, result.bytes);
    }

    private static File file(File dir, String name, int size) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }
}
