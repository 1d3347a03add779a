/*
 * Defines an abstract dialog that shows the ScreenBinding layout. It fills the title and message
 * and wires the cancel and apply texts. The binding field is null until onCreate inflates it.
 * Cancel dismisses the dialog. Apply only calls the subclass's apply, so any dismissing on apply
 * is up to the subclass.
 */
package app.dialog4;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import app.scan.model.ScanType;

import app.binding2.ScreenBinding;
import app.common.StringDecoder;
import app.storage3.ChildSectionAdapter;
import app.storage3.LayoutResIds;
import app.storage3.Strings2;

public abstract class FontDialog extends AppCompatDialog {

    public ScreenBinding binding;

    public FontDialog(Context context, ScanType clean) {
        // The second argument is the theme resource id passed to AppCompatDialog.
        super(context, Strings2.cachedInfo);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clean, StringDecoder.decode(""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ScreenBinding.inflate(getLayoutInflater());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(this.binding, StringDecoder.decode(""));
        // Each use re-reads the field and checks it for null before dereferencing, so the field
        // cannot be null at these points.
        ScreenBinding screenBinding = this.binding;
        if (screenBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        // The inner container, not getRoot, is given to setContentView.
        setContentView(screenBinding.container);
        ScreenBinding screenBinding2 = this.binding;
        if (screenBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        screenBinding2.messageText.setText(StringDecoder.decode(""));
        ScreenBinding screenBinding3 = this.binding;
        if (screenBinding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        screenBinding3.titleText.setText(StringDecoder.decode(""));
        ScreenBinding screenBinding4 = this.binding;
        if (screenBinding4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        screenBinding4.container.setBackgroundResource(LayoutResIds.dialogBackground);
        // This looks up the dialog's content by id; if the view is missing the listener is skipped
        // without an error.
        TextView cancel = findViewById(ChildSectionAdapter.cancel);
        if (cancel != null) {
            // The listener forwards to a static helper with this dialog as its argument.
            cancel.setOnClickListener(v -> onCancelClicked(this, v));
        }
        TextView apply = findViewById(ChildSectionAdapter.apply);
        if (apply != null) {
            apply.setOnClickListener(v -> onApplyClicked(this, v));
        }
    }

    public abstract void apply();

    public static final void onCancelClicked(FontDialog fontDialog, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fontDialog, StringDecoder.decode(""));
        fontDialog.dismiss();
    }

    public static final void onApplyClicked(FontDialog fontDialog, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fontDialog, StringDecoder.decode(""));
        // The dialog stays open after this call unless the subclass's apply closes it.
        fontDialog.apply();
    }
}
