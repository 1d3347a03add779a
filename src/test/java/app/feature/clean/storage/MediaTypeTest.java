package app.feature.clean.storage;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MediaTypeTest {

    /** The free space keeps its fraction: 1.5 GB does not show as 1. */
    @Test
    public void formatSizeKeepsTheFraction() {
        long size = 1536L * 1024 * 1024;

        assertTrue(MediaType.formatSize(size).startsWith("1.5"));
    }
}
