/*
 * Shows a confirmation dialog with an optional title, a message, and cancel and confirm buttons,
 * using values passed to the constructor. onCreate sets a frameless style. onCreateView inflates
 * the binding and wires the views through setupViews. onStart makes the dialog non-cancelable and
 * full-width before the base class shows it. Confirm runs the Listener2 callback and then
 * dismisses; cancel only dismisses.
 */
package app.about;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.qmuiteam.qmui.kotlin.ViewKtKt;

import app.binding.TextListItemBinding;

public final class MessageDialogFragment extends DialogFragment {
    public final String title;
    public final String message;
    public final Listener2 listener;
    /**
     * Set in onCreateView and null until then, so setupViews and any getBinding caller must run
     * after inflation.
     */
    public TextListItemBinding binding;

    public MessageDialogFragment(String title, String message, Listener2 listener) {
        super();
        this.title = title;
        this.message = message;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextListItemBinding binding = TextListItemBinding.inflate(inflater);
        // The binding must be stored before setupViews runs, because setupViews reads every view
        // through getBinding.
        this.setBinding(binding);
        this.setupViews();
        RelativeLayout root = this.getBinding().getRoot();
        return root;
    }

    public final TextListItemBinding getBinding() {
        return this.binding;
    }

    @Override
    public void onStart() {
        // Each step below is guarded because getDialog() may return null, and then nothing is
        // configured.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // Width -1 is MATCH_PARENT, height -2 is WRAP_CONTENT and gravity 17 is
                // Gravity.CENTER. The dialog therefore spans the window width, sizes its height to
                // the content and sits centred.
                layoutParams.width = -1;
                layoutParams.height = -2;
                layoutParams.gravity = 17;
                window.setAttributes(layoutParams);
            }
        }
        // The attributes are applied before super.onStart(), which shows the dialog, so it first
        // appears with this layout.
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, or the style does not take
        // effect.
        this.setStyle(STYLE_NO_FRAME, StyleIds.STYLE_DIALOG);
    }

    public final void setBinding(TextListItemBinding newBinding) {
        this.binding = newBinding;
    }

    public final void setupViews() {
        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the title
        // view entirely.
        if (!TextUtils.isEmpty(this.title)) {
            this.getBinding().titleView.setVisibility(View.VISIBLE);
            this.getBinding().titleView.setText(title);
        } else {
            this.getBinding().titleView.setVisibility(View.GONE);
        }
        // A null or empty message leaves messageView with whatever text the layout gives it.
        if (!TextUtils.isEmpty(this.message)) {
            this.getBinding().messageView.setText(this.message);
        }
        TextView cancelButton = this.getBinding().cancelButton;
        ViewKtKt.onClick(cancelButton, 0L, (Function1<View, Unit>) (clicked) -> {
            dismiss();
            return Unit.INSTANCE;
        });
        TextView confirmButton = this.getBinding().confirmButton;
        ViewKtKt.onClick(confirmButton, 0L, (Function1<View, Unit>) (clicked) -> {
            // The callback runs before dismiss, and the cancel button never reaches it.
            listener.onAction();
            dismiss();
            return Unit.INSTANCE;
        });
    }

    /**
     * A single callback, fired only from the confirm button.
     */
    public interface Listener2 {
        void onAction();
    }
}
