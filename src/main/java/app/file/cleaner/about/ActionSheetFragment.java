/*
 * Shows a confirm/cancel dialog built from TextListItemBinding. onCreate sets the dialog style,
 * onCreateView inflates and stores the binding and wires both buttons, and onStart makes the
 * dialog non-cancelable and stretches its window to full width. The listener given to the
 * constructor is how a confirm press reaches the caller: its onAction runs before the dialog is
 * dismissed. The binding field is filled in onCreateView, so getBinding must not be called before
 * then.
 */
package app.file.cleaner.about;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.qmuiteam.qmui.kotlin.ViewKtKt;

import app.about.StyleIds;

import app.binding.TextListItemBinding;
import app.common.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ActionSheetFragment extends DialogFragment {
    /**
     * Set in onCreateView and read through getBinding, which throws while it is still null.
     */
    public TextListItemBinding binding;
    public final Callback listener;

    public interface Callback {
        void onAction();
    }

    public ActionSheetFragment(Callback listener) {
        // A null listener is rejected at construction, so the confirm handler can call it without
        // a check.
        Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(""));
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        TextListItemBinding inflate = TextListItemBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        setBinding(inflate);
        // Must come after setBinding, because setupClickListeners reads both buttons through
        // getBinding.
        setupClickListeners();
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(""));
        return root;
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back presses and touches outside the dialog cannot close it, so the user leaves it
            // through one of the two buttons.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attrs = window.getAttributes();
                // Full width, content height, centered. This is set before super.onStart, which
                // shows the dialog, so the window appears at this size.
                attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
                attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attrs.gravity = Gravity.CENTER;
                window.setAttributes(attrs);
            }
        }
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 2 is DialogFragment.STYLE_NO_FRAME, and the theme comes from StyleIds.STYLE_DIALOG. The
        // style has to be set here, before the dialog is created.
        setStyle(2, StyleIds.STYLE_DIALOG);
    }

    public final TextListItemBinding getBinding() {
        TextListItemBinding textListItemBinding = this.binding;
        if (textListItemBinding != null) {
            return textListItemBinding;
        }
        // This call throws, so the null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        return null;
    }

    public final void setBinding(TextListItemBinding textListItemBinding) {
        Intrinsics.checkNotNullParameter(textListItemBinding, StringDecoder.decode(""));
        this.binding = textListItemBinding;
    }

    // The cancel button only closes the dialog; the action button notifies the listener first.
    public final void setupClickListeners() {
        TextView textView = getBinding().cancelButton;
        Intrinsics.checkNotNullExpressionValue(textView, StringDecoder.decode(""));
        ViewKtKt.onDebounceClick(textView, 0L, view -> {
            dismiss();
            return Unit.INSTANCE;
        });
        TextView textView2 = getBinding().confirmButton;
        Intrinsics.checkNotNullExpressionValue(textView2, StringDecoder.decode(""));
        // Confirm notifies the listener before dismiss is called, while cancel only dismisses.
        ViewKtKt.onDebounceClick(textView2, 0L, view -> {
            listener.onAction();
            dismiss();
            return Unit.INSTANCE;
        });
    }
}
