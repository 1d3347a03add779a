/*
 * Dialog bound to a ControlPanelBinding with a confirm button and a cancel button. Confirm goes
 * through requestPermission, and whichever outcome that reports dismisses the dialog and then
 * fires the base dialog's notifyConfirm or notifyCancel. Cancel dismisses and fires notifyCancel
 * directly. Both click handlers are attached through ViewKtKt.onClick with a 200 ms wait.
 */
package app.prompt2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.common.StringDecoder;
import app.binding.ControlPanelBinding;
import com.qmuiteam.qmui.kotlin.ViewKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PromptDialog extends BindingDialog<ControlPanelBinding> {
    public PromptDialog(Activity hostActivity) {
        // The binding is inflated from the host's layout inflater before the super call, so a null
        // host throws from getLayoutInflater before the null check below runs.
        super(hostActivity, ControlPanelBinding.inflate(hostActivity.getLayoutInflater()));
        Intrinsics.checkNotNullParameter(hostActivity, StringDecoder.decode(""));
    }

    @Override
    public void initView(ControlPanelBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        Button confirmButton = binding.confirmButton;
        Intrinsics.checkNotNullExpressionValue(confirmButton, StringDecoder.decode(""));
        // Function1 wrapper whose invoke forwards the clicked view to onClick and returns Unit,
        // matching the listener type ViewKtKt.onClick expects.
        final class ConfirmClick extends Lambda implements Function1 {
            public ConfirmClick() {
                super(1);
            }

            @Override
            public Object invoke(Object view) {
                onClick((View) view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                final PromptDialog dialog = PromptDialog.this;
                // either outcome closes the dialog and is passed on to the stored callback
                dialog.requestPermission(new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        dialog.notifyConfirm();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                        dialog.notifyCancel();
                    }
                });
            }
        }
        // Passes 200 ms as the wait interval for the confirm button's click handling.
        ViewKtKt.onClick(confirmButton, 200L, new ConfirmClick());
        Button cancelButton = binding.cancelButton;
        Intrinsics.checkNotNullExpressionValue(cancelButton, StringDecoder.decode(""));
        final class CancelClick extends Lambda implements Function1 {
            public CancelClick() {
                super(1);
            }

            @Override
            public Object invoke(Object view) {
                onClick((View) view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                // The dialog is dismissed before the cancel is reported, the same order the
                // confirm path uses.
                PromptDialog.this.dismiss();
                PromptDialog.this.notifyCancel();
            }
        }
        ViewKtKt.onClick(cancelButton, 200L, new CancelClick());
    }
}
