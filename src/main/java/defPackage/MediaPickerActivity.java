/*
 * Screen for reviewing and deleting media items held in PhotoCleanActivity's static lists. An
 * intent extra chooses one of two modes: a linear list of sections through SectionAdapter, or a
 * three-column grid of every child item through ChildSectionAdapter. initView builds the adapter
 * for that mode and wires the buttons. The action button opens a confirmation dialog whose
 * callback shows a progress dialog and calls performDelete, which stages the items and then runs a
 * mode-specific completion callback. Single-item previews sent with request code 1222 return
 * through onActivityResult, which deletes or reselects that item using the stored positions.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.startup.IdResources;
import app.startup.IntegerResources;
import app.startup.LayoutResources;
import app.startup.StyleResources;
import app.cleaner.core.ui.adapter.ChildSectionAdapter;
import app.preview.adapter.SectionAdapter;
import app.phone.cleaner.startup.base.BaseListAdapter;
import app.ui.binding3.SettingsRowBinding;
import app.util.format.ByteCountFormatter;
import app.storage.db.page.ImageRecycleTasks;
import app.privacy.services.EventReporter;
import app.common.StringDecoder;
import app.ui.base.BaseActivity;
import app.ui.dialog4.FileItem;

import app.clean.result.CleanItem;
import app.clean.result.JunkItem;

public final class MediaPickerActivity extends BaseActivity<SettingsRowBinding> {
    public static final String EXTRA_LIST_MODE;
    public static final String EXTRA_GROUP_POSITION;
    public static final Companion Companion;
    /**
     * Assigned only in the list-mode branch of initView; null in grid mode.
     */
    public SectionAdapter sectionAdapter;
    /**
     * Assigned only in the grid-mode branch of initView; null in list mode.
     */
    public ChildSectionAdapter childAdapter;
    /**
     * Replaced by each showProgressDialog call; the completion callbacks dismiss whichever dialog
     * it holds at that moment.
     */
    public AppCompatDialog progressDialog;
    /**
     * Rebuilt by each showConfirmDialog call that finds a non-empty selection; the confirm
     * callbacks dismiss it before starting the delete.
     */
    public FileItem confirmDialog;
    /**
     * Index into PhotoCleanActivity.groups, taken from the intent with 0 as the default.
     */
    public int groupPosition;
    /**
     * Fixed in initView from the intent; every handler branches on it to pick sectionAdapter or
     * childAdapter.
     */
    public boolean isListMode;
    /**
     * Position of the item last opened for preview: a section index in list mode, an adapter
     * position in grid mode. It is -1 until a click sets it.
     */
    public int itemPosition;
    /**
     * Child index within the section at itemPosition, used only in list mode; -1 until a list item
     * is clicked.
     */
    public int subPosition;

    static {
        StringDecoder.decode("");
        EXTRA_GROUP_POSITION = StringDecoder.decode("");
        // The companion carries launch, which builds the intent that initView reads.
        Companion = new Companion(null);
        EXTRA_LIST_MODE = StringDecoder.decode("");
    }

    public MediaPickerActivity() {
        StringDecoder.decode("");
        itemPosition = -1;
        subPosition = -1;
    }

    /**
     * Static accessors that let the local callback classes and lambdas below read and write a
     * given activity's fields and call its helpers.
     */
    public static final void access$setSubPosition$p(MediaPickerActivity activity, int position) {
        activity.subPosition = position;
    }

    public static final SectionAdapter access$getSectionAdapter$p(MediaPickerActivity activity) {
        return activity.sectionAdapter;
    }

    public static final void access$performDelete(MediaPickerActivity activity, ArrayList selections, Function0 onDone) {
        activity.performDelete(selections, onDone);
    }

    public static final int access$getGroupPosition$p(MediaPickerActivity activity) {
        return activity.groupPosition;
    }

    public static final String access$getEXTRA_LIST_MODE$cp() {
        return EXTRA_LIST_MODE;
    }

    public static final void access$setItemPosition$p(MediaPickerActivity activity, int position) {
        activity.itemPosition = position;
    }

    public static final SettingsRowBinding access$getBinding(MediaPickerActivity activity) {
        return activity.getBinding();
    }

    public static final ChildSectionAdapter access$getChildAdapter$p(MediaPickerActivity activity) {
        return activity.childAdapter;
    }

    public static final void access$showProgressDialog(MediaPickerActivity activity) {
        activity.showProgressDialog();
    }

    public static final FileItem access$getConfirmDialog$p(MediaPickerActivity activity) {
        return activity.confirmDialog;
    }

    public final AppCompatDialog getProgressDialog() {
        return progressDialog;
    }

    @Override
    public SettingsRowBinding inflateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        SettingsRowBinding inflate = SettingsRowBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void initView(SettingsRowBinding settingsRowBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(settingsRowBinding, StringDecoder.decode(""));
        getWindow().setStatusBarColor(getResources().getColor(IntegerResources.selectedColor));
        // A missing mode extra gives grid mode.
        isListMode = getIntent().getBooleanExtra(EXTRA_LIST_MODE, false);
        groupPosition = getIntent().getIntExtra(EXTRA_GROUP_POSITION, 0);
        long totalSize = 0;
        long totalCount = 0;
        if (isListMode) {
            settingsRowBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Called by the section adapter with its all-selected state. When true, the button
            // text is the select-all label followed by the formatted value of the adapter's
            // getTotalSize. When false, it is the bare label.
            final class SelectAllToggle extends Lambda implements Function1 {
                SelectAllToggle() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    invoke(((Boolean) obj).booleanValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(boolean value) {
                    // setSelected changes the button's selected view state, separately from its
                    // text.
                    MediaPickerActivity.access$getBinding(MediaPickerActivity.this).actionButton.setSelected(value);
                    Button actionButton = MediaPickerActivity.access$getBinding(MediaPickerActivity.this).actionButton;
                    String formatted;
                    if (value) {
                        String baseText = getString(IdResources.selectAll);
                        ByteCountFormatter formatter = ByteCountFormatter.INSTANCE;
                        // A null section adapter counts as 0 bytes.
                        long count = sectionAdapter == null ? 0 : sectionAdapter.getTotalSize();
                        formatted = Intrinsics.stringPlus(baseText, formatter.formatSize(count));
                    } else {
                        formatted = getString(IdResources.selectAll);
                    }
                    actionButton.setText(formatted);
                }
            }
            // Called with a section index and a child index when a child is tapped. It records
            // both positions and passes the child, its checked state and request code 1222 to
            // EventReporter.logEvent. onActivityResult reacts only to that same code.
            final class ItemClick extends Lambda implements Function2 {
                ItemClick() {
                    super(2);
                }

                @Override
                public Object invoke(Object groupIndex, Object childIndex) {
                    invoke(((Number) groupIndex).intValue(), ((Number) childIndex).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(int groupIndex, int childIndex) {
                    BaseListAdapter listAdapter = MediaPickerActivity.access$getSectionAdapter$p(MediaPickerActivity.this);
                    if (listAdapter != null) {
                        CleanItem parent = (CleanItem) listAdapter.getItem(groupIndex);
                        if (parent != null) {
                            MediaPickerActivity activity = MediaPickerActivity.this;
                            // Stored before logEvent, so they are already in place when a result
                            // for this item arrives.
                            MediaPickerActivity.access$setItemPosition$p(activity, groupIndex);
                            MediaPickerActivity.access$setSubPosition$p(activity, childIndex);
                            ArrayList<CleanItem> children = parent.getChildren();
                            if (children != null) {
                                // get throws IndexOutOfBoundsException when childIndex is past the
                                // end; only a null element is skipped.
                                CleanItem child = children.get(childIndex);
                                if (child != null) {
                                    EventReporter reporter = EventReporter.locator.resolve();
                                    SectionAdapter checkedAdapter = MediaPickerActivity.access$getSectionAdapter$p(activity);
                                    // A missing adapter reports the child as unchecked.
                                    reporter.logEvent(activity, child, checkedAdapter == null ? false : checkedAdapter.childIsChecked(groupIndex, childIndex), 1222);
                                }
                            }
                        }
                    }
                }
            }
            Function1 onSelectAllChecked = new SelectAllToggle();
            Function1 onSwitchChecked = new MediaPickerActivity$SwitchChecked(settingsRowBinding);
            Function2 onItemClick = new ItemClick();
            SectionAdapter adapter = new SectionAdapter(this, onSelectAllChecked, onSwitchChecked, onItemClick);
            sectionAdapter = adapter;
            settingsRowBinding.recyclerView.setAdapter(adapter);
            BaseListAdapter list = sectionAdapter;
            if (list != null) {
                // Sections come from PhotoCleanActivity.items, a static list shared with that
                // activity.
                list.setItems(PhotoCleanActivity.items);
            }
            SectionAdapter templateAdapter = sectionAdapter;
            if (templateAdapter != null) {
                templateAdapter.initChildAdapters();
            }
            // 8 is View.GONE: list mode hides the grid's select-all checkbox and the secondary
            // panel and uses the switch instead.
            settingsRowBinding.selectAllCheck.setVisibility(8);
            // areEqual(null, TRUE) is false, so the switch starts checked only when childAdapter
            // exists and reports all selected.
            settingsRowBinding.switchView.setChecked(Intrinsics.areEqual(childAdapter == null ? null : Boolean.valueOf(childAdapter.isAllSelected()), Boolean.TRUE));
            // The lambda captures the binding and this activity and forwards the click to the
            // static handler.
            settingsRowBinding.switchView.setOnClickListener(v -> onSwitchClick(settingsRowBinding, this, (View) v));
            settingsRowBinding.secondaryPanel.setVisibility(8);
            settingsRowBinding.getRoot().setBackgroundColor(getResources().getColor(IntegerResources.primaryColor));
        } else {
            // Grid mode lays cells out three per row.
            settingsRowBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            // Works like the list toggle, but the size shown is the grid adapter's
            // getSelectedTotalBytes; a null adapter gives 0.
            final class GridSelectAllToggle extends Lambda implements Function1 {
                GridSelectAllToggle() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    invoke(((Boolean) obj).booleanValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(boolean value) {
                    MediaPickerActivity.access$getBinding(MediaPickerActivity.this).actionButton.setSelected(value);
                    Button actionButton = MediaPickerActivity.access$getBinding(MediaPickerActivity.this).actionButton;
                    String formatted;
                    if (value) {
                        String baseText = getString(IdResources.selectAll);
                        ByteCountFormatter formatter = ByteCountFormatter.INSTANCE;
                        long count = childAdapter == null ? 0 : childAdapter.getSelectedTotalBytes();
                        formatted = Intrinsics.stringPlus(baseText, formatter.formatSize(count));
                    } else {
                        formatted = getString(IdResources.selectAll);
                    }
                    actionButton.setText(formatted);
                }
            }
            // Mirrors the adapter's all-selected state onto the select-all checkbox.
            final class GridCheckToggle extends Lambda implements Function1 {
                GridCheckToggle() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    invoke(((Boolean) obj).booleanValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(boolean value) {
                    MediaPickerActivity.access$getBinding(MediaPickerActivity.this).selectAllCheck.setChecked(value);
                }
            }
            Function1 onSelectAllChecked = new GridSelectAllToggle();
            Function1 onItemChecked = new GridCheckToggle();
            ChildSectionAdapter adapter = new ChildSectionAdapter(this, onSelectAllChecked, onItemChecked);
            childAdapter = adapter;
            if (adapter != null) {
                adapter.setOnItemClickListener(
                        new BaseListAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                                Intrinsics.checkNotNullParameter(viewHolder, StringDecoder.decode(""));
                                BaseListAdapter adapterx = MediaPickerActivity.access$getChildAdapter$p(MediaPickerActivity.this);
                                if (adapterx != null) {
                                    CleanItem item = (CleanItem) adapterx.getItem(position);
                                    if (item != null) {
                                        MediaPickerActivity activity = MediaPickerActivity.this;
                                        MediaPickerActivity.access$setItemPosition$p(activity, position);
                                        EventReporter reporter = EventReporter.locator.resolve();
                                        ChildSectionAdapter grid = MediaPickerActivity.access$getChildAdapter$p(activity);
                                        reporter.logEvent(activity, item, grid == null ? false : grid.isSelected(position), 1222);
                                    }
                                }
                            }
                        });
            }
            settingsRowBinding.recyclerView.setAdapter(childAdapter);
            // Flattens the children of every shared item into one grid list; items with null
            // children add nothing. E.g. items with 3 and 4 children give 7 cells in the order of
            // the items.
            ArrayList<CleanItem> allChildItems = new ArrayList<>();
            for (CleanItem junk : PhotoCleanActivity.items) {
                ArrayList<CleanItem> children = junk.getChildren();
                if (children == null) continue;
                allChildItems.addAll(children);
            }
            BaseListAdapter list = childAdapter;
            if (list != null) {
                list.setItems(allChildItems);
            }
            // Grid mode hides the list-only switch and progress layout.
            settingsRowBinding.switchView.setVisibility(8);
            settingsRowBinding.progressLayout.setVisibility(8);
            // Same null-safe comparison as in list mode, applied to the checkbox.
            settingsRowBinding.selectAllCheck.setChecked(Intrinsics.areEqual(childAdapter == null ? null : Boolean.valueOf(childAdapter.isAllSelected()), Boolean.TRUE));
            settingsRowBinding.selectAllCheck.setOnClickListener(v -> onSelectAllClicked(settingsRowBinding, this, (View) v));
        }
        // The delete and back buttons are wired the same way in both modes.
        settingsRowBinding.actionButton.setOnClickListener(v -> onDeleteClick(this, (View) v));
        settingsRowBinding.backButton.setOnClickListener(v -> onBackClick(this, (View) v));
        // Sums the sizes of top-level items and counts their children, over the whole shared list
        // rather than the selection. E.g. items of 1000 and 500 bytes with 3 and 0 children give a
        // count of 3 and a size of 1500.
        for (CleanItem cleanItem : PhotoCleanActivity.items) {
            totalSize += cleanItem.getSize();
        }
        for (CleanItem cleanItem : PhotoCleanActivity.items) {
            ArrayList<CleanItem> children = cleanItem.getChildren();
            totalCount += children == null ? 0 : children.size();
        }
        // The count goes in as a string and the size as formatted text to the selectedSummary
        // format resource.
        settingsRowBinding.summaryText.setText(getString(IdResources.selectedSummary, new Object[]{String.valueOf(totalCount), ByteCountFormatter.INSTANCE.formatSize(totalSize)}));
    }

    /**
     * Reads the switch's current checked state and checks or unchecks every item in the section
     * adapter. It then sets the action button text the same way SelectAllToggle does: label plus
     * total size when checked, bare label otherwise.
     */
    public static final void onSwitchClick(SettingsRowBinding binding, MediaPickerActivity activity, View view) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        Button actionButton;
        String formatted;
        if (binding.switchView.isChecked()) {
            SectionAdapter templateAdapter = activity.sectionAdapter;
            if (templateAdapter != null) {
                templateAdapter.setAllChecked(true);
            }

            actionButton = activity.getBinding().actionButton;
            String baseText = activity.getString(IdResources.selectAll);
            ByteCountFormatter formatter = ByteCountFormatter.INSTANCE;
            // Read after setAllChecked so the text reflects the adapter state just set.
            long count = activity.sectionAdapter == null ? 0 : activity.sectionAdapter.getTotalSize();
            formatted = Intrinsics.stringPlus(baseText, formatter.formatSize(count));
        } else {
            SectionAdapter templateAdapter = activity.sectionAdapter;
            if (templateAdapter != null) {
                templateAdapter.setAllChecked(false);
            }

            actionButton = activity.getBinding().actionButton;
            formatted = activity.getString(IdResources.selectAll);
        }
        actionButton.setText(formatted);
    }

    /**
     * Grid counterpart of onSwitchClick: selects or clears every grid item and updates the button
     * text. When checked, the text is only the formatted selected byte count, with no select-all
     * label in front.
     */
    public static final void onSelectAllClicked(SettingsRowBinding binding, MediaPickerActivity activity, View view) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        Button actionButton;
        String formatted;
        if (binding.selectAllCheck.isChecked()) {
            ChildSectionAdapter list = activity.childAdapter;
            if (list != null) {
                ChildSectionAdapter.setAllSelectedDefault(list, true, false, 2, null);
            }
            actionButton = activity.getBinding().actionButton;
            ByteCountFormatter formatter = ByteCountFormatter.INSTANCE;
            // A null grid adapter counts as 0 bytes.
            long count = activity.childAdapter == null ? 0 : activity.childAdapter.getSelectedTotalBytes();
            formatted = formatter.formatSize(count);
        } else {
            ChildSectionAdapter list = activity.childAdapter;
            if (list != null) {
                ChildSectionAdapter.setAllSelectedDefault(list, false, false, 2, null);
            }
            actionButton = activity.getBinding().actionButton;
            formatted = activity.getString(IdResources.selectAll);
        }
        actionButton.setText(formatted);
    }

    /**
     * The delete button only opens the confirmation dialog; nothing is removed here.
     */
    public static final void onDeleteClick(MediaPickerActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        activity.showConfirmDialog();
    }

    public static final void onBackClick(MediaPickerActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        activity.finish();
    }

    /**
     * Collects the selection for the current mode. It returns without a dialog when the adapter is
     * missing or the selection is null or empty. Otherwise it builds a FileItem dialog whose
     * confirm callback dismisses that dialog, shows the progress dialog and calls performDelete
     * with the mode's completion callback.
     */
    public final void showConfirmDialog() {
        ArrayList<CleanItem> selections;
        if (isListMode) {
            SectionAdapter templateAdapter = sectionAdapter;
            if (templateAdapter == null) return;
            // List mode takes the section adapter's getAllItems as the list to stage and count.
            selections = templateAdapter.getAllItems();
            if (selections == null || selections.isEmpty()) return;
            // Captures selections, assigned once in this branch, so confirming deletes exactly the
            // list read when the dialog was built. Removing entries from the shared group data is
            // left to RemoveAction, which runs only after staging ends.
            final class ConfirmDeleteAction extends Lambda implements Function0 {
                ConfirmDeleteAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    execute();
                    return Unit.INSTANCE;
                }

                public final void execute() {
                    FileItem dialog = MediaPickerActivity.access$getConfirmDialog$p(MediaPickerActivity.this);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    MediaPickerActivity.access$showProgressDialog(MediaPickerActivity.this);
                    MediaPickerActivity activity = MediaPickerActivity.this;
                    MediaPickerActivity.access$performDelete(activity, selections, new MediaPickerActivity$RemoveAction(activity));
                }
            }
            // The dialog message places the selection count between two decoded strings; the
            // confirm callback is the sixth constructor argument.
            confirmDialog = new FileItem(this, StringDecoder.decode("") + selections.size() + StringDecoder.decode(""), null, null, null, new ConfirmDeleteAction(), 28, null);
        } else {
            ChildSectionAdapter list = childAdapter;
            if (list == null) return;
            selections = list.getSelectedItems();
            if (selections == null || selections.isEmpty()) return;
            // Unlike the list path, this callback removes the selected items from the shared group
            // data before staging the delete, then closes the screen through FinishAction. E.g.
            // with groupPosition 1 it edits groups.get(1).getItems().get(0).getChildren().
            final class ConfirmRemoveAction extends Lambda implements Function0 {
                ConfirmRemoveAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    execute();
                    return Unit.INSTANCE;
                }

                public final void execute() {
                    CleanItem parentItem;
                    ArrayList<CleanItem> parent;

                    parent = ((JunkItem) PhotoCleanActivity.groups.get(MediaPickerActivity.access$getGroupPosition$p(MediaPickerActivity.this)))
                            .getItems();

                    // Grid mode treats the group's first entry as the parent of every grid child.
                    // get(0) throws IndexOutOfBoundsException on an empty list.
                    parentItem = parent == null ? null : parent.get(0);

                    ArrayList<CleanItem> children = parentItem == null ? null : parentItem.getChildren();
                    if (children != null) {
                        // removeAll matches by equals, so every selected item is dropped wherever
                        // it occurs.
                        children.removeAll(selections);
                    }
                    FileItem dialog = MediaPickerActivity.access$getConfirmDialog$p(MediaPickerActivity.this);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    MediaPickerActivity.access$showProgressDialog(MediaPickerActivity.this);
                    MediaPickerActivity activity = MediaPickerActivity.this;
                    MediaPickerActivity.access$performDelete(activity, selections, new MediaPickerActivity$FinishAction(activity));
                }
            }
            confirmDialog = new FileItem(this, StringDecoder.decode("") + selections.size() + StringDecoder.decode(""), null, null, null, new ConfirmRemoveAction(), 28, null);
        }
        // Read into a local so the null check and show use the same reference.
        FileItem confirmDialog = this.confirmDialog;
        if (confirmDialog == null) return;
        confirmDialog.show();
    }

    /**
     * Stages the items through ImageRecycleTasks with the argument 2. When staging ends,
     * DeleteAction passes the same list to AppContextHolder.sortList, and onDone runs from that
     * callback's progress report.
     */
    public final void performDelete(ArrayList<CleanItem> selections, Function0<Unit> onDone) {
        ImageRecycleTasks.INSTANCE.stageAsync(this, 2, selections, new MediaPickerActivity$DeleteAction(selections, this, onDone));
    }

    /**
     * Deletes the single item last opened for preview, located by itemPosition and subPosition. It
     * removes the item from the shared group data and then stages it. The completion only
     * dismisses the progress dialog, so the screen stays open. onActivityResult calls this when
     * the preview returns the delete flag.
     */
    public final void deleteSelectedItems() {
        boolean listMode = isListMode;
        CleanItem parentItem = null;
        if (listMode) {
            BaseListAdapter templateAdapter = sectionAdapter;
            ArrayList<CleanItem> category;
            CleanItem parent;
            if (templateAdapter != null && (parent = (CleanItem) templateAdapter.getItem(itemPosition)) != null) {
                category = parent.getChildren();
            } else {
                category = null;
            }
            if (category != null) {
                // subPosition picks the child inside the section; get throws if it is -1 or out of
                // range.
                CleanItem item = category.get(subPosition);
                if (item != null) {
                    ArrayList<CleanItem> cleanItems = ((JunkItem) PhotoCleanActivity.groups.get(groupPosition)).getItems();
                    if (cleanItems != null) {
                        // The group entry at itemPosition is taken as the parent of the section
                        // shown at the same adapter position.
                        parentItem = cleanItems.get(itemPosition);
                    }
                    if (parentItem != null) {
                        ArrayList<CleanItem> children = parentItem.getChildren();
                        if (children != null) {
                            // remove matches by equals and drops only the first occurrence.
                            children.remove(item);
                        }
                    }
                    SectionAdapter templateAdapter2 = sectionAdapter;
                    if (templateAdapter2 != null) {
                        // Only the affected section is redrawn, after its child list has changed.
                        templateAdapter2.notifyItemChanged(itemPosition);
                    }
                    final class DismissProgressOnDone extends Lambda implements Function0 {
                        DismissProgressOnDone() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            execute();
                            return Unit.INSTANCE;
                        }

                        public final void execute() {
                            AppCompatDialog dialog = MediaPickerActivity.this.getProgressDialog();
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    }
                    // The item is wrapped in a new one-element list, since performDelete expects
                    // an ArrayList.
                    performDelete(CollectionsKt.arrayListOf(new CleanItem[]{item}), new DismissProgressOnDone());
                }
            }
        } else {
            BaseListAdapter list = childAdapter;
            if (list != null) {
                CleanItem item = (CleanItem) list.getItem(itemPosition);
                if (item != null) {
                    ArrayList<CleanItem> cleanItems = ((JunkItem) PhotoCleanActivity.groups.get(groupPosition)).getItems();
                    if (cleanItems != null) {
                        // As in the grid-mode confirm, the parent is the group's first entry.
                        parentItem = cleanItems.get(0);
                    }
                    if (parentItem != null) {
                        ArrayList<CleanItem> children = parentItem.getChildren();
                        if (children != null) children.remove(item);
                    }
                    final class DismissProgressOnDone2 extends Lambda implements Function0 {
                        DismissProgressOnDone2() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            execute();
                            return Unit.INSTANCE;
                        }

                        public final void execute() {
                            AppCompatDialog dialog = MediaPickerActivity.this.getProgressDialog();
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    }
                    performDelete(CollectionsKt.arrayListOf(new CleanItem[]{item}), new DismissProgressOnDone2());
                }
            }

            BaseListAdapter list2 = childAdapter;
            if (list2 != null) {
                // Runs right after performDelete returns, without waiting for its completion
                // callback, and runs even when no item was found at itemPosition.
                list2.removeGroup(itemPosition);
            }
        }
    }

    /**
     * Builds a new dialog with the progress theme and layout, stores it in progressDialog and
     * replaces any earlier reference. setCancelable(false) keeps the back button from closing it
     * while the delete runs.
     */
    public final void showProgressDialog() {
        AppCompatDialog dialog = new AppCompatDialog(this, StyleResources.progressTheme);
        this.progressDialog = dialog;
        if (dialog != null) {
            dialog.setContentView(LayoutResources.progressLayout);
        }
        Dialog dialog2 = this.progressDialog;
        if (dialog2 != null) {
            dialog2.setCancelable(false);
        }
        Dialog dialog3 = this.progressDialog;
        if (dialog3 != null) {
            dialog3.show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int code, Intent data) {
        super.onActivityResult(requestCode, code, data);
        if (requestCode != 1222) return;

        Boolean deleteSelected = null;
        Boolean confirmed;
        Bundle extras;
        if (data != null && (extras = data.getExtras()) != null) {
            // Bundle.getBoolean returns false for a missing key, so confirmed is non-null whenever
            // extras exist.
            confirmed = extras.getBoolean(EventReporter.locator.resolve().getCategory());
        } else {
            confirmed = null;
        }
        if (data != null) {
            Bundle extras2 = data.getExtras();
            if (extras2 != null) {
                deleteSelected = extras2.getBoolean(EventReporter.locator.resolve().getAction());
            }
        }

        // Both flags stay null only when there is no data or no extras; then nothing changes.
        if (confirmed != null || deleteSelected != null) {
            if (Intrinsics.areEqual(deleteSelected, Boolean.TRUE)) {
                deleteSelectedItems();
            } else if (Intrinsics.areEqual(confirmed, Boolean.TRUE)) {
                if (isListMode) {
                    SectionAdapter listAdapter = sectionAdapter;
                    if (listAdapter != null) {
                        listAdapter.isChildExpanded(itemPosition, subPosition);
                    }
                } else {
                    ChildSectionAdapter gridAdapter = childAdapter;
                    if (gridAdapter != null) {
                        gridAdapter.toggleSelection(itemPosition);
                    }
                }
            } else if (isListMode) {
                SectionAdapter listAdapter = sectionAdapter;
                if (listAdapter != null) {
                    listAdapter.setChildExpanded(itemPosition, subPosition);
                }
            } else {
                ChildSectionAdapter gridAdapter = childAdapter;
                if (gridAdapter != null) {
                    gridAdapter.deselect(itemPosition);
                }
            }
        }
    }

    /**
     * Holds the launch helper that builds this activity's intent; the null-marker constructor just
     * delegates to the plain one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Returns the mode extra key, the same one initView reads for isListMode.
         */
        public final String getMultiKey() {
            return MediaPickerActivity.access$getEXTRA_LIST_MODE$cp();
        }

        /**
         * Starts the activity with the mode flag and a position extra; listMode true selects the
         * section list, false the grid.
         */
        public final void launch(Context context, boolean listMode, int position) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));

            Intent intent = new Intent(context, MediaPickerActivity.class);
            intent.putExtra(getMultiKey(), listMode);
            intent.putExtra(StringDecoder.decode(""), position);

            context.startActivity(intent);
        }
    }
}
