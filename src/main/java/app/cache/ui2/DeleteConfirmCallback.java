/*
 * Runs the delete confirmed in the dialog of ChildSectionAdapter. onAction shows the loading
 * dialog and passes the collected CleanItems and the scan result's total size to the current
 * CleanTask. When the task reports back, applyDeletion dismisses the loading dialog, removes the
 * selected rows, redraws the list and recomputes the size header.
 */
package app.cache.ui2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.about.MessageDialogFragment;
import app.about.StringIds;
import app.clean.cleaner.CleanTask;
import app.clean.result.CleanItem;
import app.common.StringDecoder;
import app.files.opener.FileSizeKt;
import app.files.opener.FileSizeUnit;
import app.particles.scene.ParticleScene;
import app.scan.grouping.model.ScanResult2;
import android.widget.Toast;
import app.files.opener.ToastHelper;
import defPackage.CleanupActivity;

/**
 * Callback invoked when user confirms deletion of selected items.
 *
 */
public final class DeleteConfirmCallback implements MessageDialogFragment.Listener2 {
    /**
     * The fragment whose rows, dialogs and header this callback updates.
     */
    public final ChildSectionAdapter adapter;
    /**
     * The files collected from the selected rows when the delete was clicked.
     */
    public final List<CleanItem> items;

    public DeleteConfirmCallback(ChildSectionAdapter adapter, List<CleanItem> list) {
        this.adapter = adapter;
        this.items = list;
    }

    /**
     * Called when the user confirms the dialog. The loading dialog appears before the clean starts
     * and is dismissed only in applyDeletion.
     */
    @Override
    @SuppressLint({"NotifyDataSetChanged", ""})
    public void onAction() {
        this.adapter.loadingDialog.show(this.adapter.getChildFragmentManager(), "");
        CleanTask cleanTask = CleanupActivity.currentCleanTask();
        if (cleanTask != null) {
            Context requireContext = this.adapter.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, StringDecoder.decode(""));
            ScanResult2 scanResult2 = this.adapter.scanResult;
            Long totalSize = scanResult2 == null ? null : scanResult2.getTotalSize();
            // Throws if the fragment has no scan result or the result has no total size.
            Intrinsics.checkNotNull(totalSize);
            // The cast works because the click handler builds this list as an ArrayList. The
            // task's completion value is passed on to applyDeletion as j.
            cleanTask.clean(requireContext, totalSize, (ArrayList<CleanItem>) this.items, size -> applyDeletion(this.adapter, size));
        }
    }

    /**
     * When j is zero, it shows a toast and leaves every row and the header as they are.
     */
    public static final void applyDeletion(ChildSectionAdapter childSectionAdapter, long j) {
        Intrinsics.checkNotNullParameter(childSectionAdapter, StringDecoder.decode(""));
        childSectionAdapter.loadingDialog.dismiss();
        if (j == 0) {
            ToastHelper.showToast(childSectionAdapter.requireContext(), childSectionAdapter.getString(StringIds.STRING_NOTHING), Toast.LENGTH_SHORT);
            return;
        }
        // Walks from the last index down so that each removal does not shift rows not yet visited.
        // With three rows and rows 0 and 2 selected, row 2 is removed, row 1 stays, then row 0 is
        // removed. An empty list gives index -1 and skips the loop.
        List<ParticleScene> list = childSectionAdapter.items;
        Integer lastIndex = list == null ? null : Integer.valueOf(list.size() - 1);
        Intrinsics.checkNotNull(lastIndex);
        int intValue = lastIndex;
        if (intValue >= 0) {
            while (true) {
                int i = intValue - 1;
                if (childSectionAdapter.items.get(intValue).isRunning()) {
                    childSectionAdapter.items.remove(intValue);
                }
                if (i < 0) {
                    break;
                }
                intValue = i;
            }
        }
        childSectionAdapter.notifyAdapter();
        // Subtracts j from the sum calculateSelectedSize computes from scanResult. For example,
        // 500 minus 200 gives a header of 300.
        long calculateSelectedSize = childSectionAdapter.calculateSelectedSize() - j;
        childSectionAdapter.getBinding().detail.title.setText(((BigDecimal) FileSizeKt.splitSize(calculateSelectedSize).getFirst()).toString());
        childSectionAdapter.getBinding().detail.subtitle.setText(((FileSizeUnit) FileSizeKt.splitSize(calculateSelectedSize).getSecond()).getLabel());
        // Follows the same display rules as refreshData: a zero total hides the list and the
        // delete trigger.
        if (calculateSelectedSize != 0) {
            childSectionAdapter.getBinding().detail.caption.setText(StringDecoder.decode("") + FileSizeKt.formatSize(calculateSelectedSize) + StringDecoder.decode(""));
            childSectionAdapter.getBinding().recycler.setVisibility(View.VISIBLE);
            return;
        }
        childSectionAdapter.getBinding().detail.caption.setText(childSectionAdapter.getString(StringIds.STRING_ABOUT_US));
        childSectionAdapter.getBinding().recycler.setVisibility(View.GONE);
        childSectionAdapter.getBinding().title.setVisibility(View.INVISIBLE);
    }
}
