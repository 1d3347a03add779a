/*
 * Runs the document search as a Kotlin no-argument function. invoke walks each storage root
 * depth-first and checks DocumentScanEngine's shared cancelled flag before each root and each
 * file. It adds a selectable entry for each name isDocument accepts and reports progress per
 * match. The result goes to the callback exactly once at the end. This code neither resets the
 * cancel flag nor caches the result.
 */
package app.scan4;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.Locale;

import app.callback2.JunkCategory;
import app.callback2.ScanListener;
import app.clean.AppContextHolder;
import app.scan.model.FileType;
import app.scan.model.ScanType;
import app.scan.model2.CleanRoot;
import app.scan.model2.FileEntry;
import app.scan.model2.FileInfoLoader;
import app.scan.model2.TypedScanResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The document scan DocumentScanEngine runs on its own thread: walks the storage roots for
 * documents and archives (the kinds the document list has icons for) and reports them as result
 * 119 of category DOCUMENT, each file an entry of code 22 (a document item). DocumentScanListener
 * leaves the zip archives out of the document group.
 */
public final class FileItem extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Lowercase and without the dot, to match the extension that isDocument lowercases. For
     * example, Report.PDF matches "pdf".
     */
    private static final String[] EXTENSIONS = {
            "doc", "docx", "pdf", "ppt", "pptx", "txt", "xls", "xlsx", "zip", "7z", "tar"};

    public final ScanListener callback;
    public final ScanType scanType;
    /**
     * Running total of matches by this instance, passed to onProgress.
     */
    private int found;

    public FileItem(ScanListener callback, ScanType scanType) {
        super(0);
        this.callback = callback;
        this.scanType = scanType;
    }

    @Override
    public Unit invoke() {
        // An absent context leaves roots null, and an empty result is still delivered.
        TypedScanResult result = new TypedScanResult(119);
        Context context = AppContextHolder.INSTANCE.getContext();
        List<CleanRoot> roots = context == null ? null : FileInfoLoader.activity.getAllRoots(context);
        if (roots != null) {
            for (CleanRoot root : roots) {
                if (DocumentScanEngine.cancelled) {
                    break;
                }
                walk(new File(root.path), result);
            }
        }
        // After a cancel, the items found so far are delivered as the result.
        callback.onResult(scanType, JunkCategory.DOCUMENT, result, null);
        return Unit.INSTANCE;
    }

    private void walk(File dir, TypedScanResult result) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (DocumentScanEngine.cancelled) {
                return;
            }
            // hidden folders and the apps' private storage hold no user documents
            if (file.isDirectory()) {
                // The checks compare the end of the absolute path, so /storage/x/Android/data is
                // skipped while its sibling folders are walked.
                if (!file.getName().startsWith(".") && !file.getAbsolutePath().endsWith("/Android/data")
                        && !file.getAbsolutePath().endsWith("/Android/obb")) {
                    walk(file, result);
                }
            } else if (isDocument(file.getName())) {
                FileEntry entry = new FileEntry();
                entry.code = 22;
                entry.category = FileType.DOCUMENT;
                entry.name = file.getName();
                entry.path = file.getAbsolutePath();
                entry.size = file.length();
                entry.modified = file.lastModified();
                entry.selectable = true;
                result.items.add(entry);
                callback.onProgress(scanType, JunkCategory.DOCUMENT, ++found, entry.path, entry.size, null);
            }
        }
    }

    private static boolean isDocument(String name) {
        // Only the part after the last dot counts. So backup.tar.gz gives "gz" and is not matched,
        // while a hidden file named .txt gives "txt" and is.
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return false;
        }
        // A name ending in a dot yields an empty extension, which no entry matches.
        String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (String documentExtension : EXTENSIONS) {
            if (documentExtension.equals(extension)) {
                return true;
            }
        }
        return false;
    }
}
