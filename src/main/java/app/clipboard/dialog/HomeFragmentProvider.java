package app.clipboard.dialog;

import androidx.fragment.app.Fragment;

import app.privacy.services.FragmentProvider;

/**
 * Supplies HomeFragment to callers of FragmentProvider by delegating to
 * HomeFragment.Companion.newInstance() through a shared INSTANCE.
 */
public final class HomeFragmentProvider implements FragmentProvider {
    public static final HomeFragmentProvider INSTANCE = new HomeFragmentProvider();

    @Override
    public Fragment getFragment() {
        return HomeFragment.Companion.newInstance();
    }
}
