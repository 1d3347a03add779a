/*
 * A ScanListener that also receives junk items in batches per scan type, with a flag for the last
 * batch.
 */
package app.callback2;

import java.util.ArrayList;

import app.scan.model.ScanListener;
import app.scan.model.ScanType;
import app.clean.result.JunkItem;

public interface ScanCallback extends ScanListener {

    void onResult(ScanType scanType, ArrayList<JunkItem> items, boolean isLastBatch);
}
