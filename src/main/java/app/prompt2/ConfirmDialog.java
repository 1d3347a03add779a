/*
 * Bottom dialog with OK and cancel buttons that forwards the user's choice to the callback set on
 * it. OK starts the inherited permission request, and when that finishes the dialog dismisses
 * itself and reports confirm or cancel to match the permission result. Cancel dismisses and
 * reports cancel at once, without asking for any permission. Each click handler is a Kotlin
 * Function1 object registered through ViewKtKt.onClick.
 */
package app.prompt2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import app.binding.DialogButtonsBinding;
import com.qmuiteam.qmui.kotlin.ViewKtKt;
import app.common.StringDecoder;

public final class ConfirmDialog extends BottomDialog<DialogButtonsBinding> {

    public ConfirmDialog(Activity activity) {
        // The binding is inflated from the activity's own layout inflater before the base
        // constructor uses its root as content.
        super(activity, DialogButtonsBinding.inflate(activity.getLayoutInflater()));
    }

    @Override
    public void initView(final DialogButtonsBinding viewBinding, Bundle bundle) {
        // The Intrinsics checks throw if the binding or a button is null, so a layout without
        // these buttons fails here.
        Intrinsics.checkNotNullParameter(viewBinding, StringDecoder.decode(""));
        Button button = viewBinding.okButton;
        Intrinsics.checkNotNullExpressionValue(button, StringDecoder.decode(""));
        final class ConfirmClick extends Lambda implements Function1 {
            public ConfirmClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                // Function1 receives the clicked view as an Object; it is cast back and Unit is
                // returned to match the Kotlin signature.
                onClick((View) obj);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                // This inner callback only dismisses and relays. The final listener is still the
                // one set through setCallback, so nothing reaches the caller if none was set.
                ConfirmDialog.this.requestPermission(new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // Dismissing before notifying means the dialog is already gone when the
                        // caller's listener runs.
                        dismiss();
                        notifyConfirm();
                    }

                    @Override
                    public void onCancel() {
                        dismiss();
                        notifyCancel();
                    }
                });
            }
        }
        ViewKtKt.onClick(button, 0L, new ConfirmClick());
        Button button2 = viewBinding.cancelButton;
        Intrinsics.checkNotNullExpressionValue(button2, StringDecoder.decode(""));
        final class CancelClick extends Lambda implements Function1 {
            public CancelClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                onClick((View) obj);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                // Cancel skips the permission request entirely and reports cancel right after
                // closing.
                ConfirmDialog.this.dismiss();
                ConfirmDialog.this.notifyCancel();
            }
        }
        ViewKtKt.onClick(button2, 0L, new CancelClick());
    }
}
