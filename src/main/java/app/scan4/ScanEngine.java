package app.scan4;

import app.callback2.ScanListener;
import app.scan.model.ScanType;

/**
 * One scan engine: prepare readies it for a scan of the given type, scan runs it and reports its
 * groups and progress to the listener, cancel stops a running scan of that type.
 */
public interface ScanEngine {
    default void prepare(ScanType scanType) {
    }

    void scan(ScanType scanType, ScanListener listener);

    default void cancel(ScanType scanType) {
    }
}
