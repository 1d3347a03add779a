/*
 * Builds a file index by walking each storage root depth-first and writing one row per file or
 * folder into the dup_indexer table of FileIndexProvider. refresh runs a rebuild under a shared
 * lock and reports the result to a listener. rebuildIndex clears dup_indexer, registers each root
 * in root_indexer, and passes the new row id to scanRoot; it asks the provider to merge only if
 * every scan succeeded. scanRoot keeps folders on an explicit stack of ScanEntry objects and lists
 * children through the File API, or through document URIs for Android/data on API 30 and above,
 * batching rows through enqueue. The static enabled flag and the shared ScanGate let another
 * thread pause the walk between children, and a pause that is still in force when its wait ends
 * aborts the rebuild.
 */
package app.fileindex;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import app.callback2.CameraPathConfig;
import app.callback2.DocumentHelper;
import app.callback2.FileExtensions;
import app.callback2.ResultListener;
import app.scan.model2.CleanRoot;
import app.scan.model2.FileInfoLoader;
import app.scan.model2.Strings2;
import app.storage2.DataPathHelper;
import app.storage2.FilePermissions;
import app.clean.AppContextHolder;
import app.storage2.PathHelper;
import androidx.documentfile.provider.DocumentFile;
import androidx.tabmanagers.cores.FileIndexProvider;

/**
 * 文件索引构建（后台扫描控制）
 *
 * 主要逻辑：
 *
 * 1. rebuildIndex(context)
 * 流程：
 * - 读取 root 列表
 * - 插入到 Uri 的 root_indexer 表里
 * - 然后开始遍历
 *
 * 2. 使用 Stack 替代递归
 *
 * 3. 主数据库插入使用 batch 插入（bulkInsert）
 *
 * 4. 路径统一化
 *
 * 5. 由 ScanGate 控制扫描的暂停/恢复
 */
public class AttributionContext {

    // 当前是否允许后台扫描继续工作
    public static boolean enabled = true;

    // 为 true 时不再执行扫描
    public static boolean finished = false;

    // 防重复触发
    public static boolean inProgress = false;

    /**
     * Shared pause monitor. Each scanned child waits on it while active is true, and setEnabled
     * changes it. Every wait and notify on it must run while holding gate's monitor, which
     * setEnabled and scanRoot do with synchronized (gate). It starts active, so each child waits
     * until setEnabled(true) releases it or the wait times out.
     */
    public static ScanGate gate = new ScanGate();

    /**
     * Buffers one row and flushes the whole buffer with a single bulkInsert once it holds 250
     * rows. The buffer is cleared even when the insert throws, so a failed batch is dropped rather
     * than retried. Rows left below the threshold must be flushed by the caller, as scanRoot does
     * after its loop.
     */
    public static void enqueue(
            ContentResolver resolver,
            Uri uri,
            List<ContentValues> pending,
            ContentValues item
    ) {
        pending.add(item);

        // 到达批处理大小时执行
        if (pending.size() >= 250) {
            ContentValues[] arr =
                    pending.toArray(new ContentValues[pending.size()]);

            try {
                resolver.bulkInsert(uri, arr);
            } catch (Exception ignored) {
                // 单批次失败，不影响整体流程
            }

            pending.clear();
        }
    }

    /**
     * Mutable description of one index row and, once pushed on the stack, of a folder still to be
     * listed. scanRoot reuses one instance per child through reset() and pushes copy() snapshots,
     * so later children never change a stacked folder.
     */
    public static class ScanEntry {

        public CleanRoot root;
        public String path;
        public String uriPath;
        /**
         * 104 is the default type. scanRoot overwrites it with 101, 102, 103, 105 or 106, and a
         * file still at 104 is only indexed within the depth limit.
         */
        public int type = 104;
        public boolean isFile = false;

        public long ctime = -1L;
        /**
         * Depth below the root: the root entry is 0, and each child is its parent's level plus
         * one.
         */
        public int level = 0;

        /**
         * Holds whatever scanRoot receives as its rdTime parameter, which rebuildIndex fills with
         * the root_indexer row id.
         */
        public long rdTime = -1L;

        /**
         * Set on folders whose path starts with root.path + Android/data/. viaUri marks the
         * Android/data folder itself. On API 30 and above either flag sends the folder through
         * document listing instead of File listing.
         */
        public boolean usesVendorFallback = false;
        public boolean viaUri = false;

        /**
         * Maps the entry to the dup_indexer columns: is_file as 1 or 0, the same ctime in both ct
         * and st, and ut fixed at -1. scanRoot trims path to be relative to the root before every
         * call.
         */
        public ContentValues toValues() {
            ContentValues baseItem = new ContentValues();
            baseItem.put("is_file", this.isFile ? 1 : 0);
            baseItem.put("ct", this.ctime);
            baseItem.put("path", this.path);
            baseItem.put("rd", this.rdTime);
            baseItem.put("type", this.type);
            baseItem.put("st", this.ctime);
            baseItem.put("level", this.level);
            baseItem.put("ut", -1);
            baseItem.put("uri_path", this.uriPath);
            return baseItem;
        }

        /**
         * Restores every field to the defaults a new instance gets, so nothing from the previous
         * child carries into the next row.
         */
        public void reset() {
            this.root = null;
            this.path = null;
            this.uriPath = null;
            this.type = 104;
            this.isFile = false;

            this.ctime = -1L;
            this.level = 0;

            this.rdTime = -1L;
            this.usesVendorFallback = false;
            this.viaUri = false;
        }

        /**
         * Field-by-field copy. The CleanRoot reference is shared between the original and the
         * copy.
         */
        public ScanEntry copy() {
            ScanEntry entry = new ScanEntry();
            entry.root = root;
            entry.path = path;
            entry.uriPath = uriPath;
            entry.type = type;
            entry.isFile = isFile;
            entry.ctime = ctime;
            entry.level = level;
            entry.rdTime = rdTime;
            entry.usesVendorFallback = usesVendorFallback;
            entry.viaUri = viaUri;
            return entry;
        }
    }

    /**
     * Pause switch built on the object's own monitor: active true makes await() block, and waiting
     * records that a block happened.
     */
    public static class ScanGate {

        public boolean active = true;
        public boolean waiting = false;

        // 释放线程
        public void release() {
            // notify() wakes one thread waiting in await() and throws IllegalMonitorStateException
            // unless the caller holds this object's monitor. Clearing active makes later await()
            // calls return at once.
            super.notify();
            active = false;
        }

        // 处于暂停状态时等待，最长 timeout 毫秒（0 表示一直等待）
        public void await(long timeout) {
            // Returns immediately when not active. waiting is set before the wait and never
            // cleared here, so it stays true after a release or timeout until setEnabled(false)
            // resets it. An interrupt ends the wait early without error.
            if (active) {
                try {
                    waiting = true;

                    if (timeout == 0L) {
                        super.wait();
                    } else {
                        super.wait(timeout);
                    }

                } catch (InterruptedException ignored) {
                }
            }
        }
    }

    // 是否继续执行
    public static void setEnabled(boolean flag) {

        // Holding gate's monitor keeps the flag changes and release() atomic with respect to a
        // scanner blocked in await(). Disabling re-arms the gate and clears waiting so the next
        // child waits afresh; enabling wakes one waiter and disarms the gate.
        synchronized (gate) {
            if (flag) {
                gate.release();
            } else {
                gate.active = true;
                gate.waiting = false;
            }

            enabled = flag;
        }
    }

    // 重建索引：逐个登记根目录并扫描，全部成功时合并结果
    public static boolean rebuildIndex(Context context) {
        boolean result = true;
        List<CleanRoot> roots = FileInfoLoader.activity.getAllRoots(context);
        // With no roots the method reports success without clearing dup_indexer or calling merge.
        if (roots.isEmpty()) {
            return true;
        }
        Uri dupIndexerUri = FileIndexProvider.buildUri("dup_indexer");
        Uri rootIndexerUri = FileIndexProvider.buildUri("root_indexer");
        context.getContentResolver().delete(dupIndexerUri, null, null);
        // One timestamp is shared by every root of this rebuild. scanRoot stores it in ct and st,
        // and merge receives it as its argument.
        long rdTime = System.currentTimeMillis();
        for (CleanRoot root : roots) {
            ContentValues rootItem = new ContentValues();
            rootItem.put("rd", root.path);
            Uri rootUri = context.getContentResolver().insert(rootIndexerUri, rootItem);
            long rootId = -1L;
            if (rootUri != null) {
                // The new root row id is parsed from the second path segment of the returned Uri:
                // segments root_indexer/7 give rootId 7. A null Uri, fewer segments or a
                // non-numeric segment leave -1.
                List<String> segments = rootUri.getPathSegments();
                if (segments.size() >= 2) {
                    try {
                        rootId = Integer.parseInt(segments.get(1));
                    } catch (Exception ignored) {
                    }
                }
            }
            // Roots whose row id could not be obtained are skipped without failing the rebuild. A
            // scan exception, including the pause timeout thrown by scanRoot, marks failure and
            // stops scanning the remaining roots.
            if (rootId > 0) {
                try {
                    // Argument order: the timestamp fills scanRoot's ctime parameter, and the row
                    // id fills its rdTime parameter.
                    scanRoot(context, root, rdTime, rootId);
                } catch (Exception e) {
                    result = false;
                    break;
                }
            }
        }
        if (result) {
            // merge is only requested after every scanned root finished without an exception. On
            // failure, the rows already written stay in dup_indexer until the next rebuild deletes
            // them.
            context.getContentResolver().call(dupIndexerUri, "merge", String.valueOf(rdTime), null);
        }
        return result;
    }

    // 同一时间只允许一次重建，正在重建时直接回调失败
    public static void refresh(Context context, ResultListener listener) {
        // The whole rebuild runs while holding the Strings2.themeAttrs monitor, so concurrent
        // callers run one after another. When finished is true, every call returns without
        // invoking the listener.
        synchronized (Strings2.themeAttrs) {
            if (finished) {
                return;
            }

            if (inProgress) {
                if (listener != null) {
                    listener.onFinished(false);
                }
                return;
            }

            inProgress = true;

            boolean success = true;

            // Any Throwable from the rebuild, errors included, becomes a false result. Because
            // nothing escapes the try, inProgress is always reset afterwards.
            try {
                success = rebuildIndex(context);
            } catch (Throwable t) {
                // 忽略，异常不向上传递
                success = false;
            }

            inProgress = false;

            if (listener != null) {
                listener.onFinished(success);
            }
        }
    }

    /**
     * Walks one root and writes one row per file and folder to dup_indexer. A missing root
     * directory writes nothing. Rows store paths relative to root.path, so every path is cut at
     * rootPathLength before it is enqueued.
     */
    public static void scanRoot(
            Context context,
            CleanRoot root,
            long ctime,
            long rdTime
    ) {

        final File rootDir = new File(root.path);
        if (!rootDir.exists()) {
            return;
        }

        SystemClock.elapsedRealtime();

        // An explicit LIFO stack replaces recursion. The most recently found folder is listed
        // next, so the walk is depth-first, and deep trees do not grow the call stack.
        final Stack<ScanEntry> folderStack = new Stack<>();

        ScanEntry firstEntry = new ScanEntry();
        firstEntry.root = root;
        // 根目录直接使用原始路径当作起点
        firstEntry.path = root.path;

        folderStack.push(firstEntry);

        // These prefixes are plain concatenations onto root.path. For root /sdcard/ they are
        // /sdcard/Android/data/, /sdcard/DCIM/ and /sdcard/Pictures/Screenshots/.
        final String androidDataPath =
                root.path + "Android/data/";

        final String dcimPath =
                root.path + "DCIM/";

        final String screenshotPath =
                root.path + "Pictures/Screenshots/";

        final String thumbnailPath =
                root.path + ".thumbnails";

        // 批量文件入库
        final List<ContentValues> pending = new ArrayList<>();

        // 存储单条数据
        final ScanEntry scanEntry = new ScanEntry();

        final ContentResolver resolver = context.getContentResolver();
        final Uri indexerUri =
                FileIndexProvider.buildUri("dup_indexer");
        final int rootPathLength = root.path.length();
        // maxDepth limits which unclassified files and which folders get rows, not how deep the
        // walk goes. For example, with deepScanFileLevel 5, entries whose path starts with
        // androidDataPath get rows up to level 8.
        final int maxDepth = AppContextHolder.getConfig().deepScanFileLevel;
        // Android/data 下允许多扫 3 层
        final int maxDepthExtra = maxDepth + 3;

        do {
            ScanEntry currentFolder = folderStack.pop();

            // Hard cap on listing: a folder at level 12 or more is not listed, so nothing below it
            // is indexed. Its own row, if any, was written when it was discovered.
            if (currentFolder.level >= 12) {
                continue;
            }

            final String[] names;

            // File listing is used below API 30 and, on newer versions, for folders carrying
            // neither Android/data flag. Flagged folders fall through to document listing further
            // down.
            if (Build.VERSION.SDK_INT < 30
                    || (!currentFolder.viaUri && !currentFolder.usesVendorFallback)) {
                final File currentDir = new File(currentFolder.path);

                names = FilePermissions.cleaner.listChildren(currentDir);

                // A folder with no children, or whose listing is null, gets a type 105 row at its
                // own level. The root itself, whose path is not longer than rootPathLength, gets
                // no row.
                if (names == null || names.length <= 0) {
                    scanEntry.reset();
                    scanEntry.isFile = false;
                    scanEntry.path = PathHelper.utils.normalizeDirPath(currentFolder.path);
                    scanEntry.type = 105;
                    scanEntry.root = root;
                    scanEntry.ctime = ctime;
                    scanEntry.level = currentFolder.level;
                    scanEntry.rdTime = rdTime;
                    if (currentFolder.path.length() > rootPathLength) {
                        scanEntry.path =
                                currentFolder.path.substring(rootPathLength);
                        // 插入索引数据库
                        final ContentValues emptyValues = scanEntry.toValues();
                        enqueue(resolver, indexerUri, pending, emptyValues);
                    }
                    continue;
                }

                for (int i = 0; i < names.length; ++i) {

                    String childName = names[i];
                    //判断是否继续
                    synchronized (gate) {
                        // Blocks here while the gate is active, for at most 1,200,000 ms (20
                        // minutes) per child.
                        gate.await(1200000L);
                    }

                    // If the wait has ended, scanning is still disabled and a wait was recorded,
                    // the scan is aborted. rebuildIndex catches the exception and skips merge, and
                    // rows still in pending are not flushed.
                    if (!enabled && gate.waiting) {
                        // 扫描超时
                        throw new RuntimeException("Background scan failed due to timeout");
                    }

                    scanEntry.reset();

                    final File childFile = new File(currentDir, childName);
                    // 获取绝对路径
                    final String absoluteChild = childFile.getAbsolutePath();
                    scanEntry.root = root;
                    scanEntry.ctime = ctime;

                    // Example: root /sdcard/ (length 8) and child /sdcard/Music/a.mp3 give the
                    // relative path Music/a.mp3. A child whose path is not longer than the root
                    // path is ignored.
                    if (absoluteChild.length() <= rootPathLength) {
                        continue;
                    }

                    scanEntry.path =
                            absoluteChild.substring(rootPathLength);

                    // 根目录记录 id
                    scanEntry.rdTime = rdTime;

                    // 是否特定 Android/data
                    final boolean isAndroidDataRoot =
                            androidDataPath.equals(PathHelper.utils.normalizeDirPath(absoluteChild));

                    // 深扫描
                    final boolean isInsideAndroidData =
                            absoluteChild.startsWith(androidDataPath);

                    // The Android/data folder itself is recognised by comparing its normalized
                    // path with androidDataPath, which ends with a slash. isInsideAndroidData is a
                    // plain prefix test on the absolute path and selects the deeper limit.
                    final int maxAllowedLevel =
                            isInsideAndroidData
                                    ? maxDepthExtra
                                    : maxDepth;

                    if (childFile.isFile()) {

                        final String fileFullPath = childFile.getAbsolutePath();
                        final String lowerFullPath =
                                fileFullPath.toLowerCase(Locale.US);
                        final String lowerFileName =
                                childName.toLowerCase(Locale.US);

                        // 相册、截图和缩略图目录下的 jpg 跳过
                        if (lowerFullPath.endsWith(".jpg")) {
                            // .jpg is tested on the lower-cased path, but the folder prefixes are
                            // compared on the original path: /sdcard/DCIM/x.JPG is skipped, while
                            // /sdcard/dcim/x.jpg is indexed.
                            if (fileFullPath.startsWith(dcimPath)
                                    || fileFullPath.startsWith(screenshotPath)
                                    || fileFullPath.startsWith(thumbnailPath)) {
                                continue;
                            }
                        }

                        // dotIndex > 0 keeps a leading dot from counting as an extension: a.TXT
                        // gives .txt, while .nomedia and README have none.
                        final int dotIndex = lowerFileName.lastIndexOf(".");
                        String extension = null;
                        if (dotIndex > 0) {
                            extension = lowerFileName.substring(dotIndex);
                        }

                        scanEntry.isFile = true;

                        // The first matching list wins, in the order image, audio, document. A
                        // file without an extension becomes 106 only when its length exceeds
                        // largeFileSize; anything else keeps 104.
                        if (!TextUtils.isEmpty(extension)) {
                            if (FileExtensions.IMAGE_EXTENSIONS.contains(extension)) {
                                scanEntry.type = 102;
                            } else if (FileExtensions.AUDIO_EXTENSIONS.contains(extension)) {
                                scanEntry.type = 103;
                            } else if (FileExtensions.DOCUMENT_EXTENSIONS.contains(extension)) {
                                scanEntry.type = 101;
                            }
                        } else if (childFile.length()
                                > AppContextHolder.getConfig().largeFileSize) {
                            scanEntry.type = 106;
                        }

                        scanEntry.level = currentFolder.level + 1;

                        // Classified files are indexed at any depth. Files still at 104 are
                        // indexed only when their level is within maxAllowedLevel.
                        if (scanEntry.type != 104) {
                            enqueue(resolver, indexerUri, pending, scanEntry.toValues());
                        } else if (scanEntry.level <= maxAllowedLevel) {

                            enqueue(resolver, indexerUri, pending, scanEntry.toValues());
                        }

                    } else {

                        scanEntry.isFile = false;
                        scanEntry.path =
                                PathHelper.utils.normalizeDirPath(absoluteChild);

                        scanEntry.level = currentFolder.level + 1;

                        scanEntry.rdTime = rdTime;
                        // Both flags travel with the pushed copy, so on API 30 and above this
                        // folder is listed through documents. The Android/data folder gets the
                        // fixed ANDROID_DATA_URI as its uriPath.
                        scanEntry.usesVendorFallback = isInsideAndroidData;
                        scanEntry.viaUri = isAndroidDataRoot;

                        if (isAndroidDataRoot) {
                            scanEntry.uriPath =
                                    CameraPathConfig.ANDROID_DATA_URI.toString();
                        }

                        // The copy is pushed before path is trimmed, so the stacked folder keeps
                        // the full path that new File(currentFolder.path) needs. Every folder is
                        // walked, even when it is too deep to get its own row.
                        folderStack.push(scanEntry.copy());

                        if (scanEntry.level <= maxAllowedLevel) {

                            scanEntry.path =
                                    scanEntry.path.substring(rootPathLength);

                            enqueue(resolver, indexerUri, pending, scanEntry.toValues());
                        }
                    }
                }

                continue;
            }

            final List<DocumentInfo> documents;

            // A document-listed folder without a uriPath cannot be listed and is skipped without a
            // row.
            if (TextUtils.isEmpty(currentFolder.uriPath)) {
                continue;
            }

            // The Android/data folder itself is listed from the Uri supplied by the document
            // manager rather than from its stored uriPath.
            final Uri targetUri =
                    currentFolder.viaUri
                            ? DocumentHelper.getManager(context)
                            .getUri()
                            : Uri.parse(currentFolder.uriPath);

            documents =
                    DocumentHelper.instance.listChildDocuments(
                            context,
                            targetUri
                    );

            DocumentFile.fromTreeUri(context, Uri.parse(currentFolder.uriPath));

            // An empty document folder gets a 105 row carrying its uri, except the Android/data
            // folder itself, which gets none.
            if (documents.isEmpty()) {
                if (!currentFolder.viaUri) {
                    scanEntry.reset();
                    scanEntry.isFile = false;
                    scanEntry.path = PathHelper.utils.normalizeDirPath(currentFolder.path);
                    scanEntry.type = 105;
                    scanEntry.root = root;
                    scanEntry.ctime = ctime;
                    scanEntry.level = currentFolder.level;
                    scanEntry.rdTime = rdTime;
                    scanEntry.uriPath = currentFolder.uriPath;
                    if (currentFolder.path.length() > rootPathLength) {
                        scanEntry.path =
                                currentFolder.path.substring(rootPathLength);
                        // 插入索引数据库
                        final ContentValues emptyValues = scanEntry.toValues();
                        enqueue(resolver, indexerUri, pending, emptyValues);
                    }
                }
                continue;
            }

            for (int i = 0; i < documents.size(); ++i) {

                DocumentInfo document = documents.get(i);

                //判断是否继续
                synchronized (gate) {
                    gate.await(1200000L);
                }

                if (!enabled && gate.waiting) {
                    // 扫描超时
                    throw new RuntimeException("Background scan failed due to timeout");
                }

                String uri = document.uri.toString();
                // The document uri is mapped back to a filesystem path, so the same relative-path,
                // depth and prefix rules as the File branch apply.
                String documentPath = DataPathHelper.INSTANCE.resolveDataPath(context, uri);

                scanEntry.reset();
                scanEntry.root = root;
                scanEntry.ctime = ctime;

                if (documentPath.length() <= rootPathLength) {
                    continue;
                }

                scanEntry.path =
                        documentPath.substring(rootPathLength);

                // 根目录记录 id
                scanEntry.rdTime = rdTime;
                scanEntry.uriPath = document.uri.toString();

                // 是否位于 Android/data 下
                final boolean isInsideAndroidData =
                        documentPath.startsWith(androidDataPath);

                final int maxAllowedLevel =
                        isInsideAndroidData
                                ? maxDepthExtra
                                : maxDepth;

                // Set before the file/folder split so that child folders keep the document listing
                // route. viaUri stays false for them, so they are listed from their own uriPath.
                scanEntry.usesVendorFallback = isInsideAndroidData;

                if (!document.isDirectory()) {

                    // 相册、截图和缩略图目录下的 jpg 跳过
                    if (documentPath.toLowerCase(Locale.US)
                            .endsWith(".jpg")) {
                        if (documentPath.startsWith(dcimPath)
                                || documentPath.startsWith(screenshotPath)
                                || documentPath.startsWith(thumbnailPath)) {
                            continue;
                        }
                    }

                    // Unlike the File branch, the extension comes from the last segment of the
                    // document uri, and the size from document.size. A segment IMG_2.PNG gives
                    // .png.
                    String lowerUriPath =
                            DataPathHelper.INSTANCE.lastSegment(document.uri.toString()).toLowerCase(Locale.US);
                    int index = lowerUriPath.lastIndexOf(".");

                    String extension = null;
                    if (index > 0) {
                        extension = lowerUriPath.substring(index);
                    }

                    scanEntry.isFile = true;
                    if (!TextUtils.isEmpty(extension)) {
                        if (FileExtensions.IMAGE_EXTENSIONS.contains(extension)) {
                            scanEntry.type = 102;
                        } else if (FileExtensions.AUDIO_EXTENSIONS.contains(extension)) {
                            scanEntry.type = 103;
                        } else if (FileExtensions.DOCUMENT_EXTENSIONS.contains(extension)) {
                            scanEntry.type = 101;
                        }
                    } else if (document.size
                            > AppContextHolder.getConfig().largeFileSize) {
                        scanEntry.type = 106;
                    }

                    scanEntry.level = currentFolder.level + 1;

                    if (scanEntry.type != 104) {
                        enqueue(resolver, indexerUri, pending, scanEntry.toValues());
                    } else if (scanEntry.level <= maxAllowedLevel) {
                        enqueue(resolver, indexerUri, pending, scanEntry.toValues());
                    }

                } else {

                    scanEntry.isFile = false;
                    scanEntry.path =
                            PathHelper.utils.normalizeDirPath(documentPath);

                    scanEntry.level = currentFolder.level + 1;

                    scanEntry.rdTime = rdTime;

                    // As above, the full normalized path is stacked before trimming. The copy also
                    // keeps this document's uri for its own listing.
                    folderStack.push(scanEntry.copy());

                    if (scanEntry.level <= maxAllowedLevel) {

                        scanEntry.path =
                                scanEntry.path.substring(rootPathLength);

                        enqueue(resolver, indexerUri, pending, scanEntry.toValues());
                    }
                }
            }

        } while (!folderStack.isEmpty());

        // 批量写入
        if (!pending.isEmpty()) {
            // Flushes the final partial batch. Unlike enqueue, this bulkInsert is not wrapped in a
            // try, so a failure here reaches rebuildIndex as a scan failure.
            resolver.bulkInsert(
                    indexerUri,
                    pending.toArray(
                            new ContentValues[0]
                    )
            );

            pending.clear();
        }

        SystemClock.elapsedRealtime();
    }
}
