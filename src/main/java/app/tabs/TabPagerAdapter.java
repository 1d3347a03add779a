package app.tabs;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.base.LazyFragment;

public final class TabPagerAdapter extends FragmentStateAdapter {
    public TabPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The first tab uses newInstance with its default argument (mask 1)
        return position == 0
                ? LazyFragment.Companion.newInstance$default(LazyFragment.Companion, false, 1, null)
                : LazyFragment.Companion.newInstance(false);
    }
}
