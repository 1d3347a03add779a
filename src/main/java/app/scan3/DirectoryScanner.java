/*
 * Walks a directory tree as a worker. Each pass of the run loop takes a directory item from the
 * shared ScanManager dirQueue and lists its children. Sub-directories go back onto dirQueue and
 * other entries go onto fileQueue, so several workers can share one walk. Items carry either a
 * file-system path, listed with java.io.File, or a document Uri, listed through DocumentHelper.
 * Category flags are set on first- and second-level folders by name and then passed down to their
 * descendants.
 */
package app.scan3;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import app.callback2.CameraPathConfig;
import app.callback2.DocumentHelper;
import app.fileindex.DocumentInfo;

import androidx.documentfile.provider.DocumentFile;

public final class DirectoryScanner implements Runnable {

    /**
     * Shared with the other workers: it supplies both queues and the running flag that run reads.
     */
    public final ScanManager scanManager;
    public final Context context;
    /**
     * The deepest level a directory may have and still be queued; files are queued at any level.
     */
    public final int maxDepth;

    public DirectoryScanner(Context context, int maxDepth, ScanManager scanManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(scanManager, "scanManager");
        this.context = context;
        this.maxDepth = maxDepth;
        this.scanManager = scanManager;
    }

    @Override
    public void run() {
        // The loop ends when running is cleared, when the poll times out, or when the thread is
        // interrupted, so a worker also quits once dirQueue has stayed empty for 500 ms.
        while (this.scanManager.running) {
            ScanItem scanItem;
            try {
                LinkedBlockingQueue<ScanItem> linkedBlockingQueue = this.scanManager.dirQueue;
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                scanItem = linkedBlockingQueue.poll(500L, timeUnit);
                // Nothing arrived within the timeout: the scanner stops
                if (scanItem == null) {
                    return;
                }
            } catch (InterruptedException unused) {
                return;
            }
            try {
                // A failure while listing one item is dropped, so a single unreadable folder does
                // not end the worker.
                scan(scanItem);
            } catch (Throwable unused2) {
            }
        }
    }

    /**
     * Lists one directory item and gives each child a level one higher than its parent's. Example
     * with maxDepth 3: a level 3 parent yields level 4 children, so its sub-directories are
     * dropped while its files still go to fileQueue.
     */
    public final void scan(ScanItem scanItem) {
        File[] listFiles;
        if (scanItem.uri != null) {
            Uri uri = scanItem.uri;
            // Uri branch: this handles items reached through a document tree, such as the
            // Android/data folder set up below.
            ArrayList<DocumentInfo> children = (ArrayList) DocumentHelper.instance.listChildDocuments(this.context, uri);
            if (!children.isEmpty()) {
                for (DocumentInfo document : children) {
                    ScanItem childItem = new ScanItem();
                    childItem.level = scanItem.level + 1;
                    childItem.uri = document.uri;
                    // Every child found through a Uri is flagged root, the same flag a path child
                    // inherits from a dataDir or root parent.
                    childItem.root = true;
                    childItem.document = document;
                    if (document.isDirectory()) {
                        if (childItem.level > this.maxDepth) {
                            continue;
                        }
                        this.scanManager.dirQueue.add(childItem);
                    } else {
                        this.scanManager.fileQueue.add(childItem);
                    }
                }
                return;
            }
            // No children: the item itself is passed on as a finished leaf
            scanItem.leaf = true;
            scanItem.finished = true;
            this.scanManager.fileQueue.add(scanItem);
            return;
        }
        String str2 = scanItem.path;
        // An item with neither a Uri nor a non-empty path produces nothing.
        if (str2 == null || str2.length() == 0) {
            return;
        }
        File file = new File(str2);
        // listFiles returns null for a non-directory or when listing fails, so such items produce
        // nothing, unlike an empty folder, which is queued as a leaf.
        if (!file.exists() || (listFiles = file.listFiles()) == null) {
            return;
        }
        if (!(listFiles.length == 0)) {
            for (File file2 : listFiles) {
                ScanItem scanItem2 = new ScanItem();
                scanItem2.level = scanItem.level + 1;
                scanItem2.path = file2.getAbsolutePath();
                String name = file2.getName();
                Intrinsics.checkNotNullExpressionValue(name, "childFile.name");
                // Lower-casing with the root locale keeps the name matches below independent of
                // the device language.
                String str3 = name.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(str3, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                int i2 = scanItem2.level;
                // Top-level folders and their known sub-folders get category flags
                if (i2 == 1) {
                    if (Intrinsics.areEqual("android", str3)) {
                        scanItem2.android = true;
                    } else {
                        if (!Intrinsics.areEqual("download", str3) && !Intrinsics.areEqual("downloads", str3)
                                && !Intrinsics.areEqual("ucdownloads", str3)) {
                            if (!Intrinsics.areEqual("dcim", str3) && !Intrinsics.areEqual("pictures", str3)) {
                                if (Intrinsics.areEqual("tencent", str3) || Intrinsics.areEqual("whatsapp", str3)) {
                                    scanItem2.tencent = true;
                                }
                            } else {
                                scanItem2.media = true;
                            }
                        } else {
                            scanItem2.downloads = true;
                            // A ucdownloads folder also counts as a download folder, so it carries
                            // both flags.
                            if (Intrinsics.areEqual("ucdownloads", str3)) {
                                scanItem2.ucDownloads = true;
                            }
                        }
                    }
                } else if (i2 == 2) {
                    if (scanItem.android) {
                        if (Intrinsics.areEqual("data", str3)) {
                            scanItem2.dataDir = true;
                            // Above SDK 29 the Android/data folder gets a document tree Uri, so
                            // when it is taken from dirQueue, scan lists it through the Uri branch
                            // and not with File.
                            if (Build.VERSION.SDK_INT > 29) {
                                DocumentHelper.DocumentOps documentHelper = DocumentHelper.instance;
                                Context context = this.context;
                                Intrinsics.checkNotNullParameter(context, "context");
                                // The DocumentFile is created once and kept in a static field of
                                // DocumentHelper shared by all workers; if fromTreeUri gives null,
                                // the item keeps only its path.
                                if (DocumentHelper.cleanManager == null) {
                                    DocumentHelper.cleanManager = DocumentFile.fromTreeUri(context, CameraPathConfig.ANDROID_DATA_URI);
                                }
                                DocumentFile cleanManager = DocumentHelper.cleanManager;
                                if (cleanManager != null) {
                                    Uri externalSdCardUri = cleanManager.getUri();
                                    scanItem2.uri = externalSdCardUri;
                                }
                            }
                        } else if (Intrinsics.areEqual("obb", str3)) {
                            scanItem2.obb = true;
                        }
                    } else if (scanItem.media) {
                        if (Intrinsics.areEqual("camera", str3)) {
                            scanItem2.camera = true;
                        } else if (Intrinsics.areEqual("screenshots", str3)) {
                            scanItem2.screenshots = true;
                        }
                    }
                }
                // Children inherit the category of their parent folder
                if (scanItem.dataDir || scanItem.root) {
                    scanItem2.root = true;
                } else if (scanItem.obb || scanItem.child) {
                    scanItem2.child = true;
                } else if (scanItem.downloads || scanItem.downloadsChild) {
                    scanItem2.downloadsChild = true;
                } else if (scanItem.camera || scanItem.cameraChild) {
                    scanItem2.cameraChild = true;
                } else if (scanItem.screenshots || scanItem.misc) {
                    scanItem2.misc = true;
                }
                if (file2.isDirectory()) {
                    if (scanItem2.level > this.maxDepth) {
                        continue;
                    }
                    this.scanManager.dirQueue.add(scanItem2);
                } else {
                    this.scanManager.fileQueue.add(scanItem2);
                }
            }
            return;
        }
        // An empty folder gets the same leaf handling as in the Uri branch.
        scanItem.leaf = true;
        scanItem.finished = true;
        this.scanManager.fileQueue.add(scanItem);
    }
}
