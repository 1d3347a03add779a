/*
 * Shows the details of one cleanup item and lets the user open it, delete it or dismiss it, then
 * reports that choice back to the calling screen. A caller builds the launch intent with
 * Companion.createIntent, which serializes the item to JSON along with a refresh flag. initView
 * then calls loadItemFromIntent, which parses the item into the cleanItem field and has bindItem
 * fill the card and wire its controls. The click handlers and setResultData share the
 * shouldRefresh and cleanItem fields, and setResultData packs both into the result intent. A
 * confirmed delete posts an EventBus event before the result is set and the screen finishes.
 */
package defPackage;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import java.io.File;
import java.text.SimpleDateFormat;

import trade.cleanup.matrices.videocleaning.bean.DownCleanItemBean;
import org.greenrobot.eventbus.EventBus;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.clean.result.CleanItem;
import app.common.StringDecoder;
import app.ui.databinding.ItemCardBinding;
import app.cleanup.ui.DownCleanFragment;
import app.cleanup.ui.DownCleanListFragment;
import app.ui.tabs.util.JsonUtils;
import app.ui.tabs.util.TabTypeParser;
import app.ui.base.BaseActivity;
import app.files.opener.FileOpener;
import app.files.opener.FileSizeKt;
import app.ui.dialog4.FixedSizeDialog;
import app.ui.dialog4.FileItem;

public final class DownloadDetailActivity extends BaseActivity<ItemCardBinding> {
    /**
     * Holds the launch-intent factory and is reached as a static singleton.
     */
    public static final Companion Companion = new Companion(null);
    public AnimatorSet animatorSet;
    /**
     * Built lazily on the first delete click and reused after that; onDestroy dismisses it and
     * clears it.
     */
    public FileItem deleteDialog;

    /**
     * Stays null until loadItemFromIntent parses the launch extra. While it is null, setResultData
     * sets no result and a confirmed delete posts no event.
     */
    public CleanItem cleanItem;

    /**
     * Starts from the boolean launch extra read in bindItem and then follows the check box; every
     * result intent carries a copy of it.
     */
    public boolean shouldRefresh;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Clears label, thumbnail and source on the passed item itself, so the caller's object is
         * changed and those fields go into the JSON extra as null. The boolean z is stored as a
         * second extra, which bindItem reads back into shouldRefresh.
         */
        public final Intent createIntent(Context context, CleanItem cleanItem, boolean z) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(cleanItem, StringDecoder.decode(""));
            cleanItem.setLabel(null);
            cleanItem.setThumbnail(null);
            cleanItem.setSource(null);
            Intent intent = new Intent(context, DownloadDetailActivity.class);
            intent.putExtra(StringDecoder.decode(""), JsonUtils.toJson(cleanItem));
            intent.putExtra(StringDecoder.decode(""), z);
            return intent;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Only records the result, with needRemove set to the given value. Callers must call finish
     * themselves, and must do it after this call so the result is delivered.
     */
    public static final void finishWithResult(DownloadDetailActivity activity, boolean result) {
        activity.setResultData(result);
    }

    // Uses needRemove = false when bit 0 of the mask is set.
    public static void setResultDataDefault(DownloadDetailActivity activity, boolean needRemove, int mask, Object marker) {
        activity.setResultData((mask & 1) != 0 ? false : needRemove);
    }

    public static final FileItem getDeleteDialog(DownloadDetailActivity activity) {
        return activity.deleteDialog;
    }

    public static final CleanItem getCleanItem(DownloadDetailActivity activity) {
        return activity.cleanItem;
    }

    /**
     * Creates the confirm dialog on the first call and shows that same instance on later calls.
     */
    public static final void showDeleteDialog(DownloadDetailActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        if (activity.deleteDialog == null) {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            String message = StringDecoder.decode("");
            // Runs once the user confirms the deletion.
            final class ConfirmDeleteAction extends Lambda implements Function0 {
                public ConfirmDeleteAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    onConfirm();
                    return Unit.INSTANCE;
                }

                /**
                 * The event is posted first. The result with needRemove true is set before finish
                 * so the caller receives it, and the dialog is dismissed last so its window does
                 * not outlive the activity.
                 */
                public final void onConfirm() {
                    CleanItem cleanItem2 = DownloadDetailActivity.getCleanItem(activity);
                    if (cleanItem2 != null) {
                        EventBus.getDefault().post(new DownCleanItemBean(cleanItem2, 0));
                    }
                    DownloadDetailActivity.finishWithResult(activity, true);
                    activity.finish();
                    FixedSizeDialog dialog = DownloadDetailActivity.getDeleteDialog(activity);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
            ConfirmDeleteAction action = new ConfirmDeleteAction();
            activity.deleteDialog = new FileItem(context, message, null, null, null, action, 28, null);
        }
        FileItem fileItem = activity.deleteDialog;
        if (fileItem != null) {
            fileItem.show();
        }
    }

    @Override
    public void onDestroy() {
        // Ends any running animator and clears it, and resets the static selection in both
        // fragment companions to null. It also dismisses the delete dialog so no dialog window
        // stays attached to a destroyed activity.
        super.onDestroy();
        AnimatorSet set = this.animatorSet;
        if (set != null) {
            set.end();
        }
        this.animatorSet = null;
        DownCleanFragment.Companion.onSelect(null);
        DownCleanListFragment.Companion.onItemSelected(null);
        FixedSizeDialog dialog = this.deleteDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.deleteDialog = null;
    }

    /**
     * Fills the card views from the item and wires its click and check handlers. In this code it
     * is called only from loadItemFromIntent, and only once the item is non-null.
     */
    public final void bindItem(final CleanItem cleanItem2) {
        this.shouldRefresh = getIntent().getBooleanExtra(StringDecoder.decode(""), false);
        String path = cleanItem2.getPath();
        int i = 0;
        // A null path leaves the index at 0, but the null check below then uses an empty name. If
        // the marker is absent, lastIndexOf returns -1 and substring(0) keeps the whole path.
        int separatorIndex = path != null ? StringsKt.lastIndexOf(path, StringDecoder.decode(""), StringsKt.getLastIndex(path), false) : 0;
        String path2 = cleanItem2.getPath();
        String substring;
        if (path2 != null) {
            substring = path2.substring(separatorIndex + 1);
            Intrinsics.checkNotNullExpressionValue(substring, StringDecoder.decode(""));
            if (substring == null) {
                substring = "";
            }
        } else {
            substring = "";
        }
        // TabTypeParser picks the icon from the text after the last marker; when the path is null
        // it gets an empty string.
        binding.icon.setImageResource(TabTypeParser.INSTANCE.parseType(substring));
        String path3 = cleanItem2.getPath();
        if (path3 != null) {
            // Repeats the search on a fresh getPath call to get the name shown in text1.
            i = StringsKt.lastIndexOf(path3, StringDecoder.decode(""), StringsKt.getLastIndex(path3), false);
        }
        String path4 = cleanItem2.getPath();
        String substring2 = "";
        if (path4 != null) {
            String name = path4.substring(i + 1);
            Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(""));
            if (name != null) {
                substring2 = name;
            }
        }
        binding.text1.setText(substring2);
        // SimpleDateFormat.format takes the Long as milliseconds since the epoch and formats it in
        // the default locale.
        binding.text4.setText(Intrinsics.stringPlus(StringDecoder.decode(""),
                new SimpleDateFormat(StringDecoder.decode("")).format(Long.valueOf(cleanItem2.getDate()))));
        binding.text2.setText(Intrinsics.stringPlus(StringDecoder.decode(""), cleanItem2.getPath()));
        binding.text3.setText(FileSizeKt.formatSize(cleanItem2.getSize()));
        // text5 opens the file, text6 asks to delete it, the check box toggles shouldRefresh and
        // imageView closes the screen without removal.
        binding.text5.setOnClickListener(view -> onOpenClick(cleanItem2, this, view));
        binding.text6.setOnClickListener(view -> showDeleteDialog(this, view));
        binding.checkBox.setOnCheckedChangeListener((button, isChecked) -> onRefreshChecked(this, button, isChecked));
        binding.imageView.setOnClickListener(view -> onRemoveClick(this, view));
    }

    public static final void onOpenClick(CleanItem cleanItem2, DownloadDetailActivity downloadDetailActivity, View view) {
        Intrinsics.checkNotNullParameter(cleanItem2, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(downloadDetailActivity, StringDecoder.decode(""));
        // A non-empty uri takes priority over the path. With no uri and a null path, FileOpener
        // gets a File built from an empty path.
        if (!TextUtils.isEmpty(cleanItem2.getUri())) {
            FileOpener.openUri(downloadDetailActivity, Uri.parse(cleanItem2.getUri()));
        } else {
            String path = cleanItem2.getPath();
            FileOpener.openFile(downloadDetailActivity, new File(path == null ? "" : path));
        }
    }

    public static final void onRefreshChecked(DownloadDetailActivity downloadDetailActivity, CompoundButton compoundButton, boolean z) {
        Intrinsics.checkNotNullParameter(downloadDetailActivity, StringDecoder.decode(""));
        downloadDetailActivity.shouldRefresh = z;
    }

    public static final void onRemoveClick(DownloadDetailActivity downloadDetailActivity, View view) {
        Intrinsics.checkNotNullParameter(downloadDetailActivity, StringDecoder.decode(""));
        // Mask bit 0 is set, so needRemove is false whatever the second argument says. The result
        // is set before finish so the caller gets it.
        setResultDataDefault(downloadDetailActivity, false, 1, null);
        downloadDetailActivity.finish();
    }

    @Override
    public ItemCardBinding inflateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        ItemCardBinding inflate = ItemCardBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    /**
     * Sends the result as RESULT_OK (-1) with three extras: the refresh flag, the item as JSON,
     * and needRemove. If cleanItem is null the method returns before setResult, so the activity
     * keeps whatever result it already had.
     */
    public final void setResultData(boolean needRemove) {
        Intent intent = new Intent();
        CleanItem cleanItem3 = this.cleanItem;
        if (cleanItem3 == null) {
            return;
        }
        String str = JsonUtils.toJson(cleanItem3);
        intent.putExtra(StringDecoder.decode(""), this.shouldRefresh);
        intent.putExtra(StringDecoder.decode(""), str);
        intent.putExtra(StringDecoder.decode(""), needRemove);
        setResult(-1, intent);
    }

    public final void loadItemFromIntent() {
        // A missing extra leaves cleanItem as it was, and a parse that yields null sets it to
        // null. In both cases bindItem is skipped and the views stay unbound.
        String stringExtra = getIntent().getStringExtra(StringDecoder.decode(""));
        if (stringExtra != null) {
            CleanItem cleanItem2 = JsonUtils.fromJson(stringExtra, CleanItem.class);
            this.cleanItem = cleanItem2;
            if (cleanItem2 != null) {
                bindItem(cleanItem2);
            }
        }
    }

    @Override
    public void initView(ItemCardBinding itemCardBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(itemCardBinding, StringDecoder.decode(""));
        // Sets a translucent, light-mode status bar before the item is loaded and bound.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        loadItemFromIntent();
    }
}
