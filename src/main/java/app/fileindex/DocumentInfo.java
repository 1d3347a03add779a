/*
 * Immutable value holding a document's size, time, MIME type and Uri, with equality and hashing
 * over all four fields and a directory test based on the MIME type.
 */
package app.fileindex;

import android.net.Uri;

import java.util.Objects;

public final class DocumentInfo {

    public final long size;
    public final long time;
    public final String mimeType;
    public final Uri uri;

    public DocumentInfo(long size, long time, String mimeType, Uri uri) {
        this.size = size;
        this.time = time;
        this.mimeType = mimeType;
        this.uri = uri;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DocumentInfo)) {
            return false;
        }
        DocumentInfo other = (DocumentInfo) o;
        return size == other.size
                && time == other.time
                && Objects.equals(mimeType, other.mimeType)
                && Objects.equals(uri, other.uri);
    }

    @Override
    public int hashCode() {
        // Folds the fields with the multiplier 31 in the same order equals compares them; a null
        // mimeType or uri hashes to 0, which keeps equal objects hashing alike.
        return ((Long.hashCode(size) * 31 + Long.hashCode(time)) * 31 + Objects.hashCode(mimeType)) * 31
                + Objects.hashCode(uri);
    }

    @Override
    public String toString() {
        return "DocumentFileWrapper(size=" + size + ", time=" + time + ", mimeType=" + mimeType
                + ", uri=" + uri + ")";
    }

    /** A document reports one size; it stands for the space the document takes as well. */
    public final long getAllocatedSize() {
        return size;
    }

    /**
     * Calls equals on the constant, so a null mimeType gives false instead of throwing.
     */
    public final boolean isDirectory() {
        return ("vnd.android.document/directory".equals(mimeType));
    }
}
