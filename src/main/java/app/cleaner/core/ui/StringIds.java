package app.cleaner.core.ui;

import com.selmelor.bjgjercts.R;

/** Texts of the WeChat detail screen (BulkDeleteActivity). */
public final class StringIds {
    public static final int delete_string = R.string.delete_label;
    // "%1$s selected, %2$s": file count and their size
    public static final int delete_count_format = R.string.selected_count_format;
}
