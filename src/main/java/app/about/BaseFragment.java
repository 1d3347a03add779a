/*
 * Generic base over BaseActivity whose onStart, after the parent's, calls EnvHelper.register and
 * then EnvHelper.unregister back to back.
 */
package app.about;

import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseActivity;

import app.device.probe.EnvHelper;

public abstract class BaseFragment<T extends ViewBinding> extends BaseActivity<T> {
    @Override
    public void onStart() {
        super.onStart();
        EnvHelper.register();
        EnvHelper.unregister();
    }
}
