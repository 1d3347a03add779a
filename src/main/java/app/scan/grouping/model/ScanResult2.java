/*
 * Scan output: the list of junk groups together with their summed total size.
 */
package app.scan.grouping.model;

import java.util.ArrayList;

import app.clean.result.JunkItem;

public interface ScanResult2 {
    ArrayList<JunkItem> getData();
    long getTotalSize();
}
