/*
 * Contract for scanners that turn a scanned item, or one cursor row, into a file entry or null.
 */
package app.scan5;

import android.database.Cursor;

import app.callback2.JunkCategory;
import app.scan.model2.FileEntry;
import app.scan3.ScanItem;

public interface FileScanner {
    FileEntry scanFile(ScanItem scanItem, long size, long lastModified, JunkCategory junkCategory);

    FileEntry scanCursor(Cursor cursor, String path, JunkCategory junkCategory);
}
