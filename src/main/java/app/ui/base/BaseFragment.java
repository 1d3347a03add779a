/*
 * Fragment base that keeps a view binding only while the view exists. onCreateView builds it
 * through createBinding and returns its root. onViewCreated then passes it to onBindingCreated.
 * onDestroyView clears it before calling super, so the fragment holds no views after they are
 * gone. It inherits the lazy-load visibility tracking of LazyFragment.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public abstract class BaseFragment<T extends ViewBinding> extends LazyFragment {

    public T binding;

    public abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void onBindingCreated(T binding, Bundle savedInstanceState);

    public T getBinding() {
        // Throws NullPointerException outside the span from onCreateView to onDestroyView.
        return Objects.requireNonNull(binding);
    }

    /** The context while attached, else null. */
    public android.content.Context getContextOrNull() {
        return getContext();
    }

    public android.content.Context getSafeContext() {
        // requireContext throws IllegalStateException when the fragment is not attached, where
        // getContextOrNull returns null.
        return requireContext();
    }

    public androidx.fragment.app.FragmentActivity getFrame() {
        // requireActivity likewise throws when no activity is attached.
        return requireActivity();
    }

    public app.cleaner.ui.base.BarStyle getBarStyle() {
        return app.cleaner.ui.base.BarStyle.DEFAULT;
    }

    public app.cleaner.ui.base.LazyLoadMode getLoadMode() {
        return app.cleaner.ui.base.LazyLoadMode.DEFAULT;
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBindingCreated(getBinding(), savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
}
