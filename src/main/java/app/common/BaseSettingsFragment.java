/*
 * Abstract activity base that fixes the view binding type to ProgressBinding for its subclasses.
 */
package app.common;

import android.view.LayoutInflater;

import app.ui.base.BaseActivity;
import app.ui.progress.ProgressBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseSettingsFragment extends BaseActivity<ProgressBinding> {

    // Inflates from the activity's own layout inflater, not the one passed in.
    @Override // app.ui.base.BaseActivity
    public final ProgressBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        // The method is final, so every subclass shares this inflation; the inflater argument is
        // checked for null but otherwise unused.
        ProgressBinding inflate = ProgressBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }
}
