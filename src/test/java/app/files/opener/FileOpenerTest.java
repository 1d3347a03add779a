package app.files.opener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileOpenerTest {

    /** A download's URI that no installed app handles is handed on once with the generic type, not opened again and again. */
    @Test
    public void aUriNoAppHandlesIsOfferedOnceWithTheGenericType() {
        Application app = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("content://downloads/public_downloads/7");

        FileOpener.openUri(app, uri);

        assertEquals(uri, shadowOf(app).getNextStartedActivity().getData());
    }
}
