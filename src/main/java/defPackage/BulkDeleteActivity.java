/*
 * Shows a shared list of clean items as a checkable list, lets the user pick some, and deletes the
 * picked ones after confirmation. initView builds a SelectionAdapter whose two callbacks keep the
 * confirm button label and the select-all checkbox in step with the selection, then fills it from
 * another activity's companion item list. Tapping a row stores its position in pendingPosition and
 * opens a preview chosen by the path suffix. The preview's result comes back to onActivityResult
 * under request code 1222, which selects or deselects that row and may start deletion. Deletion
 * runs showConfirmDialog, then showProgressDialog, then deleteFiles, whose completion action
 * dismisses the progress dialog and finishes the activity.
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
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.ui.base.BaseActivity;
import app.ui.dialog4.FileItem;
import app.common.StringDecoder;
import app.privacy.services.EventReporter;
import app.cleaner.core.ui.LayoutIds;
import app.ui.layout.ResourceIdTableD;
import app.cleaner.core.ui.StringIds;
import app.cleaner.core.ui.StyleIds;
import app.ui.gallery.SelectionAdapter;
import app.ui.adapter6.BindingListAdapter;
import app.ui.binding2.ButtonListBinding;
import app.filesize.FileSizeFormatter;
import app.filesize.ScriptDetector;
import app.clean.AppContextHolder;
import app.scan.model.ScanCallback;
import app.clean.result.CleanItem;

/**
 * Holds the adapter, the two dialogs and the tapped row position as shared state between the click
 * handlers, the dialog callbacks and onActivityResult.
 */
public final class BulkDeleteActivity extends BaseActivity<ButtonListBinding> {

    /**
     * Callers open this screen through launcher.start rather than building the Intent themselves,
     * so the boolean extra is always present.
     */
    public static final Launcher launcher;
    /**
     * Set by showProgressDialog and read back by DeleteFinishedAction through getProgressDialog so
     * the dialog can be dismissed when deletion ends.
     */
    public Dialog progressDialog;

    static {
        StringDecoder.decode("");
        launcher = new Launcher(null);
    }

    public BulkDeleteActivity() {
        StringDecoder.decode("");
        // -1 marks that no row has been tapped yet; onActivityResult passes this value unchanged
        // to select or deselect if a result arrives before any tap.
        pendingPosition = -1;
    }

    /**
     * Fails fast on a null inflater and returns the inflated binding that the base activity passes
     * to initView.
     */
    @Override
    public ButtonListBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        ButtonListBinding inflate = ButtonListBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    /**
     * Stays null until initView runs, which is why every path that reads it checks for null first.
     */
    public SelectionAdapter adapter;
    /**
     * Kept so the confirm action can dismiss the dialog that launched it.
     */
    public FileItem deleteDialog;
    public int pendingPosition;

    public static final class Launcher {

        /**
         * Stores the boolean under a fixed extra key and starts the activity from the given
         * context.
         */
        public final void start(Context context, boolean z) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intent intent = new Intent(context, BulkDeleteActivity.class);
            intent.putExtra(StringDecoder.decode(""), z);
            context.startActivity(intent);
        }

        public Launcher() {}

        /**
         * The marker argument is ignored; the static initializer uses this form with null.
         */
        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void initView(final ButtonListBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        // Colors the status bar before the list is set up.
        getWindow().setStatusBarColor(getResources().getColor(ResourceIdTableD.statusBarColor));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter calls this with a boolean: true shows the delete label followed by the
        // formatted selected size, false shows the plain label. setSelected lets the button's
        // drawable state follow the same flag.
        final class SelectionChangedCallback extends Lambda implements Function1 {
            public SelectionChangedCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                updateSelectState(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            }

            public final void updateSelectState(boolean z) {
                BulkDeleteActivity.this.getBinding().confirmButton.setSelected(z);
                Button button = BulkDeleteActivity.this.getBinding().confirmButton;
                if (z) {
                    String string = BulkDeleteActivity.this.getString(StringIds.delete_string);
                    FileSizeFormatter fileSizeFormatter = FileSizeFormatter.instance;
                    SelectionAdapter adapter = BulkDeleteActivity.access$getAdapter(BulkDeleteActivity.this);
                    // With no adapter the size falls back to 0 bytes, so the label still gets a
                    // formatted size appended.
                    button.setText(Intrinsics.stringPlus(string, fileSizeFormatter.formatSize(adapter == null ? 0L : adapter.getSelectedSize())));
                    return;
                }
                button.setText(BulkDeleteActivity.this.getString(StringIds.delete_string));
            }
        }
        // Mirrors the adapter's boolean onto the select-all checkbox, so selecting every row by
        // hand also ticks it.
        final class CheckStateCallback extends Lambda implements Function1 {
            public CheckStateCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                applyChecked(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            }

            public final void applyChecked(boolean z) {
                BulkDeleteActivity.this.getBinding().checkBox.setChecked(z);
            }
        }
        // The adapter is created before any click listener is attached, so the listener below
        // always finds it set.
        SelectionAdapter selectionAdapter = new SelectionAdapter(this, new SelectionChangedCallback(), new CheckStateCallback());
        this.adapter = selectionAdapter;
        binding.recyclerView.setAdapter(selectionAdapter);
        SelectionAdapter adapter = this.adapter;
        if (adapter != null) {
            // A row tap opens a preview instead of toggling selection; the preview reports the
            // chosen state back through onActivityResult.
            adapter.setItemClickListener(new BindingListAdapter.ItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                    Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
                    SelectionAdapter adapter2 = BulkDeleteActivity.access$getAdapter(BulkDeleteActivity.this);
                    if (adapter2 == null) {
                        return;
                    }
                    // A position with no item does nothing and leaves pendingPosition unchanged.
                    final CleanItem cleanItem = (CleanItem) adapter2.getItem(position);
                    if (cleanItem != null) {
                        BulkDeleteActivity bulkDeleteActivity = BulkDeleteActivity.this;
                        // The position is saved before the preview opens because onActivityResult
                        // has no other way to know which row the result belongs to.
                        BulkDeleteActivity.access$setPendingPosition$p(bulkDeleteActivity, position);
                        SelectionAdapter adapter3 = BulkDeleteActivity.access$getAdapter(bulkDeleteActivity);
                        String substring = null;
                        String path;
                        CleanItem currentItem;
                        if (adapter3 != null && (currentItem = (CleanItem) adapter3.getItem(position)) != null) {
                            path = currentItem.getPath();
                        } else {
                            path = null;
                        }
                        boolean fallbackSelected = false;
                        int indexOfString;
                        // A null path gives index 0, and a missing marker gives -1; neither passes
                        // the > 0 test below, so suffix stays empty and the item falls through to
                        // the default preview.
                        if (path == null) {
                            indexOfString = 0;
                        } else {
                            indexOfString = StringsKt.indexOf(path, StringDecoder.decode(""), 0, false);
                        }
                        // The part of the path after the marker decides which preview screen opens.
                        String suffix = "";
                        // Example: if the marker is found at index 5 in a 12-character path,
                        // suffix becomes the last 7 characters. A marker at index 0 is treated
                        // like no marker.
                        if (indexOfString > 0) {
                            SelectionAdapter adapter4 = BulkDeleteActivity.access$getAdapter(bulkDeleteActivity);
                            if (adapter4 != null) {
                                CleanItem item = (CleanItem) adapter4.getItem(position);
                                if (item != null) {
                                    substring = item.getPath();
                                }
                            }
                            if (substring != null) {
                                String tail = substring.substring(indexOfString);
                                Intrinsics.checkNotNullExpressionValue(tail, StringDecoder.decode(""));
                                if (tail != null) {
                                    suffix = tail;
                                }
                            }
                        }
                        // The checks run in order and the first match wins, so a suffix accepted
                        // by more than one group opens only the first matching screen. Each branch
                        // passes the row's current selection and request code 1222.
                        if (ScriptDetector.INSTANCE.isCodeGroupA(suffix)) {
                            EventReporter reporter = EventReporter.locator.resolve();
                            SelectionAdapter adapter5 = BulkDeleteActivity.access$getAdapter(bulkDeleteActivity);
                            reporter.logEvent(bulkDeleteActivity, cleanItem, adapter5 != null ? adapter5.isSelected(position) : fallbackSelected, 1222);
                            return;
                        }
                        if (ScriptDetector.INSTANCE.isCodeGroupD(suffix)) {
                            EventReporter reporter2 = EventReporter.locator.resolve();
                            SelectionAdapter adapter6 = BulkDeleteActivity.access$getAdapter(bulkDeleteActivity);
                            reporter2.openVideoPlayer(bulkDeleteActivity, cleanItem, adapter6 != null ? adapter6.isSelected(position) : fallbackSelected, 1222);
                            return;
                        }
                        if (ScriptDetector.INSTANCE.isCodeGroupE(suffix)) {
                            EventReporter reporter3 = EventReporter.locator.resolve();
                            SelectionAdapter adapter7 = BulkDeleteActivity.access$getAdapter(bulkDeleteActivity);
                            reporter3.openVideoPreview(bulkDeleteActivity, cleanItem, adapter7 != null ? adapter7.isSelected(position) : fallbackSelected, 1222);
                            return;
                        }
                        // Any suffix not matched above, including the empty one, goes to
                        // showFragment with the reporter's default for the remaining argument.
                        EventReporter locate = EventReporter.locator.resolve();
                        SelectionAdapter adapter8 = BulkDeleteActivity.access$getAdapter(bulkDeleteActivity);
                        EventReporter.DefaultImpls.showFragment(locate, bulkDeleteActivity, cleanItem, adapter8 == null ? false : adapter8.isSelected(position), 1222, null, 16, null);
                    }
                }
            });
        }
        SelectionAdapter adapter2 = this.adapter;
        if (adapter2 != null) {
            // The same list is read again below for the count and total size, so both describe
            // exactly what the adapter was given.
            adapter2.setItems(WechatCleanActivity.Companion.getItems());
        }
        CheckBox checkBox = binding.checkBox;
        SelectionAdapter adapter3 = this.adapter;
        // The checkbox starts ticked only when the adapter reports all items selected; a null
        // adapter yields null, which is not TRUE, so it stays unticked.
        checkBox.setChecked(Intrinsics.areEqual(adapter3 == null ? null : Boolean.valueOf(adapter3.isAllSelected()), Boolean.TRUE));
        // The lambdas call static helpers that receive the binding and activity explicitly.
        binding.checkBox.setOnClickListener(v -> onCheckBoxClick(binding, this, v));

        binding.confirmButton.setOnClickListener(v -> onConfirmClick(this, v));

        binding.cancelButton.setOnClickListener(v -> onCancelClick(this, v));

        // Sums every item's size, not just the selected ones; items of 1, 2 and 3 bytes give 6
        // bytes, formatted once for the header.
        long totalSize = 0;
        for (CleanItem item : WechatCleanActivity.Companion.getItems()) {
            totalSize += item.getSize();
        }
        int count = WechatCleanActivity.Companion.getItems().size();
        String formattedSize = FileSizeFormatter.instance.formatSize(totalSize);
        TextView textView = binding.textView;
        // The header shows the item count and the formatted total size through a format string
        // with two arguments.
        textView.setText(getString(StringIds.delete_count_format, String.valueOf(count), formattedSize));
    }

    /**
     * Returns silently when there is no adapter or nothing is selected, so tapping confirm with an
     * empty selection shows no dialog.
     */
    public final void showConfirmDialog() {
        SelectionAdapter adapter2 = this.adapter;
        if (adapter2 == null) {
            return;
        }
        final ArrayList<CleanItem> selected = adapter2.getSelectedItems();
        if (selected == null || selected.isEmpty()) {
            return;
        }
        // Runs only when the user confirms: it closes the confirm dialog, shows the blocking
        // progress dialog, then starts deletion of the captured selection.
        final class ConfirmDeleteAction extends Lambda implements Function0 {
            public ConfirmDeleteAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                FileItem fileItem2 = BulkDeleteActivity.access$getDeleteDialog$p(BulkDeleteActivity.this);
                if (fileItem2 != null) {
                    fileItem2.dismiss();
                }
                BulkDeleteActivity.access$showProgressDialog(BulkDeleteActivity.this);
                BulkDeleteActivity activity = BulkDeleteActivity.this;
                // The selection list was captured when the dialog opened, so changes made after
                // that point are not included in this deletion.
                BulkDeleteActivity.access$deleteFiles(activity, selected, new DeleteFinishedAction(activity));
            }
        }
        Context context = this;
        // The message places the number of selected items between two fixed strings.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(selected.size());
        stringBuilder.append(StringDecoder.decode(""));
        FileItem fileItem = new FileItem(context, stringBuilder.toString(), null, null, null, new ConfirmDeleteAction(), 28, null);
        // Stored before show() so the confirm action can reach and dismiss it.
        this.deleteDialog = fileItem;
        if (fileItem != null) {
            fileItem.show();
        }
    }

    /**
     * Each call replaces the stored dialog with a new one. setCancelable(false) keeps back presses
     * and outside taps from closing it while deletion is running.
     */
    public final void showProgressDialog() {
        Dialog apkCleaner = new Dialog(this, StyleIds.SU2_dialog);
        this.progressDialog = apkCleaner;
        if (apkCleaner != null) {
            apkCleaner.setContentView(LayoutIds.netspeedometer_dialog_progress);
        }
        Dialog dialog2 = this.progressDialog;
        if (dialog2 != null) {
            dialog2.setCancelable(false);
        }
        Dialog dialog3 = this.progressDialog;
        if (dialog3 == null) {
            return;
        }
        dialog3.show();
    }

    public final Dialog getProgressDialog() {
        return progressDialog;
    }

    /**
     * Hands the list to AppContextHolder.sortList with a callback. onPathsFound only null-checks
     * the path list, and onDone runs whenever onProgress is called, so with DeleteFinishedAction
     * the screen closes on that call.
     */
    public final void deleteFiles(ArrayList<CleanItem> list, final Function0<Unit> onDone) {
        AppContextHolder.INSTANCE.sortList(list, new ScanCallback() {
            @Override
            public void onPathsFound(List<String> deletedPaths, long totalSize) {
                Intrinsics.checkNotNullParameter(deletedPaths, StringDecoder.decode(""));
            }

            @Override
            public void onProgress(long executionTime, boolean hasStartScanHandler) {
                Function0<Unit> function0 = onDone;
                if (function0 != null) {
                    function0.invoke();
                }
            }
        });
    }

    /**
     * Handles results only for request code 1222, the code every preview in the row click handler
     * uses.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code used when opening the item preview screens.
        if (requestCode == 1222) {
            Bundle extras = data == null ? null : data.getExtras();
            // getBoolean returns false for a missing key, so these values are null only when there
            // is no Intent or it has no extras; in that case the method returns early.
            Boolean valueOf = extras == null ? null : Boolean.valueOf(extras.getBoolean(EventReporter.locator.resolve().getCategory()));
            Bundle extras2 = data == null ? null : data.getExtras();
            Boolean valueOf2 = extras2 == null ? null : Boolean.valueOf(extras2.getBoolean(EventReporter.locator.resolve().getAction()));
            if (valueOf == null && valueOf2 == null) {
                return;
            }
            // Any value other than TRUE, including false from a missing key, deselects the row
            // saved in pendingPosition.
            if (Intrinsics.areEqual(valueOf, Boolean.TRUE)) {
                SelectionAdapter selectionAdapter = this.adapter;
                if (selectionAdapter != null) {
                    selectionAdapter.select(this.pendingPosition);
                }
            } else {
                SelectionAdapter selectionAdapter2 = this.adapter;
                if (selectionAdapter2 != null) {
                    selectionAdapter2.deselect(this.pendingPosition);
                }
            }
            // The preview can also ask to delete right away, which goes through the same
            // confirmation as the confirm button.
            if (Intrinsics.areEqual(valueOf2, Boolean.TRUE)) {
                showConfirmDialog();
            }
        }
    }

    /**
     * The click has already toggled the checkbox, so its new state decides whether every row is
     * selected or cleared. The button label is then rebuilt the same way SelectionChangedCallback
     * builds it.
     */
    public static final void onCheckBoxClick(ButtonListBinding binding, BulkDeleteActivity bulkDeleteActivity, View view) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(bulkDeleteActivity, StringDecoder.decode(""));
        Button button;
        String text;
        if (binding.checkBox.isChecked()) {
            SelectionAdapter adapter4 = bulkDeleteActivity.adapter;
            if (adapter4 != null) {
                adapter4.setAllSelection(true);
            }
            button = bulkDeleteActivity.getBinding().confirmButton;
            String string = bulkDeleteActivity.getString(StringIds.delete_string);
            FileSizeFormatter fileSizeFormatter = FileSizeFormatter.instance;
            SelectionAdapter adapter5 = bulkDeleteActivity.adapter;
            text = Intrinsics.stringPlus(string, fileSizeFormatter.formatSize(adapter5 == null ? 0L : adapter5.getSelectedSize()));
        } else {
            SelectionAdapter adapter6 = bulkDeleteActivity.adapter;
            if (adapter6 != null) {
                adapter6.setAllSelection(false);
            }
            button = bulkDeleteActivity.getBinding().confirmButton;
            text = bulkDeleteActivity.getString(StringIds.delete_string);
        }
        button.setText(text);
    }

    /**
     * Starts the confirm flow; nothing happens when the selection is empty.
     */
    public static final void onConfirmClick(BulkDeleteActivity bulkDeleteActivity, View view) {
        Intrinsics.checkNotNullParameter(bulkDeleteActivity, StringDecoder.decode(""));
        bulkDeleteActivity.showConfirmDialog();
    }

    /**
     * Closes the screen without deleting anything.
     */
    public static final void onCancelClick(BulkDeleteActivity bulkDeleteActivity, View view) {
        Intrinsics.checkNotNullParameter(bulkDeleteActivity, StringDecoder.decode(""));
        bulkDeleteActivity.finish();
    }

    /**
     * Static forwarders that the nested callback and listener classes use to reach this activity's
     * members.
     */
    public static final void access$deleteFiles(BulkDeleteActivity bulkDeleteActivity, ArrayList list, Function0 onDone) {
        bulkDeleteActivity.deleteFiles(list, onDone);
    }

    public static final void access$showProgressDialog(BulkDeleteActivity bulkDeleteActivity) {
        bulkDeleteActivity.showProgressDialog();
    }

    public static final FileItem access$getDeleteDialog$p(BulkDeleteActivity bulkDeleteActivity) {
        return bulkDeleteActivity.deleteDialog;
    }

    public static final SelectionAdapter access$getAdapter(BulkDeleteActivity bulkDeleteActivity) {
        SelectionAdapter selectionAdapter = bulkDeleteActivity.adapter;
        return selectionAdapter;
    }

    public static final ButtonListBinding access$getBinding(BulkDeleteActivity bulkDeleteActivity) {
        return bulkDeleteActivity.getBinding();
    }

    /**
     * Written by the row click listener just before a preview opens.
     */
    public static final void access$setPendingPosition$p(BulkDeleteActivity bulkDeleteActivity, int i) {
        bulkDeleteActivity.pendingPosition = i;
    }

}
