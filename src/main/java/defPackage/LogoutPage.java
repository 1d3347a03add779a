/*
 * Shows a confirmation page. Its confirm button opens a PermissionDialog and its cancel button
 * closes the page at once. The caller passes a callback to Companion.start, which keeps it in the
 * static exitCallback. Confirming in the dialog runs that callback, if it is not null, and then
 * closes the page; cancelling only closes it. The field is static, so each start call replaces the
 * callback, and it stays stored after the page closes.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;
import app.binding.ImageCardBinding;
import app.ui.base.BaseActivity;
import core.main.ui.base.dialog.PermissionDialog;

public final class LogoutPage extends BaseActivity<ImageCardBinding> {

    public static final Companion Companion = new Companion(null);
    /**
     * Shared by every instance; when it is null, confirming only closes the page.
     */
    public static Function0<Unit> exitCallback;

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A null callback is allowed and clears any earlier one. The activity is created after
         * this method returns, so the callback is already stored when the new page's buttons can
         * be clicked.
         */
        public final void start(Context context, Function0<Unit> exitCallback) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            context.startActivity(new Intent(context, LogoutPage.class));
            setExitCallback(exitCallback);
        }

        public final Function0<Unit> getExitCallback() {
            return LogoutPage.access$getExitCallback$cp();
        }

        public final void setExitCallback(Function0<Unit> function0) {
            LogoutPage.access$setExitCallback$cp(function0);
        }
    }

    /**
     * Accessors the Companion uses to read and write the static field.
     */
    public static final Function0<Unit> access$getExitCallback$cp() {
        return exitCallback;
    }

    public static final void access$setExitCallback$cp(Function0<Unit> function0) {
        exitCallback = function0;
    }

    /**
     * The confirm button never closes the page itself; both dialog outcomes call finish.
     */
    public static final void setupViews$lambda$0(LogoutPage this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        // Confirm: run the stored callback, then close the page
        final class ConfirmAction extends Lambda<Unit> implements Function0<Unit> {
            ConfirmAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                // The callback is read when the user confirms, not when the page opens, so the one
                // stored by the latest start call is the one that runs.
                Function0<Unit> exitCallback2 = LogoutPage.Companion.getExitCallback();
                if (exitCallback2 != null) {
                    exitCallback2.invoke();
                }
                // finish runs after the callback, so the callback still runs while this activity
                // is alive.
                this$0.finish();
            }
        }
        // Cancel: only close the page
        final class CancelAction extends Lambda<Unit> implements Function0<Unit> {
            CancelAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                this$0.finish();
            }
        }
        PermissionDialog.INSTANCE.show(this$0, new ConfirmAction(), new CancelAction());
    }

    /**
     * The cancel button closes the page right away, without the dialog and without running the
     * callback.
     */
    public static final void setupViews$lambda$1(LogoutPage this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        this$0.finish();
    }

    @Override
    public void initView(ImageCardBinding imageCardBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(imageCardBinding, StringDecoder.decode(""));
        imageCardBinding.confirmButton.setOnClickListener(it -> setupViews$lambda$0(this, it));
        imageCardBinding.cancelButton.setOnClickListener(it -> setupViews$lambda$1(this, it));
    }

    @Override
    public ImageCardBinding inflateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        ImageCardBinding inflate = ImageCardBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }
}
