/*
 * Shows a list of the shared scan results so the user can tick files, preview one, and delete the
 * ticked ones. initView binds a SelectionAdapter to the list and wires the select-all box, delete
 * and cancel buttons, and an item click that opens a preview chosen by file suffix. The delete
 * button goes through showConfirmDialog, which on confirm shows a non-cancelable loading dialog
 * and hands the selected items to deleteFiles; the completion callback then dismisses that dialog
 * and finishes the activity. A preview result coming back to onActivityResult can change the
 * clicked row's selection and reopen the confirmation.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.common.StringDecoder;
import app.ui.dialog4.FileItem;
import app.ui.dialog4.FixedSizeDialog;
import app.privacy.services.EventReporter;
import app.ui.base.BaseActivity;
import app.ui.binding5.DialogBinding;
import app.ui.adapter6.BindingListAdapter;
import app.util.file.MediaFileUtils;
import app.format.SizeFormatter;
import app.ui.gallery.SelectionAdapter;
import app.init.impl.BoolIds;
import app.init.impl.LayoutIds;
import app.init.impl.StyleIds;
import app.init.impl.WidgetIds;
import app.clean.AppContextHolder;
import app.clean.result.CleanItem;
import app.scan.model.ScanCallback;

public final class FileDeleteActivity extends BaseActivity<DialogBinding> {
    /**
     * Created in initView; every later use checks it for null because it is a public, reassignable
     * field.
     */
    public SelectionAdapter adapter;
    /**
     * Confirmation dialog from the latest showConfirmDialog call; ConfirmDeleteAction dismisses it
     * before deletion starts.
     */
    public FileItem confirmDialog;
    /**
     * Position of the last clicked row, which onActivityResult selects or deselects; it stays -1
     * until a row is clicked.
     */
    public int selectedIndex = -1;

    /**
     * Replaced on each showLoadingDialog call and dismissed by the delete-finished callback
     * through getLoadingDialog.
     */
    public Dialog loadingDialog;

    static {
        StringDecoder.decode("");
    }

    public static final Launcher launcher = new Launcher(null);

    public FileDeleteActivity() {
        StringDecoder.decode("");
    }

    /**
     * Entry point for opening this screen from any Context with a boolean extra.
     */
    public static final class Launcher {
        public Launcher() {}

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The boolean is stored under a decoded key; nothing in this class reads that extra back.
         */
        public final void start(Context context, boolean isNeedDone) {
            Intent intent = new Intent(context, FileDeleteActivity.class);
            intent.putExtra(StringDecoder.decode(""),isNeedDone);
            context.startActivity(intent);
        }
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void initView(DialogBinding binding, Bundle savedInstanceState) {
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(BoolIds.statusBarColor));
        // A vertical linear layout is required before the RecyclerView can lay out any rows.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Called by the adapter with whether any item is selected; it shows or hides the selected
        // size on the delete button.
        final class SelectionChangedCallback extends Lambda implements Function1 {
            SelectionChangedCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object selected) {
                updateButton(((Boolean) selected).booleanValue());
                return Unit.INSTANCE;
            }

            /**
             * The selected state drives the button's styling, and the text gains the formatted
             * total size of the selected items only while something is selected.
             */
            private void updateButton(boolean selected) {
                getBinding().deleteButton.setSelected(selected);


                Button button;
                String text;

                if (selected) {
                    button = getBinding().deleteButton;
                    text = getString(WidgetIds.deleteLabel)
                            + SizeFormatter.INSTANCE.format(
                                adapter != null ? adapter.getSelectedSize() : 0L
                            );
                } else {
                    button = getBinding().deleteButton;
                    text = getString(WidgetIds.deleteLabel);
                }
                
                button.setText(text);
            }
        }

        // Called by the adapter with whether every item is selected, keeping the select-all box in
        // step with row taps.
        final class AllSelectedCallback extends Lambda implements Function1 {
            AllSelectedCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object selected) {
                updateCheckBox(((Boolean) selected).booleanValue());
                return Unit.INSTANCE;
            }

            private void updateCheckBox(boolean checked) {
                getBinding().selectAllCheckBox.setChecked(checked);
            }
        }
        
        adapter = new SelectionAdapter(
                this, 
                new SelectionChangedCallback(),
                new AllSelectedCallback()
        );
    
        binding.recyclerView.setAdapter(adapter);

        
        // Each adapter access copies the field to a local and null-checks it, so a null adapter
        // just skips that step.
        final BindingListAdapter adapter2 = adapter;
        if (adapter2 != null) {
            adapter2.setItemClickListener(new BindingListAdapter.ItemClickListener() { 
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                    String path;
                    String substring;

                    BindingListAdapter adapter = FileDeleteActivity.this.adapter;

                    if (adapter != null) { 
                        CleanItem fileItem = (CleanItem) adapter.getItem(position); 
                        if (fileItem != null) {
                            FileDeleteActivity activity = FileDeleteActivity.this;

                            activity.selectedIndex = position;

                            BindingListAdapter adapter1 = activity.adapter;
                            CleanItem pathItem;

                            if (adapter1 != null && (pathItem = (CleanItem) adapter1.getItem(position)) != null) {
                                path = pathItem.getPath();
                            } else {
                                path = null;
                            }

                            // Searches backward from the last character; a null path gives 0, and
                            // no match gives -1, so both leave the suffix empty.
                            int matchIndex = path == null ? 0 : StringsKt.lastIndexOf(path, StringDecoder.decode(""), StringsKt.getLastIndex(path), false);

                            // Part of the path after the match, used to pick the preview type
                            String suffix = "";
                            // Requires a match after index 0; substring keeps the matched text, so
                            // a match at 9 in a 13-character path yields its last 4 characters.
                            if (matchIndex > 0) {
                                BindingListAdapter adapter3 = activity.adapter;
                               

                                CleanItem fileItem3 = (adapter3 != null) ? (CleanItem) adapter3.getItem(position) : null;
                                String path2 = (fileItem3 != null) ? fileItem3.getPath() : null; 
                                if (path2 != null) {
                                    substring = path2.substring(matchIndex);
                                    if (substring != null) {
                                        suffix = substring;
                                    }
                                }
                            }

                            // Checks run in order image, video, audio, so the first matching type
                            // wins and anything else goes to the generic preview.
                            if (MediaFileUtils.instance.isImageFile(suffix)) {
                                EventReporter cloudQQLocator2 = EventReporter.locator.resolve();
                                SelectionAdapter adapter4 = activity.adapter;
                                cloudQQLocator2.logEvent(activity, fileItem, adapter4 != null ? adapter4.isSelected(position) : false, 1222);
                            } else if (MediaFileUtils.instance.isVideoExtension(suffix)) {
                                EventReporter cloudQQLocator3 = EventReporter.locator.resolve();
                                SelectionAdapter adapter5 = activity.adapter;
                                cloudQQLocator3.openVideoPlayer(activity, fileItem, adapter5 != null ? adapter5.isSelected(position) : false, 1222);
                            } else if (MediaFileUtils.instance.isAudioFile(suffix)) {
                                EventReporter cloudQQLocator4 = EventReporter.locator.resolve();
                                SelectionAdapter adapter6 = activity.adapter;
                                cloudQQLocator4.openVideoPreview(activity, fileItem, adapter6 != null ? adapter6.isSelected(position) : false, 1222);
                            } else {
                                EventReporter cloudQQLocator = EventReporter.locator.resolve();
                                SelectionAdapter adapter7 = activity.adapter;
                                // Goes through the interface's default-arguments helper; mask 16
                                // lets the null fifth argument take its default value.
                                EventReporter.DefaultImpls.showFragment(cloudQQLocator, activity, fileItem, adapter7 == null ? false : adapter7.isSelected(position), 1222, null, 16, null);
                            }
                        }
                    }
                }
            });
        }
        final BindingListAdapter adapter3 = this.adapter;
        if (adapter3 != null) {
            // The list shows the shared scan results directly, the same list whose totals are
            // summed below.
            adapter3.setItems(QQScanActivity.companion.getResults());
        }
        
        final CheckBox requestButton = binding.selectAllCheckBox;
        final SelectionAdapter adapter4 = this.adapter;
        // areEqual handles a null adapter, leaving the box unchecked instead of unboxing null.
        requestButton.setChecked(Intrinsics.areEqual(adapter4 == null ? null : adapter4.isAllSelected(), Boolean.TRUE));


        // CheckBox has already toggled its state when the click listener runs, so isChecked
        // reports the new value.
        binding.selectAllCheckBox.setOnClickListener(v -> {
            if (binding.selectAllCheckBox.isChecked()) {
                SelectionAdapter adapter5 = adapter;
                if (adapter5 != null) {
                    adapter5.setAllSelection(true);
                }
                // The label is set here as well as in the adapter callback, so it shows the size
                // right after a bulk select.
                Button deleteButton = getBinding().deleteButton;
                String string = getString(WidgetIds.deleteLabel);
                SizeFormatter sizeFormatter = SizeFormatter.INSTANCE;
                SelectionAdapter adapter6 = adapter;
                String text = string + sizeFormatter.format(adapter6 != null ? adapter6.getSelectedSize() : 0L);
                deleteButton.setText(text);
                return;
            }
            SelectionAdapter adapter7 = adapter;
            if (adapter7 != null) {
                adapter7.setAllSelection(false);
            }
            getBinding().deleteButton.setText(getString(WidgetIds.deleteLabel));
        });
        // Deletion always goes through the confirmation dialog, never straight to deleteFiles.
        binding.deleteButton.setOnClickListener(v->{
            showConfirmDialog();
        } );
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FileDeleteActivity that = FileDeleteActivity.this;
                that.finish();
            }
        });
        // Totals cover every scan result, not just the selected ones; items of 100 and 250 bytes
        // give a count of 2 and a size of 350.
        long totalSize = 0L;
        final Iterator it = QQScanActivity.companion.getResults().iterator();
        while (it.hasNext()) {
            totalSize += ((CleanItem)it.next()).getSize();
        }
        final int totalCount = QQScanActivity.companion.getResults().size();
        binding.messageText.setText(getString(WidgetIds.selectedCountFormat, String.valueOf(totalCount), SizeFormatter.INSTANCE.format(totalSize)));
    }
    
    /**
     * 显示确认删除对话框
     */
    
    public final void showConfirmDialog() {
        // Does nothing when there is no adapter or nothing is selected, so an empty selection
        // never opens the dialog.
        SelectionAdapter adapter = this.adapter; // 缓存局部变量
        if (adapter != null) {
            final ArrayList<CleanItem> items = adapter.getSelectedItems();
            if (items != null && !items.isEmpty()) {
                int count = items.size();
                // The message is the selection count between two decoded strings.
                String text = StringDecoder.decode("") + count + StringDecoder.decode("");

                // Runs when deletion reports back: dismisses the loading dialog if one exists and
                // closes the screen.
                final class DeleteFinishedAction extends Lambda implements Function0 {
                    DeleteFinishedAction() {
                        super(0); // 父类构造函数
                    }

                    @Override
                    public Object invoke() {
                        onDeleteFinished();
                        return Unit.INSTANCE;
                    }

                    private void onDeleteFinished() {
                        Dialog loadingDialog = FileDeleteActivity.this.getLoadingDialog();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        FileDeleteActivity.this.finish();
                    }
                }
                final Function0<Unit> function0 = new DeleteFinishedAction();

                // Runs when the user confirms; the loading dialog must be shown before deleteFiles
                // so the finished action has something to dismiss.
                final class ConfirmDeleteAction extends Lambda implements Function0 {
                    ConfirmDeleteAction() {
                        super(0); // 父类构造函数
                    }

                    @Override
                    public Object invoke() {
                        onConfirmed();
                        return Unit.INSTANCE;
                    }

                    private void onConfirmed() {
                        FixedSizeDialog fileType = FileDeleteActivity.this.confirmDialog;
                        if (fileType != null) {
                            fileType.dismiss();
                        }
                        FileDeleteActivity.this.showLoadingDialog();
                        FileDeleteActivity.this.deleteFiles(items, function0);
                    }
                }
                Function0<Unit> function1 = new ConfirmDeleteAction();
                // Mask 28 sets bits 2, 3 and 4, so the three null string arguments take their
                // defaults while text and the confirm action are passed.
                this.confirmDialog = new FileItem(this, 
                text, 
                (String) null, 
                (String) null, 
                (String) null, 
                function1, 
                28,
                (DefaultConstructorMarker) null);
                FileItem dialog = this.confirmDialog;
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }
    
    /**
     * Not cancelable, so the back key cannot hide it while deletion runs; a second call replaces
     * the reference to the previous dialog.
     */
    public final void showLoadingDialog() {
        loadingDialog = new Dialog(this, StyleIds.loadingDialogStyle);
    Dialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.setContentView(LayoutIds.loadingLayout);
        }
        dialog = loadingDialog;
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        dialog = loadingDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    public final Dialog getLoadingDialog() {
        return loadingDialog;
    }

/**
 * Passes the items to AppContextHolder.sortList; the completion action runs from onProgress, and
 * onPathsFound ignores the reported paths and size.
 */
public final void deleteFiles(
    final ArrayList<CleanItem> items, 
    final Function0<Unit> onDeleteComplete) {
    AppContextHolder.INSTANCE.sortList(
        items, 
        new ScanCallback() {
            @Override
            public void onProgress(long codeSize, boolean codeDelete) {
                // The null check lets callers pass no completion action.
                if (onDeleteComplete != null) {
                    onDeleteComplete.invoke();
                }
            }

            @Override
            public void onPathsFound(List<String> successPaths, long totalDeletedSize) {
            }
                   });
       }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the previews opened with request code 1222 are handled.
        if (requestCode != 1222) {
            return;
        }

        Boolean bool;
        Boolean bool2; 
        if (data == null) {
            bool = null;
        } else {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                bool = null;
            } else {
               // getBoolean returns a primitive that is boxed here, so this flag is null only when
               // data or its extras are null, and false when the key is missing.
               bool = bundle.getBoolean(EventReporter.locator.resolve().getCategory());
            }
        }
        if (data == null) {
            bool2 = null;
        } else {
            Bundle bundle2 = data.getExtras();
            if (bundle2 == null) {
                bool2 = null;
            } else {
                bool2 = bundle2.getBoolean(EventReporter.locator.resolve().getAction());
            }
            
        }
        // Both flags come from the same extras, so this return happens only when the result
        // carried no extras.
        if (bool == null && bool2 == null) {
            return;
        }

        // A true category flag selects the last clicked row; false, including a missing key,
        // deselects it.
        boolean isDeleted = Intrinsics.areEqual(bool, Boolean.TRUE);

        if (isDeleted) {
            SelectionAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.select(this.selectedIndex);
            }
        } else {
            SelectionAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.deselect(this.selectedIndex);
            }
        }

        // A true action flag reopens the delete confirmation using the updated selection.
        boolean shouldReselect = Intrinsics.areEqual(bool2, Boolean.TRUE);

        if (shouldReselect) {
            showConfirmDialog();
        }
     }

    @Override
    public DialogBinding inflateBinding(LayoutInflater inflater) {
        DialogBinding inflate = DialogBinding.inflate(inflater);
        return inflate;
  
    }
}
