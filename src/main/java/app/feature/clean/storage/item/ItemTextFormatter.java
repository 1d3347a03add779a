package app.feature.clean.storage.item;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/** Texts of a junk-list row: the file's size at a path, and the row's label. */
public final class ItemTextFormatter {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final String formatSize(Context context, String path) {
            return Formatter.formatFileSize(context, path == null ? 0L : new File(path).length());
        }

        public final String formatLabel(Context context, String label) {
            return label == null ? "" : label;
        }
    }
}
