package app.cleanup;

import android.util.ArrayMap;

import java.util.Set;

/**
 * Cleanup mapping containing the paths and flags needed to remove one scanned item.
 */
public class DeleteInfo {

    public int type;

    /** Selected bytes of the item whose paths this entry deletes (0 for a group's own entry). */
    public long size;

    /**
     * Together with isFile, this selects the MediaStore cleanup. With isFile false, rows are
     * removed by range over dirPaths. With isFile true, only the exact rows for filePaths are
     * removed.
     */
    public boolean isDirectory = false;

    /**
     * Because this defaults to true, an entry the builder leaves untouched goes through filePaths
     * in phase 1.
     */
    public boolean isFile = true;

    /**
     * Filesystem paths of files to delete.
     */
    public Set<String> filePaths = null;

    /**
     * Filesystem paths of directories to delete.
     */
    public Set<String> dirPaths = null;

    /**
     * URIs of items to delete.
     */
    public Set<String> uris = null;

    public boolean scanSubDirs = false;

    public long fileId = 0;

    public String parentPath;

    /**
     * Map of item IDs to the paths recorded for them.
     */
    public ArrayMap<Long, String> localIds = new ArrayMap<>();
}
