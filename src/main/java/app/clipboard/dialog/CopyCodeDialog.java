/*
 * Builds, on first use, a non-cancelable centered dialog whose title and footer text come from a
 * looked-up string split into two parts, and copies the second part to the clipboard when the
 * subtitle or footer is tapped. The constructor only stores the activity and registers a lazy
 * factory. The dialog is created on the first getDialog or show call and reused after that.
 * Separate click handler classes call back into copyFrom through the static accessors.
 */
package app.clipboard.dialog;

import com.selmelor.bjgjercts.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.common.StringDecoder;
import app.ui.binding4.ConstraintCardBinding;
import app.privacy.services.ResourceLookup;
import app.settings.StringValue;
import sdk.fornax.FornaxStatus;
import app.params.AppParams;
import com.qmuiteam.qmui.kotlin.ViewKtKt;
import app.files.opener.ToastDisplay;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Dialog that shows two texts from a looked-up value and copies the second one to the clipboard.
 */
public final class CopyCodeDialog {
    public final Activity activity;

    /**
     * Holds the single Dialog; LazyKt.lazy runs DialogFactory at most once, so the lookup, the log
     * call and the split happen only on first access.
     */
    public final Lazy dialog$delegate;

    public CopyCodeDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        this.activity = activity;

        final class DialogFactory extends Lambda<Dialog> implements Function0<Dialog> {
            public DialogFactory() {
                super(0);
            }

            @Override
            public final Dialog invoke() {
                final Dialog dialog = new Dialog(CopyCodeDialog.access$getActivity(CopyCodeDialog.this), R.style.DialogStyle);
                CopyCodeDialog owner = CopyCodeDialog.this;
                // Back presses and outside touches are ignored, so the close icon's handler is the
                // dismiss path wired here.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) window.setGravity(Gravity.CENTER);

                // Logs a named event each time the factory runs, which is once per CopyCodeDialog
                // because of the lazy delegate.
                AppParams baseDomain = new AppParams();
                baseDomain.setName(StringDecoder.decode(""));
                baseDomain.toAction().log();
                // The lookup sits outside the try, so a failure here propagates out of getDialog
                // instead of falling back to the default pair.
                String baseDomainValue = ((StringValue) ResourceLookup.DefaultImpls.findNumber$default(ResourceLookup.LOCATOR.getInstance(),
                        null, 1, null).get()).getValue();

                // The value must split into exactly two parts; otherwise the default pair is used.
                Object result;
                // The split is case-sensitive with no limit. Example: a value that splits into
                // three parts fails the size check, the exception is caught and turned into a
                // Result failure, and the fallback pair is shown instead; exactly two parts are
                // used as is.
                try {
                    List<String> parts = StringsKt.split(baseDomainValue,
                            new String[]{StringDecoder.decode("")}, false, 0);
                    result = parts;
                    if (parts.size() != 2) {
                        throw new IllegalStateException(StringDecoder.decode("").toString());
                    }
                } catch (Throwable e) {
                    result = ResultKt.createFailure(e);
                }
                List<String> fallback = CollectionsKt.listOf(new String[]{StringDecoder.decode(""),
                        StringDecoder.decode("")});
                // items therefore always has two entries, so the get(0) and get(1) calls below
                // stay in range.
                List<String> items = (List<String>) (result instanceof Result.Failure ? fallback : result);

                ConstraintCardBinding binding = ConstraintCardBinding.inflate(LayoutInflater.from(dialog.getContext()));
                Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
                // Part 0 becomes the title; part 1 is shown in the footer and is what both the
                // subtitle and footer clicks copy.
                binding.title.setText(items.get(0));

                TextView firstItem = binding.subtitle;
                Intrinsics.checkNotNullExpressionValue(firstItem, StringDecoder.decode(""));
                // A subtitle tap copies part 1 without logging, unlike the footer handler below.
                ViewKtKt.onClick(firstItem, 200L, new CopyItemClick(owner, dialog, items));

                TextView secondItem = binding.footer;
                Intrinsics.checkNotNullExpressionValue(secondItem, StringDecoder.decode(""));
                ViewKtKt.onClick(secondItem, 200L, new CopySecondItemClick(owner, dialog, items));
                binding.footer.setText(items.get(1));

                ImageView closeIcon = binding.image;
                Intrinsics.checkNotNullExpressionValue(closeIcon, StringDecoder.decode(""));
                ViewKtKt.onClick(closeIcon, 200L, new DismissDialogClick(dialog));

                Window window2 = dialog.getWindow();
                if (window2 != null) window2.setContentView(binding.getRoot());

                Window window3 = dialog.getWindow();
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                if (window3 != null) window3.setLayout(-1, -2);
                return dialog;
            }
        }
        this.dialog$delegate = LazyKt.lazy(new DialogFactory());
    }

    /**
     * Static bridges that let the click handler classes call copyFrom and read the activity.
     */
    public static final void access$copyFrom(CopyCodeDialog copyCodeDialog, Context context, String text) {
        copyCodeDialog.copyFrom(context, text);
    }

    public static final Activity access$getActivity(CopyCodeDialog copyCodeDialog) {
        return copyCodeDialog.activity;
    }

    public final void copyFrom(Context context, String text) {
        // Returns early, with no copy and no toast, when FornaxStatus.isAvailable() is true.
        if (FornaxStatus.isAvailable()) return;
        Object clipboard = context.getSystemService(StringDecoder.decode(""));
        // A missing clipboard service ends in a NullPointerException rather than a silent skip.
        if (clipboard == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        ClipboardManager cm = (ClipboardManager) clipboard;
        ClipData clipData = ClipData.newPlainText(StringDecoder.decode(""), text);
        cm.setPrimaryClip(clipData);
        // The confirming toast runs only after setPrimaryClip has returned.
        ToastDisplay.showDefault(context, StringDecoder.decode(""), 0, 4, null);
    }

    /**
     * The first call builds the dialog through DialogFactory; later calls return the same
     * instance.
     */
    public final Dialog getDialog() {
        return (Dialog) dialog$delegate.getValue();
    }

    public final void show() {
        getDialog().show();
    }
}
