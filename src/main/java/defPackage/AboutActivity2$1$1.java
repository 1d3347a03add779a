/*
 * Runs the confirmed clean for the items picked in AboutActivity2 and then brings the screen in
 * line with the result. onAction shows the activity's loading dialog and hands the selected items
 * and the scan result's total size to the activity's CleanTask. The task's completion callback,
 * onCleanFinished, dismisses the dialog and reports the item count and freed size in a toast. It
 * then drops the selected entries from the activity's list and starts loadItems. All activity
 * state is reached through the static accessors on AboutActivity2.
 */
package defPackage;

import java.util.ArrayList;
import java.util.List;

import app.clean.result.CleanItem;
import app.scan.grouping.model.ScanResult2;
import android.widget.Toast;
import app.files.opener.ToastHelper;

import app.common.StringDecoder;
import app.file.cleaner.about.ActionSheetFragment;
import app.about.databinding.ActivityAbout2Binding;
import app.clean.cleaner.CleanTask;
import app.files.opener.FileSizeKt;

public final class AboutActivity2$1$1 implements ActionSheetFragment.Callback {
    public final AboutActivity2 activity;
    public final ScanResult2 result;
    public final List<CleanItem> selectedItems;
    public final ActivityAbout2Binding binding;

    public AboutActivity2$1$1(AboutActivity2 activity, ScanResult2 result, List<CleanItem> selectedItems, ActivityAbout2Binding binding) {
        this.activity = activity;
        this.result = result;
        this.selectedItems = selectedItems;
        this.binding = binding;
    }

    @Override
    public void onAction() {
        AboutActivity2.access$getLoadingDialog(activity).show(activity.getSupportFragmentManager(), "");
        CleanTask loader = AboutActivity2.access$getLoader(activity);
        // With no loader, the clean is not started and onCleanFinished is never reached.
        if (loader != null) {
            // The cast needs an ArrayList; the clean button handler in AboutActivity2 builds the
            // selection with new ArrayList.
            loader.clean(activity, result.getTotalSize(), (ArrayList<CleanItem>) selectedItems,
                    size -> onCleanFinished(activity, selectedItems, binding, size));
        }
    }

    /**
     * size is the byte count the clean task passes to its callback, formatted for the toast.
     */
    public static final void onCleanFinished(AboutActivity2 activity, List<CleanItem> selectedItems, ActivityAbout2Binding binding, long size) {
        AboutActivity2.access$getLoadingDialog(activity).dismiss();
        ToastHelper.showToast(activity, StringDecoder.decode("") + selectedItems.size() + StringDecoder.decode("")
                + FileSizeKt.formatSize(size), Toast.LENGTH_SHORT);
        // Walks from the end so each remove(i) only shifts entries already visited; for flags [no,
        // yes, yes, no] it removes index 2, then index 1.
        for (int i = AboutActivity2.access$getItems(activity).size() - 1; i >= 0; i--) {
            if (AboutActivity2.access$getItems(activity).get(i).selected) {
                AboutActivity2.access$getItems(activity).remove(i);
            }
        }
        // The activity's list no longer holds these items; loadItems removes them from the shared
        // scan result and refreshes the views.
        activity.loadItems(binding, selectedItems);
    }
}
