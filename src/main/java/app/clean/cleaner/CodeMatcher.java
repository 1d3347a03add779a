/*
 * Gated clean task for the IMAGE scan type, shared through its static INSTANCE.
 */
package app.clean.cleaner;

import app.scan.model.ScanType;

public final class CodeMatcher extends GatedCleanTask {
    public static final CodeMatcher INSTANCE = new CodeMatcher();

    public CodeMatcher() {
        super(null);
    }

    @Override
    public ScanType getScanType() {
        return ScanType.IMAGE;
    }
}
