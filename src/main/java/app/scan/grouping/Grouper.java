/*
 * Turns one list of junk groups into another; GroupMerger implements it.
 */
package app.scan.grouping;

import java.util.ArrayList;

import app.clean.result.JunkItem;

public interface Grouper {
    ArrayList<JunkItem> group(ArrayList<JunkItem> arrayList);
}
