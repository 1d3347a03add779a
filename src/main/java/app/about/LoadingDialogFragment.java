/*
 * Shows a modal dialog whose image spins without end. onCreate sets the frameless style,
 * onCreateView inflates the binding and starts the animation, onStart sizes and centres the
 * window, and loadLazily dismisses it.
 */
package app.about;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import app.binding.ImageItemBinding;

import app.common.StringDecoder;

public final class LoadingDialogFragment extends DialogFragment {
    public ImageItemBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageItemBinding newBinding = ImageItemBinding.inflate(inflater);
        setBinding(newBinding);
        startSpinner();
        RelativeLayout root = getBinding().getRoot();
        return root;
    }

    public final ImageItemBinding getBinding() {
        return this.binding;
    }

    @Override
    public void onStart() {
        // Window attributes are applied before super.onStart, which shows the dialog, so they are
        // in place when it appears.
        Dialog currentDialog = getDialog();
        if (currentDialog != null) {
            // Neither the back key nor a tap outside closes it; it has to be dismissed in code, as
            // loadLazily does.
            currentDialog.setCancelable(false);
            currentDialog.setCanceledOnTouchOutside(false);
            Window window = currentDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // -2 is WRAP_CONTENT for both sides and 17 is Gravity.CENTER, so the window wraps
                // its content in the middle of the screen.
                attributes.width = -2;
                attributes.height = -2;
                attributes.gravity = 17;
                window.setAttributes(attributes);
            }
        }
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 2 is STYLE_NO_FRAME, so no frame is drawn around the layout.
        setStyle(2, StyleIds.STYLE_DIALOG);
    }

    public final void setBinding(ImageItemBinding imageItemBinding) {
        this.binding = imageItemBinding;
    }

    public final void startSpinner() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(getBinding().logoView, StringDecoder.decode(""), 0.0f, 360.0f);
        // Repeat count -1 (INFINITE) with mode 1 (RESTART) makes each 1500 ms pass from 0 to 360
        // start over at 0, with no end.
        animator.setRepeatCount(-1);
        animator.setRepeatMode(1);
        animator.setDuration(1500L);
        animator.start();
    }

    public final void loadLazily() {
        // Allowing state loss lets the dismiss go through even after the host's state is saved,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }
}
