/*
 * Shows the details of one file selected for cleaning and reports changes back to the screen that
 * opened it. Companion.start serializes a FileItem to JSON in the launching Intent and starts this
 * screen for a result. initView restores the item, fills the name, icon, date, path and size
 * views, and wires the buttons. The checkbox edits the item's checked flag in place while
 * originalChecked keeps the starting value, so back or close returns result 202 with the item only
 * when that flag changed. Confirming deletion in the dialog returns 202 with the deletion flag set
 * to true.
 */
package defPackage;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.tabs.util.JsonUtils;
import app.clean.result.CleanItem;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import app.common.StringDecoder;
import app.ui.base.BaseActivity;
import app.files.opener.FileOpener;
import app.files.opener.FileSizeKt;
import app.ui.dialog4.FixedSizeDialog;
import app.ui.databinding2.DetailItemBinding;
import app.ui.util.ItemMapper;
import app.clean.core.select.model.FileItem;

public final class ItemDetailActivity extends BaseActivity<DetailItemBinding> {

    public static final Companion Companion = new Companion(null);
    /**
     * Delete confirmation dialog. It is created on the first delete tap, reused on later taps, and
     * dismissed and cleared in onDestroy.
     */
    public app.ui.dialog4.FileItem dialog;

    /**
     * Checked state at launch. Back and close compare the item's current flag against it to decide
     * whether to return a result.
     */
    public boolean originalChecked;
    /**
     * Item decoded from the launch Intent. It is null when the extra is missing or empty or when
     * decoding yields null, and in those cases the views keep their layout defaults.
     */
    public FileItem item;
    public AnimatorSet animator;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Serializes the item to JSON and passes it as an extra, then starts this screen with
         * request code 101. The caller receives result code 202 from setResultData.
         */
        public final void start(Activity activity, FileItem fileItem) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(fileItem, StringDecoder.decode(""));
            Intent intent = new Intent(activity, ItemDetailActivity.class);
            intent.putExtra(StringDecoder.decode(""), JsonUtils.toJson(fileItem));
            activity.startActivityForResult(intent, 101);
        }
    }

    /**
     * Reads the JSON extra back into item and fills every detail view from the item's CleanItem.
     * It returns early when there is nothing to decode.
     */
    public final void bindIntentData() {
        String stringExtra = getIntent().getStringExtra(StringDecoder.decode(""));
        String name = "";
        String str = stringExtra == null ? "" : stringExtra;
        if (TextUtils.isEmpty(str)) {
            return;
        }

        FileItem fileItem = JsonUtils.fromJson(str, FileItem.class);
        item = fileItem;
        if (fileItem == null) {
            return;
        }

        // The checkbox is set here before bindListeners runs in initView, so this initial state
        // never reaches onCheckedChanged.
        originalChecked = fileItem == null ? false : fileItem.isChecked();
        binding.checkBox.setChecked(originalChecked);

        CleanItem cleanItem;
        FileItem fileItem1 = item;
        String path = fileItem1 != null && (cleanItem = fileItem1.getItem()) != null ? cleanItem.getPath() : null;

        // Index of the first occurrence of the decoded marker. Kotlin's indexOf returns -1 when
        // the marker is absent, so the +1 below starts the substring at 0 and the whole path is
        // used. A marker found at index 7 makes the substring start at 8.
        int iIndexOf = path == null ? 0 : StringsKt.indexOf(path, StringDecoder.decode(""), 0, false);

        String strSubstring;
        FileItem fileItem2 = item;
        String path2 = fileItem2 != null && (cleanItem = fileItem2.getItem()) != null ? cleanItem.getPath() : null;

        if (path2 != null) {
            iIndexOf++;
            strSubstring = path2.substring(iIndexOf);
            Intrinsics.checkNotNullExpressionValue(strSubstring, StringDecoder.decode(""));
        } else {
            strSubstring = "";
        }

        // The tail of the path after the marker selects the image resource through ItemMapper.
        binding.arrowImage.setImageResource(ItemMapper.INSTANCE.toViewType(strSubstring == null ? "" : strSubstring));

        FileItem fileItem3 = item;
        String path3 = fileItem3 != null && (cleanItem = fileItem3.getItem()) != null ? cleanItem.getPath() : null;

        // Repeats the same first-marker split for the displayed name. The name stays empty when
        // the path is null.
        int iIndexOf2 = 0;
        if (path3 != null) {
            iIndexOf2 = StringsKt.indexOf(path3, StringDecoder.decode(""), 0, false);
        }
        FileItem fileItem4 = item;
        String path4 = fileItem4 != null && (cleanItem = fileItem4.getItem()) != null ? cleanItem.getPath() : null;

        if (path4 != null) {
            iIndexOf2++;
            String strSubstring2 = path4.substring(iIndexOf2);
            Intrinsics.checkNotNullExpressionValue(strSubstring2, StringDecoder.decode(""));
            if (strSubstring2 != null) {
                name = strSubstring2;
            }
        }

        binding.nameText.setText(name);

        TextView dateText = binding.detailText;
        String datePrefix = StringDecoder.decode("");
        // DateFormat.format accepts a Number as epoch milliseconds, so the Long modified time is
        // formatted directly and appended to the decoded prefix.
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""));
        FileItem fileItem5 = item;
        Long modifiedTime = fileItem5 != null && (cleanItem = fileItem5.getItem()) != null ? cleanItem.getModified() : null;
        dateText.setText(Intrinsics.stringPlus(datePrefix, format.format(modifiedTime)));

        TextView pathText = binding.pathText;
        String pathPrefix = StringDecoder.decode("");
        FileItem fileItem6 = item;
        String path5 = fileItem6 != null && (cleanItem = fileItem6.getItem()) != null ? cleanItem.getPath() : null;
        pathText.setText(Intrinsics.stringPlus(pathPrefix, path5));

        TextView textView = binding.sizeText;
        FileItem fileItem7 = item;
        CleanItem sizeItem = fileItem7 == null ? null : fileItem7.getItem();
        // A missing item shows a formatted size of 0.
        textView.setText(FileSizeKt.formatSize(sizeItem == null ? 0L : sizeItem.getSize()));
    }

    /**
     * Puts the item's current JSON and the flag z into two extras and sets result code 202. Only
     * the delete confirmation passes true. When item is null nothing is set.
     */
    public final void setResultData(boolean z) {
        Intent intent = new Intent();
        FileItem fileItem = item;
        if (fileItem == null) {
            return;
        }

        Intrinsics.checkNotNull(fileItem);
        String strJson = JsonUtils.toJson(fileItem);

        intent.putExtra(StringDecoder.decode(""), strJson);
        intent.putExtra(StringDecoder.decode(""), z);
        setResult(202, intent);
    }

    // Default-argument bridge: bit 0 of mask set means "use the default false"
    public static void setResultData$default(ItemDetailActivity activity, boolean z, int mask, Object marker) {
        activity.setResultData((mask & 1) != 0 ? false : z);
    }

    /**
     * Static accessors that the delete dialog callback uses to reach the dialog field and
     * setResultData.
     */
    public static final app.ui.dialog4.FileItem access$getDialog$p(ItemDetailActivity activity) {
        return activity.dialog;
    }

    public static final void access$setResultData(ItemDetailActivity activity, boolean z) {
        activity.setResultData(z);
    }

    /**
     * Each listener forwards to a static handler that receives this activity explicitly.
     */
    public final void bindListeners() {
        binding.openButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onOpenClicked(ItemDetailActivity.this, view);
            }
        });

        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onDeleteClicked(ItemDetailActivity.this, view);
            }
        });

        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                ItemDetailActivity.onCheckedChanged(ItemDetailActivity.this, compoundButton, z);
            }
        });

        // closeButton behaves like back: it sets a result only when the checked flag changed, then
        // finishes.
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onConfirmClicked(ItemDetailActivity.this, view);
            }
        });
    }

    @Override
    public DetailItemBinding inflateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        DetailItemBinding detailItemBindingInflate = DetailItemBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(detailItemBindingInflate, StringDecoder.decode(""));
        return detailItemBindingInflate;
    }

    @Override
    public void initView(DetailItemBinding detailItemBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(detailItemBinding, StringDecoder.decode(""));
        // Makes the status bar translucent in light mode, then fills the views before attaching
        // the listeners.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        bindIntentData();
        bindListeners();
    }

    @Override
    public void onBackPressed() {
        // The boxed originalChecked is compared with the item's current flag. A null item gives
        // null, which never equals originalChecked, but setResultData then returns without setting
        // anything.
        if (!Intrinsics.areEqual(originalChecked, item == null ? null : Boolean.valueOf(item.isChecked()))) {
            // Mask 1 has bit 0 set, so z is forced to false: the item changed but was not deleted.
            setResultData$default(this, false, 1, null);
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends any animator and dismisses the dialog so that neither outlives the destroyed
        // activity.
        AnimatorSet animatorSet = animator;
        if (animatorSet != null) {
            animatorSet.end();
        }
        animator = null;
        FixedSizeDialog baseDialog = dialog;
        if (baseDialog != null) {
            baseDialog.dismiss();
        }
        dialog = null;
    }

    public static final void onOpenClicked(ItemDetailActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        String target = null;
        CleanItem cleanItem;
        FileItem fileItem = activity.item;
        // Prefers the item's URI when it is non-empty; otherwise it opens the stored path as a
        // File.
        String uri = fileItem != null && (cleanItem = fileItem.getItem()) != null ? cleanItem.getUri() : null;

        if (!TextUtils.isEmpty(uri)) {
            FileItem fileItem2 = activity.item;
            if (fileItem2 != null) {
                CleanItem cleanItem2 = fileItem2.getItem();
                if (cleanItem2 != null) {
                    target = cleanItem2.getUri();
                }
            }
            FileOpener.openUri(activity, Uri.parse(target));
        } else {
            FileItem fileItem3 = activity.item;
            if (fileItem3 != null) {
                CleanItem cleanItem3 = fileItem3.getItem();
                if (cleanItem3 != null) {
                    target = cleanItem3.getPath();
                }
            }
            FileOpener.openFile(activity, new File(target));
        }
    }

    public static final void onDeleteClicked(final ItemDetailActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        // The dialog is built once and kept in the field, so repeated taps show the same instance.
        if (activity.dialog == null) {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            // Mask 28 is 4+8+16, which sets bits 2, 3 and 4. Under the Kotlin default-argument
            // convention, the three null arguments in those positions take their defaults.
            activity.dialog = new app.ui.dialog4.FileItem(context, StringDecoder.decode(""), null, null, null, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // On confirmation this reports deletion with true, finishes the activity, and
                    // then dismisses the dialog.
                    access$setResultData(activity, true);
                    activity.finish();
                    FixedSizeDialog baseDialog = access$getDialog$p(activity);
                    if (baseDialog != null) {
                        baseDialog.dismiss();
                    }
                    return Unit.INSTANCE;
                }
            }, 28, null);
        }

        app.ui.dialog4.FileItem confirmDialog = activity.dialog;
        if (confirmDialog != null) {
            confirmDialog.show();
        }
    }

    public static final void onCheckedChanged(ItemDetailActivity activity, CompoundButton compoundButton, boolean z) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        FileItem fileItem = activity.item;
        // The item is written only when the new state differs from the current one, so re-applying
        // the same value does nothing. originalChecked is never changed here, so it stays the
        // baseline.
        if (!Intrinsics.areEqual(fileItem == null ? null : Boolean.valueOf(fileItem.isChecked()), Boolean.valueOf(z))) {
            FileItem fileItem2 = activity.item;
            if (fileItem2 == null) {
                return;
            }

            fileItem2.setChecked(z);
        }
    }

    public static final void onConfirmClicked(ItemDetailActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        // Uses the same change test as onBackPressed, so an untouched checkbox leaves the caller
        // with no result data.
        if (!Intrinsics.areEqual(activity.originalChecked, activity.item == null ? null : Boolean.valueOf(activity.item.isChecked()))) {
            setResultData$default(activity, false, 1, null);
        }
        activity.finish();
    }
}
