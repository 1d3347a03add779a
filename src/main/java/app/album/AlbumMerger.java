/*
 * Regroups the children of the first item of type 1006 in a junk-item list into at most two new
 * child groups: one for paths under a camera folder and one for everything else.
 * Merger.mergeCameraAlbums does all the work in place on that item, and the shared instance keeps
 * no state between calls.
 */
package app.album;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.text.StringsKt;

import app.clean.result.CleanItem;
import app.clean.result.JunkItem;

public final class AlbumMerger {

    /**
     * Shared instance through which callers reach mergeCameraAlbums; Merger has no fields, so one
     * instance serves every call.
     */
    public static final Merger instance = new Merger();

    public static final class Merger {

        // Splits the children of the item with id 1006 into a camera album group and an "other" group.
        public final void mergeCameraAlbums(ArrayList<JunkItem> items) {
            // A null list, no item of type 1006, or that item having a null or empty child list
            // all return without changing anything.
            if (items == null) {
                return;
            }
            JunkItem bigFileItem = null;
            Iterator<JunkItem> iterator = items.iterator();
            while (iterator.hasNext()) {
                JunkItem candidate = iterator.next();
                // Only the first match is regrouped; any later item of type 1006 is left as it is.
                if (candidate.getType() == 1006) {
                    bigFileItem = candidate;
                    break;
                }
            }
            if (bigFileItem == null) {
                return;
            }
            if (bigFileItem.getItems() == null) {
                return;
            }
            if (bigFileItem.getItems().isEmpty()) {
                return;
            }

            CleanItem camera = new CleanItem();
            camera.setTitle("str_res_alis_bigfile_album");
            camera.setLabel("str_res_alis_bigfile_album");
            camera.setHint("str_res_alis_bigfile_album");
            camera.setSubtitle("str_res_alis_bigfile_from_album");
            camera.setId(10061);
            camera.setCategory(105);
            camera.setChildren(new ArrayList<>());
            CleanItem other = new CleanItem();
            other.setTitle("str_res_alis_bigfile_other");
            other.setLabel("str_res_alis_bigfile_other");
            other.setId(10062);
            other.setCategory(105);
            other.setChildren(new ArrayList<>());
            Iterable<CleanItem> iter = bigFileItem.getItems();
            if (iter != null) {
                for (CleanItem next : iter) {
                    // Both sides are lowercased with Locale.ROOT, so the match ignores case even
                    // though contains is called with ignoreCase false. A null path goes to the
                    // other group. For example, "/sdcard/dcim/CAMERA/a.jpg" lands in the camera
                    // group.
                    String cs = next.getPath() != null ? next.getPath().toLowerCase(Locale.ROOT) : null;
                    boolean cameraUnder = cs != null && StringsKt.contains(cs, "/DCIM/Camera".toLowerCase(Locale.ROOT), false);
                    next.setSelected(true);
                    if (cameraUnder) {
                        camera.setSize(camera.getSize() + next.getSize());
                        camera.setCount(camera.getCount() + next.getCount());
                        if (camera.getChildren() != null) {
                            camera.getChildren().add(next);
                        }
                    } else {
                        other.setSize(other.getSize() + next.getSize());
                        other.setCount(other.getCount() + next.getCount());
                        if (other.getChildren() != null) {
                            other.getChildren().add(next);
                        }
                    }
                }
            }
            // Replace the original children with the non-empty groups.
            if (bigFileItem.getItems() != null) {
                // Clearing must come after the loop, which iterates this same list; the children
                // are already held in the groups' own lists.
                bigFileItem.getItems().clear();
            }
            // Only groups with a positive summed size are added back, camera first. For example,
            // children of size 100 on a camera path and size 0 elsewhere leave just the camera
            // group.
            if (camera.getSize() > 0) {
                if (bigFileItem.getItems() != null) {
                    bigFileItem.getItems().add(camera);
                }
            }
            if (other.getSize() > 0) {
                if (bigFileItem.getItems() != null) {
                    bigFileItem.getItems().add(other);
                }
            }
            return;
        }
    }
}
