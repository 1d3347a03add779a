package app.cleaner.core.ui;

import com.selmelor.bjgjercts.R;

/** Layouts of the WeChat detail screen (BulkDeleteActivity). */
public final class LayoutIds {
    // the progress shown while the selected files are deleted
    public static final int netspeedometer_dialog_progress = R.layout.loading_progress;
}
