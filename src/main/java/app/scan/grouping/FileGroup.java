/*
 * Holds the settings GroupMerger reads when it is built: the types kept at the top level, a map
 * from child type to parent type, whether camera albums are merged first, and a priority flag that
 * turns merging off. The defaults are priority off, camera merge on, and an empty list and map,
 * which subclasses fill in.
 */
package app.scan.grouping;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class FileGroup {
    public TreeMap<Integer, Integer> displayTypeMap;
    public ArrayList<Integer> firstLevelDisplayType;
    public boolean mergeCamera;
    public boolean priority;
    public final TreeMap<Integer, Integer> getDisplayTypeMap() {
        return this.displayTypeMap;
    }
    public final boolean getMergeCamera() {
        return this.mergeCamera;
    }
    public final boolean getPriority() {
        return this.priority;
    }
    public final void setPriority(boolean z) {
        this.priority = z;
    }
    public final ArrayList<Integer> getFirstLevelDisplayType() {
        return this.firstLevelDisplayType;
    }

    public FileGroup() {
        this.priority = false;
        this.firstLevelDisplayType = new ArrayList();
        this.displayTypeMap = new TreeMap();
        this.mergeCamera = true;
    }
}
