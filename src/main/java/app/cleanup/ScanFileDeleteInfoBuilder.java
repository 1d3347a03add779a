/*
 * Flattens a CleanItem tree depth-first into DeleteInfo entries for the deleter, adding each
 * node's entry before those of its descendants. A node's code picks the isFile and isDirectory
 * flags that later steer MediaStoreDeleter. Only childless nodes get a path or URI set, a size and
 * an id mapping, and they also register their id and path in DeleteTracker as a side effect.
 * Building needs the context from AppContextHolder and returns null without it.
 */
package app.cleanup;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

import app.storage2.DataPathHelper;
import app.clean.AppContextHolder;
import app.clean.result.CleanItem;

/**
 * Converts {@link CleanItem} trees into flat lists of {@link DeleteInfo} for the deletion pipeline.
 *
 * @see DeleteInfo
 */
public final class ScanFileDeleteInfoBuilder {

    /**
     * Holds no state of its own; its only side effects go to the DeleteTracker singleton.
     */
    public static final class Collector {

        /**
         * Converts a CleanItem tree to a flat list of DeleteInfo objects.
         *
         * @param rubbish The root scan item.
         * @return A list of DeleteInfo covering the item and its descendants,
         *         or {@code null} if the context is unavailable.
         */
        public final ArrayList<DeleteInfo> buildDeleteInfos(CleanItem rubbish) {
            Intrinsics.checkNotNullParameter(rubbish, "rubbish");
            Context cxt = AppContextHolder.INSTANCE.getContext();
            // Without an app context nothing is built, and child calls returning null are simply
            // skipped at the merge step.
            if (cxt == null) return null;

            ArrayList<DeleteInfo> listDeleteInfo = new ArrayList<>();

            // The node's own entry is added first, so a root with two leaf children yields [root,
            // child1, child2]; a node with children keeps null path sets and size 0.
            DeleteInfo di = new DeleteInfo();
            listDeleteInfo.add(di);

            ArrayList<CleanItem> rubbishs = rubbish.getChildren();
            di.type = rubbish.getIconId();

            int code = rubbish.getCode();

            // The code only sets flags; unlisted codes keep DeleteInfo's defaults (isFile true,
            // isDirectory false) and leave scanSubDirs false and parentPath null.
            switch (code) {
                // Code 2 is the only case that copies both flags straight from the item.
                case 2: {
                    di.isDirectory = rubbish.isDirectory();
                    di.isFile = rubbish.isFile();
                    di.scanSubDirs = rubbish.isScanSubDirs();
                    di.parentPath = rubbish.getParentPath();
                    break;
                }

                // With a non-empty dir path both flags are false, so the deleter reads dirPaths
                // and skips MediaStore cleanup; otherwise the defaults stay.
                case 5:
                    if (!TextUtils.isEmpty(rubbish.getDirPath())) {
                        di.isDirectory = false;
                        di.isFile = false;
                        di.scanSubDirs = rubbish.isScanSubDirs();
                        di.parentPath = rubbish.getParentPath();
                    }
                    break;

                case 7:
                case 13:
                case 16:
                case 17:
                case 18:
                case 20:
                case 21:
                case 22:
                case 30:
                // Both flags true: the deleter reads filePaths and then deletes each file's
                // MediaStore row by exact path.
                case 40: {
                    di.isDirectory = true;
                    di.isFile = true;
                    di.scanSubDirs = rubbish.isScanSubDirs();
                    di.parentPath = rubbish.getParentPath();
                    break;
                }

                case 8:
                    // fall through
                case 23:
                // Plain file entries: filePaths are deleted and no MediaStore rows are removed.
                case 47: {
                    di.isDirectory = false;
                    di.isFile = true;
                    di.scanSubDirs = rubbish.isScanSubDirs();
                    di.parentPath = rubbish.getParentPath();
                    break;
                }

                // Code 14 without an extra keeps the defaults; with one it is handled like codes
                // 11, 43 and 46.
                case 14:
                    if (rubbish.getExtra() == null) {
                        break;
                    }
                    // fall through when the extra is present
                case 11:
                case 43:
                // Both flags false: the deleter reads dirPaths and skips the MediaStore phase.
                case 46: {
                    di.isFile = false;
                    di.isDirectory = false;
                    di.scanSubDirs = rubbish.isScanSubDirs();
                    di.parentPath = rubbish.getParentPath();
                    break;
                }

                // Same flags as codes 8, 23 and 47.
                case 12: {
                    di.isFile = true;
                    di.isDirectory = false;
                    di.scanSubDirs = rubbish.isScanSubDirs();
                    di.parentPath = rubbish.getParentPath();
                    break;
                }

                default:
                    break;
            }

            // Recursively process child items
            if (rubbishs != null) {
                for (CleanItem item : rubbishs) {
                    // Children's own scanSubDirs and parentPath are overwritten before recursing,
                    // so the whole subtree takes the values set at its root.
                    item.setScanSubDirs(rubbish.isScanSubDirs());
                    item.setParentPath(rubbish.getParentPath());
                    Intrinsics.checkNotNullExpressionValue(item, "subItem");
                    ArrayList<DeleteInfo> list = buildDeleteInfos(item);
                    if (list != null) {
                        listDeleteInfo.addAll(list);
                    }
                }
            } else if (!TextUtils.isEmpty(rubbish.getUri())) {
                // URI-based item
                di.uris = new HashSet<>();
                // A childless node with a URI gets a URI entry, which takes precedence over any
                // file or dir path it also has.
                di.size = rubbish.getSize();
                di.uris.add(rubbish.getUri());
                String uri = rubbish.getUri();
                Intrinsics.checkNotNull(uri);
                // The same resolver the deleter uses for failed URIs turns the URI into a data
                // path, which is stored under the item's id and marked scanned.
                String dataPath = DataPathHelper.PathResolver.resolveDataPath(cxt, uri);
                Intrinsics.checkNotNullExpressionValue(di.localIds, "di.localIds");
                di.localIds.put(rubbish.getId(), dataPath);
                // markMediaId ignores an id already tracked.
                DeleteTracker.instance.markMediaId(rubbish.getId());
                di.fileId = rubbish.getFileId();
                DeleteTracker.instance.markScanned(dataPath);
            } else {
                // File or directory path-based item
                if (!rubbish.isFile()
                        && (TextUtils.isEmpty(rubbish.getFilePath()) || !TextUtils.isEmpty(rubbish.getDirPath()))) {
                    // Taken when the item is not a file and has no file path or has a dir path; if
                    // the dir path is empty here, the entry ends up with no paths and size 0.
                    if (!TextUtils.isEmpty(rubbish.getDirPath())) {
                        di.dirPaths = new HashSet<>();
                        di.size = rubbish.getSize();
                        di.dirPaths.add(rubbish.getDirPath());
                        Intrinsics.checkNotNullExpressionValue(di.localIds, "di.localIds");
                        di.localIds.put(rubbish.getId(), rubbish.getDirPath());
                        di.fileId = rubbish.getFileId();
                        DeleteTracker.instance.markMediaId(rubbish.getId());
                        String dirPath = rubbish.getDirPath();
                        if (dirPath != null) {
                            DeleteTracker.instance.markScanned(dirPath);
                        }
                    }
                } else {
                    // Reached when the item is a file, or has a file path but no dir path; the
                    // scanned mark is skipped only for a null path.
                    di.filePaths = new HashSet<>();
                    di.size = rubbish.getSize();
                    di.filePaths.add(rubbish.getFilePath());
                    Intrinsics.checkNotNullExpressionValue(di.localIds, "di.localIds");
                    di.localIds.put(rubbish.getId(), rubbish.getFilePath());
                    di.fileId = rubbish.getFileId();
                    DeleteTracker.instance.markMediaId(rubbish.getId());
                    String filePath = rubbish.getFilePath();
                    if (filePath != null) {
                        DeleteTracker.instance.markScanned(filePath);
                    }
                }
            }

            // Holds this node's entry followed by every descendant's entries in pre-order.
            return listDeleteInfo;
        }
    }

    /**
     * Shared instance through which callers reach the builder.
     */
    public static final Collector instance = new Collector();
}
