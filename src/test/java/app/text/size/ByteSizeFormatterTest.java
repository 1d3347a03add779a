package app.text.size;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ByteSizeFormatterTest {

    /** An app's size keeps its fraction: 1.5 GB does not show as 1. */
    @Test
    public void formatKeepsTheFraction() {
        assertTrue(ByteSizeFormatter.INSTANCE.format(1536L * 1024 * 1024).startsWith("1.5"));
    }
}
