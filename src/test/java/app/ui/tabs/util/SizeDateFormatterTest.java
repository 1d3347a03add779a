package app.ui.tabs.util;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SizeDateFormatterTest {

    /** A tab's total keeps its fraction: 1.5 MB does not show as 1. */
    @Test
    public void formatSizeKeepsTheFraction() {
        assertTrue(SizeDateFormatter.formatSize(1536L * 1024).startsWith("1.5"));
    }
}
