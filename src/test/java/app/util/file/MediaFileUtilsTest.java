package app.util.file;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MediaFileUtilsTest {

    /** A name with more than one dot: the extension is what follows the last one. */
    @Test
    public void theExtensionFollowsTheLastDot() {
        assertEquals("apk", MediaFileUtils.instance.getFileExtension("/sdcard/Download/app.v2.apk"));
    }
}
