package app.util.format;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ByteCountFormatterTest {

    /** A section's size keeps its fraction: 1.5 KB does not show as 1. */
    @Test
    public void formatSizeKeepsTheFraction() {
        assertTrue(ByteCountFormatter.INSTANCE.formatSize(1536L).startsWith("1.5"));
    }
}
