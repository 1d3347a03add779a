/*
 * Gated clean task that reports the document scan type; INSTANCE holds a shared singleton of it.
 */
package app.clean.cleaner;

import app.scan.model.ScanType;

public final class ActionSheetFragment
        extends GatedCleanTask {

    public static final ActionSheetFragment INSTANCE =
            new ActionSheetFragment();

    public ActionSheetFragment() {
        super(null);
    }

    @Override
    public ScanType getScanType() {
        return ScanType.DOCUMENT;
    }
}
