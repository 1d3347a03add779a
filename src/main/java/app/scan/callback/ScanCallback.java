/*
 * Implementers pick one entry out of a supplied list and are told when the work is finished.
 */
package app.scan.callback;

import java.util.ArrayList;

public interface ScanCallback {
    app.scan.model2.FileEntry onSelect(ArrayList<app.scan.model2.FileEntry> list);

    void onFinish();
}
