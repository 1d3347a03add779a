/*
 * Shows the clean items of one scan category, chosen by the key extra, in a three-column grid and
 * lets the user select and clean them. initView takes the scan result from CleanupActivity's
 * snapshot and gathers the children of every matching folder's items into items. The same list
 * object is given to the ImageAdapter, and selection is kept in each item's selected flag. The
 * select-all control sets every flag. The clean button collects the selected items and opens an
 * ActionSheetFragment whose callback, AboutActivity2$1$1, runs the CleanTask. That callback then
 * prunes items and calls loadItems, which updates the shared result in the background.
 * Companion.start opens the screen with key and title extras.
 */
package defPackage;

import static com.blankj.utilcode.util.CollectionUtils.isEmpty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.scan.grouping.model.ResultProvider;
import app.scan.grouping.model.ScanResult2;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.kotlin.ViewKtKt;
import android.widget.Toast;
import app.files.opener.ToastHelper;

import app.common.StringDecoder;
import app.ui.base.BaseActivity;
import app.adapter.ImageAdapter;
import app.about.ResIds;
import app.about.LoadingDialogFragment;
import app.about.LayoutIds;
import app.about.databinding.ActivityAbout2Binding;
import app.file.cleaner.about.ActionSheetFragment;
import app.particles.scene.Snapshot;
import app.clean.cleaner.CleanTask;

public final class AboutActivity2 extends BaseActivity<ActivityAbout2Binding> {
    /**
     * Taken from CleanupActivity in initView; it may be null, in which case confirming a clean
     * starts nothing.
     */
    public CleanTask loader;
    public String key = "";
    /**
     * The same list object is handed to the adapter, and entries are removed from it in place
     * after a clean.
     */
    public List<CleanItem> items = new ArrayList<>();
    /**
     * Whether every item was selected when last computed or toggled; updateSelectAllIcon and the
     * select-all click both write it.
     */
    public boolean allSelected;
    public ImageAdapter adapter;
    /**
     * One dialog instance: the clean callback shows it before cleaning and dismisses it when the
     * clean finishes.
     */
    public final LoadingDialogFragment loadingDialog = new LoadingDialogFragment();

    /**
     * Static bridges that the callback class AboutActivity2$1$1 and the background task
     * AboutActivity2$5 use to read and write this activity's fields.
     */
    public static final void access$refreshButton(AboutActivity2 activity) {
        activity.refreshButton();
    }

    public static final CleanTask access$getLoader(AboutActivity2 activity) {
        return activity.loader;
    }

    public static final void access$updateSelectAllIcon(AboutActivity2 activity) {
        activity.updateSelectAllIcon();
    }

    public static final LoadingDialogFragment access$getLoadingDialog(AboutActivity2 activity) {
        return activity.loadingDialog;
    }

    public static final String access$getKey(AboutActivity2 activity) {
        return activity.key;
    }

    public static final void access$setAllSelected(AboutActivity2 activity, boolean allSelected) {
        activity.allSelected = allSelected;
    }

    public static final List<CleanItem> access$getItems(AboutActivity2 activity) {
        return activity.items;
    }

    public static final boolean access$getAllSelected(AboutActivity2 activity) {
        return activity.allSelected;
    }

    public static final ImageAdapter access$getAdapter(AboutActivity2 activity) {
        return activity.adapter;
    }

    @Override
    public ActivityAbout2Binding inflateBinding(LayoutInflater layoutInflater) {
        return ActivityAbout2Binding.inflate(layoutInflater);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initView(ActivityAbout2Binding binding, Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        loader = CleanupActivity.Companion.getCleanTask();
        ViewKtKt.onClick(binding.secondImage, 0L, v -> {
            finish();
            return Unit.INSTANCE;
        });
        // Both extras are put by Companion.start under the same key constants.
        key = getIntent().getStringExtra(EXTRA_KEY);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        binding.titleText.setText(title);
        Snapshot resultDataUtilsReference = CleanupActivity.Companion.getSnapshot();
        // A missing snapshot or provider leaves result null, so no items are gathered and the
        // empty view is shown.
        ResultProvider resultDataUtils = (ResultProvider) (resultDataUtilsReference == null ? null : resultDataUtilsReference.getTag());
        final ScanResult2 result = resultDataUtils == null ? null : resultDataUtils.getResult();
        if (result != null && result.getData() != null && !isEmpty(result.getData())) {
            for (JunkItem folder : result.getData()) {
                // Only grandchildren are listed, from every folder with this key; a matching
                // folder with 2 items of 3 children each adds 6 entries.
                if (TextUtils.equals(folder.key, key) && !isEmpty(folder.items)) {
                    for (CleanItem parent : folder.items) {
                        if (!isEmpty(parent.children)) {
                            items.addAll(parent.children);
                        }
                    }
                }
            }
        }
        if (isEmpty(items)) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.cleanButton.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.cleanButton.setVisibility(View.VISIBLE);
        }
        // Three columns, scrolling vertically.
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // updateSelectAllIcon is passed as the adapter's callback, keeping the select-all icon and
        // the button state in step with the flags.
        adapter = new ImageAdapter(LayoutIds.LAYOUT_IMAGE_GRID_ITEM, items, () -> updateSelectAllIcon());
        binding.recyclerView.setAdapter(adapter);
        // Sets the icon from the flags the items already carry.
        updateSelectAllIcon();

        ViewKtKt.onClick(binding.selectAllLayout, 0L, v -> {
            // Flips the stored flag rather than reading the items; after every item has been
            // ticked individually the flag is already true, so one tap clears them all.
            allSelected = !allSelected;
            if (allSelected) {
                binding.selectAllIcon.setImageResource(ResIds.iconChecked);
            } else {
                binding.selectAllIcon.setImageResource(ResIds.iconUnchecked);
            }
            // With no items, only the icon changes.
            if (!isEmpty(items)) {
                for (CleanItem item : items) {
                    item.selected = allSelected;
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            refreshButton();
            return Unit.INSTANCE;
        });

        ViewKtKt.onClick(binding.cleanButton, 0L, v -> {
            // A new list in display order; the callback later casts it to ArrayList and removes
            // these items from the shared result.
            List<CleanItem> selected = new ArrayList<>();
            if (!isEmpty(items)) {
                for (CleanItem item : items) {
                    if (item.selected) {
                        selected.add(item);
                    }
                }
            }
            // With nothing selected, a toast is shown instead of the confirmation sheet.
            if (!isEmpty(selected)) {
                ActionSheetFragment dialog = new ActionSheetFragment(
                        new AboutActivity2$1$1(AboutActivity2.this, result, selected, binding));
                dialog.show(getSupportFragmentManager(), "");
            } else {
                ToastHelper.showToast(this, StringDecoder.decode(""), Toast.LENGTH_SHORT);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * With a non-empty list the clean button is enabled; with an empty list its enabled state is
     * left untouched.
     */
    public final void refreshButton() {
        if (!isEmpty(items)) {
            Iterator<CleanItem> iterator = items.iterator();
            // Stops at the first selected item; the outcome does not change the button state.
            while (iterator.hasNext() && !iterator.next().selected) {
            }
            getBinding().cleanButton.setEnabled(true);
        }
    }

    public final void loadItems(ActivityAbout2Binding binding, List<CleanItem> selected) {
        // Removes the cleaned items from the scan result on a background thread.
        ThreadsKt.thread(true, false, null, null, -1, new AboutActivity2$5(selected, this, binding));
    }

    /**
     * Runs refreshButton first, then sets allSelected and the icon only when the list is
     * non-empty; for three items with the second unselected, the scan stops at that item and the
     * result is false.
     */
    public final void updateSelectAllIcon() {
        refreshButton();
        if (!isEmpty(items)) {
            boolean allSelected = true;
            for (CleanItem item : items) {
                if (!item.selected) {
                    allSelected = false;
                    break;
                }
            }
            this.allSelected = allSelected;
            if (allSelected) {
                getBinding().selectAllIcon.setImageResource(ResIds.iconChecked);
            } else {
                getBinding().selectAllIcon.setImageResource(ResIds.iconUnchecked);
            }
        }
    }

    /**
     * Holds the launcher; the constructor taking a DefaultConstructorMarker only delegates to the
     * plain one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context, String key, String title) {
            Intent intent = new Intent(context, AboutActivity2.class);
            intent.putExtra(EXTRA_KEY, key);
            intent.putExtra(EXTRA_TITLE, title);
            context.startActivity(intent);
        }
    }

    public static final Companion Companion = new Companion(null);
    /**
     * Extra keys shared by start and initView, so the values written by start are the ones read
     * back.
     */
    public static final String EXTRA_KEY = StringDecoder.decode("");
    public static final String EXTRA_TITLE = StringDecoder.decode("");
}
