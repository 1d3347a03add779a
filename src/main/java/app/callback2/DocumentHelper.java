/*
 * Reads document metadata through DocumentsContract queries and deletes documents for a cleaning
 * scan, adding the freed bytes to a ScanAccumulator. Each query gets its ContentResolver from a
 * context (AppContextHolder's, or one passed in), builds child URIs with the tree URI so they stay
 * under the same grant, and turns each row into a DocumentInfo. Query errors are swallowed and the
 * cursor is closed in a finally block, so callers get an empty or partial list, or null, rather
 * than an exception. A single tree DocumentFile for CameraPathConfig.ANDROID_DATA_URI is created
 * lazily and cached in a static field.
 */
package app.callback2;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.fileindex.DocumentInfo;
import app.scan.model2.ScanAccumulator;
import app.storage2.FilePermissions;
import app.storage2.MimeUtils;
import app.clean.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.documentfile.provider.DocumentFile;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class DocumentHelper {
    /**
     * Shared DocumentOps used for the instance-level queries and deletion accounting.
     */
    public static final DocumentOps instance = new DocumentOps();

    /**
     * Cached by getManager on first use; public and mutable, so anything that assigns it changes
     * what later getManager calls return.
     */
    public static DocumentFile cleanManager;

    /** Lazily creates the shared manager. */
    public static final DocumentFile getManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // The context only matters on the first call; once cleanManager is set, later calls return
        // the same object whatever context they pass.
        if (cleanManager == null) {
            CameraPathConfig.Holder holder = CameraPathConfig.holder;
            cleanManager = DocumentFile.fromTreeUri(context, CameraPathConfig.ANDROID_DATA_URI);
        }

        return cleanManager;
    }


    /** Lists the children of a tree URI; only the child URIs are filled in. */
    public static final List<DocumentInfo> listChildDocuments(Uri uri) {
        // Built before the try block, so an exception from getDocumentId on a non-document URI
        // reaches the caller instead of being swallowed.
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri,
                DocumentsContract.getDocumentId(uri));

        // Only the ID column is read, so each result carries size 0, lastModified 0 and an empty
        // MIME type; use DocumentOps.listChildDocuments when those fields are needed.
        String[] projection = {DocumentsContract.Document.COLUMN_DOCUMENT_ID};
        List<DocumentInfo> results = new ArrayList<>();

        Cursor cursor = null;
        // Any exception during the query or iteration is swallowed and the rows collected so far
        // are returned.
        try {
            ContentResolver contentResolver1 = null;
            // With no application context the resolver stays null, no query runs and the result is
            // an empty list.
            Context context1 = AppContextHolder.instance.getContext();
            if (context1 != null) {
                contentResolver1 = context1.getContentResolver();
            }

            ContentResolver contentResolver = contentResolver1;
            if (contentResolver != null) {
                cursor = contentResolver.query(
                        childrenUri, projection, null, null, null);
            } else {
                cursor = null;
            }
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    Uri child = DocumentsContract.buildDocumentUriUsingTree(
                            uri, cursor.getString(0));
                    Intrinsics.checkNotNullExpressionValue(child, "child");
                    results.add(new DocumentInfo(0L, 0L, "",
                            child));
                }
            }
        } catch (Throwable ignored) {
        } finally {
            // Close failures are swallowed separately so they cannot replace the list being
            // returned.
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable ignored) {
            }
        }

        return results;
    }

    public static final class DocumentOps {

        /**
         * Returns null for a null URI, a missing context, an empty cursor or any exception;
         * otherwise builds the DocumentInfo from the first row only.
         */
        public final DocumentInfo getDocument(Uri uri) {
            if (uri == null) {
                return null;
            }

            String[] projection = new String[]{
                    DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                    DocumentsContract.Document.COLUMN_SIZE,
                    DocumentsContract.Document.COLUMN_LAST_MODIFIED,
                    DocumentsContract.Document.COLUMN_MIME_TYPE
            };

            Cursor cursor = null;
            try {
                ContentResolver contentResolver1 = null;
                Context context1 = AppContextHolder.instance.getContext();
                if (context1 != null) {
                    contentResolver1 = context1.getContentResolver();
                }

                cursor = null;
                ContentResolver contentResolver = contentResolver1;
                if (contentResolver != null) {
                    cursor = contentResolver.query(uri, projection, null,
                            null, null);
                }
                if (cursor != null && cursor.moveToFirst()) {
                    String childId = cursor.getString(0);
                    long size = cursor.getLong(1);
                    long lastModified = cursor.getLong(2);
                    String mimeType = cursor.getString(3);

                    // The returned URI is rebuilt from the tree URI and the queried ID rather than
                    // reusing the input URI.
                    Uri child = DocumentsContract.buildDocumentUriUsingTree(uri, childId);
                    // A null MIME type throws here, is caught below and makes the method return
                    // null, so a row without a MIME type yields no DocumentInfo.
                    Intrinsics.checkNotNullExpressionValue(mimeType, "mimeType");
                    Intrinsics.checkNotNullExpressionValue(child, "child");
                    return new DocumentInfo(size, lastModified, mimeType, child);
                }
            } catch (Throwable ignored) {
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable ignored) {
                    }
                }
            }

            return null;
        }

        /**
         * With strictSafeCheck set, rejects protected paths first; otherwise adds
         * originalSize to deleteResult when manager.delete() removes the document.
         */
        public final void accumulate(
                DocumentFile manager,
                long originalSize,
                boolean strictSafeCheck,
                ScanAccumulator deleteResult
        ) {
            // deleteResult must be non-null; manager may be null, in which case nothing is deleted
            // or counted.
            Intrinsics.checkNotNullParameter(deleteResult, "deleteResult");

            Context context = AppContextHolder.instance.getContext();
            // Without an application context the method returns before any check or deletion, even
            // when manager is set.
            if (context == null) {
                return;
            }

            // If the check adds a path to deleteResult the method returns without deleting; any
            // exception inside the check is swallowed and the deletion below still runs.
            if (strictSafeCheck) {
                try {
                    String path = FilePermissions.cleaner.trimPath("");
                    if (!TextUtils.isEmpty(path)) {
                        FileExtensions.Companion companion = FileExtensions.INSTANCE;
                        if (CollectionsKt.contains(FileExtensions.VIDEO_EXTENSIONS, path)) {
                            if (!StringsKt.contains(
                                    "", "Android/data/", false)) {
                                deleteResult.addPath("");
                                return;
                            }
                        } else {
                            Intrinsics.checkNotNull(path);
                            if (path.length() > 2) {
                                String relative = path.substring(1);
                                Intrinsics.checkNotNullExpressionValue(
                                        relative,
                                        "this as java.lang.String).substring(startIndex)");

                                String mimeType = MimeUtils.types.getMimeType(relative);
                                if (MimeUtils.types.isImage(mimeType) &&
                                        !StringsKt.contains("", "Android/data/", false)) {
                                    deleteResult.addPath("");
                                    return;
                                }
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
            }

            // Bytes are counted only when delete() returns true; a false result, a thrown
            // exception or a null manager leaves deleteResult unchanged.
            boolean shouldClean = false;
            try {
                if (manager != null && manager.delete()) {
                    shouldClean = true;
                }
            } catch (Exception ignored) {
            }

            if (shouldClean) {
                deleteResult.finished = true;
                // For example, bytes 1000 and originalSize 250 give 1250; the caller supplies the
                // size, since it is not read from the document here.
                deleteResult.bytes += originalSize;
            }
        }

        /**
         * Unlike the static listChildDocuments, this one queries all four columns, so size,
         * lastModified and MIME type are filled in, and it uses the given context.
         */
        public final List<DocumentInfo> listChildDocuments(Context context, Uri uri) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(uri, "uri");

            // Computed outside the try block, so an invalid URI throws to the caller.
            Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(
                    uri, DocumentsContract.getDocumentId(uri));

            String[] projection = new String[]{
                    DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                    DocumentsContract.Document.COLUMN_SIZE,
                    DocumentsContract.Document.COLUMN_LAST_MODIFIED,
                    DocumentsContract.Document.COLUMN_MIME_TYPE
            };

            List<DocumentInfo> results = new ArrayList<>();
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(
                        childrenUri, projection, null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String childId = cursor.getString(0);
                        long size = cursor.getLong(1);
                        long lastModified = cursor.getLong(2);
                        String mimeType = cursor.getString(3);

                        Uri child = DocumentsContract.buildDocumentUriUsingTree(uri, childId);
                        // A null MIME type throws inside the loop, which is caught and ends
                        // iteration, so only the rows read before it are returned.
                        Intrinsics.checkNotNullExpressionValue(mimeType, "mimeType");
                        Intrinsics.checkNotNullExpressionValue(child, "child");
                        results.add(new DocumentInfo(size, lastModified, mimeType, child));
                    }
                }
            } catch (Throwable ignored) {
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable ignored) {
                    }
                }
            }
            return results;
        }
    }
}
