/*
 * Fragment base that adds the status bar height to the root view's top padding once the binding
 * exists, unless a subclass turns that off. It reports a 360 dp width-based design size to the
 * auto-size library's custom adaptation.
 */
package app.ui.base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class BaseAutoSizeFragment<T extends ViewBinding> extends BaseFragment<T>
        implements ProviderOwner, CustomAdapt {

    public boolean isStatusBarPaddingEnabled() {
        return true;
    }

    @Override
    public void onBindingCreated(T binding, Bundle savedInstanceState) {
        if (isStatusBarPaddingEnabled()) {
            StatusBarUtils.applyStatusBarPadding(binding);
        }
    }

    public boolean shouldAutoSize() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 360.0f;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
