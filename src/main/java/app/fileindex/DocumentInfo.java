package app.fileindex;

import android.net.Uri;

import java.util.Objects;

public final class DocumentInfo {

    /**
     * Holds the value passed to the constructor as size.
     */
    public final long themeAttrs;
    public final long time;
    public final String mimeType;
    public final Uri uri;

    public DocumentInfo(long size, long time, String mimeType, Uri uri) {
        this.themeAttrs = size;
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
        // A null mimeType or uri counts as equal to another null value here.
        return themeAttrs == other.themeAttrs
                && time == other.time
                && Objects.equals(mimeType, other.mimeType)
                && Objects.equals(uri, other.uri);
    }

    @Override
    public int hashCode() {
        return ((Long.hashCode(themeAttrs) * 31 + Long.hashCode(time)) * 31 + mimeType.hashCode()) * 31
                + uri.hashCode();
    }

    @Override
    public String toString() {
        return "DocumentFileWrapper(size=" + themeAttrs + ", time=" + time + ", mimeType=" + mimeType
                + ", uri=" + uri + ")";
    }

    /**
     * True only for this exact directory MIME type; a null mimeType gives false.
     */
    public final boolean themeAttrs() {
        return ("vnd.android.document/directory".equals(mimeType));
    }
}
