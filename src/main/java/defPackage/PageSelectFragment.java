/*
 * Shows one CleanItem passed in by intent as JSON and lets the user close the screen, delete the
 * item, or open a confirmation dialog whose cancel callback restores it. initView parses the item
 * into the cleanItem field, and the delete handler and the dialog listener both read that field.
 * Deleting or restoring hands a one-element list to ImageRecycleTasks; its callback sets an OK
 * result carrying that list as JSON and finishes the activity. createIntent in Companion builds
 * the launching intent from a request id and the item.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.clean.result.CleanItem;
import app.common.StringDecoder;
import com.bumptech.glide.Glide;
import app.files.opener.DateHelper;
import app.files.opener.DialogUtils;
import app.files.opener.FileSizeKt;
import app.startup.IdResources;
import app.ui.base.DimenIds;
import app.storage.db.page.ImageRecycleTasks;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.ui.base.BaseActivity;
import app.ui.binding3.ProfileHeaderBinding;
import app.ui.dialog.CountdownDialog;
import app.ui.tabs.util.JsonUtils;

public final class PageSelectFragment extends BaseActivity<ProfileHeaderBinding>  {

    public static final Companion Companion = new Companion(null);

    /**
     * Null until initView parses a non-null string extra; while it stays null, the delete and
     * restore paths do nothing.
     */
    public CleanItem cleanItem;

    /**
     * Kept as a field so showCountdownDialog can tell whether a dialog is already showing and the
     * listener can dismiss it.
     */
    public CountdownDialog countdownDialog;

    /**
     * The inflater argument is only null-checked; the binding is inflated from the activity's own
     * layout inflater.
     */
    @Override
    public ProfileHeaderBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        final ProfileHeaderBinding inflate = ProfileHeaderBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    @Override
    public void initView(ProfileHeaderBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        getIntent().getIntExtra(StringDecoder.decode(""), 1);

        // A missing extra or a failed parse leaves every view at its layout default and cleanItem
        // null.
        final String rawItemJson  = getIntent().getStringExtra(StringDecoder.decode(""));
        if (rawItemJson != null) {
            cleanItem = JsonUtils.fromJson(rawItemJson, CleanItem.class);
            if (cleanItem != null) {
                binding.titleText.setText(cleanItem.getName());

                // The size goes through formatSize before display, and the date is turned into a
                // string before DateHelper formats it as milliseconds.
                binding.sizeText.setText(String.valueOf(FileSizeKt.formatSize(cleanItem.getSize())));
                binding.timeText.setText(cleanItem.getPath());
                binding.dateText.setText(DateHelper.formatMillisString(String.valueOf(cleanItem.getDate())));
                // Glide loads the thumbnail straight from the item's path, tied to this activity's
                // lifecycle.
                Glide
                             .with(this)
                             .load(cleanItem.getPath())
                             .into(binding.thumbnailView);
            }
        }
        // Closing finishes without calling setResult, so the caller gets the default result and no
        // item list.
        binding.closeButton.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(PageSelectFragment.this, StringDecoder.decode(""));
            finish();
        });

        binding.deleteButton.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(PageSelectFragment.this, StringDecoder.decode(""));
            // The list is created per click and shared with the callback, so the result carries
            // exactly the item that was deleted.
            final List<CleanItem> deletedList = new ArrayList<>();
            final CleanItem nowItem = cleanItem;
            if (nowItem != null) {
                deletedList.add(nowItem);
                ImageRecycleTasks.INSTANCE.deleteAsync(
                        PageSelectFragment.this,
                        deletedList,
                        () -> {
                            // The result is set before finish so it reaches the caller.
                            deliverResult(deletedList);
                            finish();
                            return Unit.INSTANCE;
                        } );
            }
        });

        // The clean button does not delete anything itself; it only opens the confirmation dialog.
        binding.cleanButton.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(PageSelectFragment.this, StringDecoder.decode(""));
            showCountdownDialog();
        });
    }

    /**
     * Serializes the whole list to one JSON string extra and marks the result RESULT_OK; used
     * after deletion.
     */
    public final void deliverResult(List<CleanItem> data) {
        Intent intent = new Intent();
        String json = JsonUtils.toJson(data);
        intent.putExtra(StringDecoder.decode(""), json);
        setResult(RESULT_OK, intent);
    }

    /**
     * Same shape of result as deliverResult, used after restoration.
     */
    public final void deliverItemsResult(List<CleanItem> data) {
        Intent intent = new Intent();
        String json = JsonUtils.toJson(data);
        intent.putExtra(StringDecoder.decode(""), json);
        setResult(RESULT_OK, intent);
    }

    public final void showCountdownDialog() {
        // Returning early stops repeated clicks from stacking a second dialog over one already
        // visible.
        if (countdownDialog != null && countdownDialog.isShowing()) {
            return;
        }

        // The title is formatted with the count 1, since this screen acts on a single item.
        final String title = getResources().getString( IdResources.countFormat, 1);
        Intrinsics.checkNotNullExpressionValue(title, StringDecoder.decode(""));
        // The detail text nests the item label string inside the detail format.
        final String content = getResources().getString( IdResources.detailFormat, getResources().getString(IdResources.itemLabel));
        Intrinsics.checkNotNullExpressionValue(content, StringDecoder.decode(""));
        countdownDialog = new CountdownDialog(this, title, content,
                                              getString(IdResources.confirmText), getString(IdResources.cancelText));
        if (countdownDialog != null) {
            countdownDialog.setIconResource(DimenIds.dimenId1);
        }
        if (countdownDialog != null) {
            countdownDialog.setListener(new CountdownDialog.DialogListener() {

                @Override
                public void onDismiss() {
                    DialogUtils.dismissSafely(countdownDialog);
                }

                @Override
                public void onConfirm() {
                    DialogUtils.dismissSafely(countdownDialog);
                }

                // Restores the current item and, once ImageRecycleTasks invokes the callback,
                // returns it as the result and finishes; the dialog is dismissed right away,
                // without waiting for the callback.
                @Override
                public void onCancel() {
                    final List<CleanItem> deletedList = new ArrayList<>();
                    final CleanItem nowItem = cleanItem;
                    if (nowItem != null) {
                        deletedList.add(nowItem);
                        ImageRecycleTasks.INSTANCE.restoreAsync(
                                PageSelectFragment.this,
                                deletedList,
                                () -> {
                                    deliverItemsResult(deletedList);
                                    finish();
                                    return Unit.INSTANCE;
                                } );
                    }
                    DialogUtils.dismissSafely(countdownDialog);
                }
            });
        }
        // Not cancelable, so back presses and outside touches do not dismiss it; only the listener
        // callbacks do.
        if (countdownDialog != null) {
            countdownDialog.setCancelable(false);
        }
        DialogUtils.showSafely(countdownDialog);
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * initView later reads a string extra and parses it as a CleanItem, so the item here is
         * stored as JSON rather than as an object.
         */
        public final Intent createIntent(Context context, int requestId, CleanItem cleanItem) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(cleanItem, StringDecoder.decode(""));
            final Intent intent = new Intent(context, PageSelectFragment.class);
            intent.putExtra(StringDecoder.decode(""), requestId);
            final String rawItemJson = JsonUtils.toJson(cleanItem);
            intent.putExtra(StringDecoder.decode(""), rawItemJson);
            return intent;
        }

    }
}
