/*
 * Puts a lazily built consent dialog behind the PrivacyDialog interface and opens the policy links
 * tapped inside it. show, isShowing and setOnShowListener all go through getDialog, and the first
 * getDialog call runs DialogFactory to build the dialog, so even asking isShowing creates it.
 * After that the same dialog is reused. The dialog's clickable text calls back into launchUrl.
 */
package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;

import defPackage.WebPageActivity;

import app.common.StringDecoder;
import app.env.probe.device.DeviceInfo;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ChildSectionAdapter implements PrivacyDialog {
    public final Lazy dialog;

    public ChildSectionAdapter(ComponentActivity activity, Function0<Unit> onConfirm, Function0<Unit> onCancel) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onConfirm, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onCancel, StringDecoder.decode(""));
        // Passing this before the constructor finishes does no harm here, because the factory runs
        // only later, on the first getDialog, when the adapter is complete.
        dialog = LazyKt.lazy(new DialogFactory(activity, this, onConfirm, onCancel));
    }

    @Override
    public boolean isShowing() {
        return getDialog().isShowing();
    }

    @Override
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        getDialog().setOnShowListener(listener);
    }

    public final QMUIDialog getDialog() {
        Object value = dialog.getValue();
        Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(""));
        return (QMUIDialog) value;
    }

    @Override
    public void show() {
        getDialog().show();
    }

    /**
     * A null context makes this do nothing. Where DeviceInfo.isTargetBrand is true, the parsed URL
     * goes out as the data of an intent for another activity to handle; otherwise the URL opens in
     * WebPageActivity.
     */
    public final void launchUrl(Context context, String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        if (context == null) {
            return;
        }
        if (DeviceInfo.isTargetBrand()) {
            Intent intent = new Intent(StringDecoder.decode(""));
            Uri parse = Uri.parse(str);
            Intrinsics.checkNotNullExpressionValue(parse, StringDecoder.decode(""));
            intent.setData(parse);
            context.startActivity(intent);
            return;
        }
        WebPageActivity.Launcher.startDefault(WebPageActivity.LAUNCHER, context, str, false, 4, null);
    }

}
