/*
 * Base activity that inflates a subclass-chosen view binding, sets its root as the content view
 * and passes it to initView. preInit runs before super.onCreate, so subclass work there happens
 * before the activity's own creation.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public abstract class BaseActivity<T extends ViewBinding>
        extends androidx.appcompat.app.AppCompatActivity {

    public T binding;

    public void preInit(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        preInit(savedInstanceState);
        super.onCreate(savedInstanceState);
        binding = inflateBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        initView(binding, savedInstanceState);
    }

    public abstract T inflateBinding(LayoutInflater inflater);

    public abstract void initView(T binding, Bundle savedInstanceState);

    public T getBinding() {
        // Throws NullPointerException if called before onCreate has assigned the binding.
        return Objects.requireNonNull(binding);
    }
}
