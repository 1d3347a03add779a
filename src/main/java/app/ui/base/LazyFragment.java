/*
 * Tracks when a fragment is really visible and fires load and stop callbacks once per change.
 * Signals from setUserVisibleHint, onResume/onPause and onHiddenChanged all feed lazyLoad and
 * stopLazyLoad. Those two use dataLoaded as a guard, so repeated signals do nothing. Loads and
 * stops cascade to child LazyFragments. A child loads only while its LazyFragment parent has
 * dataLoaded set.
 */
package app.ui.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class LazyFragment extends Fragment implements LazyLoadable {

    /**
     * True until the first load that passes the guards; that load runs onFirstLazyLoad, and later
     * loads run onReLazyLoad.
     */
    public boolean isFirstLoad = true;

    public boolean dataLoaded = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        } else {
            stopLazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            stopLazyLoad();
        } else {
            lazyLoad();
        }
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public void prepareLazy() {
        LazyLoadable.LazyDispatcher.prepareLazy(this);
    }

    public void onFirstLazyLoad() {
        LazyLoadable.LazyDispatcher.firstLazyLoad(this);
    }

    public void onReLazyLoad() {
        LazyLoadable.LazyDispatcher.reLazyLoad(this);
    }

    public void onLazyStop() {
        LazyLoadable.LazyDispatcher.stopLazy(this);
    }

    private boolean isParentVisible() {
        Fragment parent = getParentFragment();
        if (parent == null) {
            return true;
        }

        if (parent instanceof LazyFragment) {
            return ((LazyFragment) parent).isDataLoaded();
        }
        return true;
    }

    public final void lazyLoad() {
        // Every condition must hold. For example, a resumed, shown fragment whose hint is false
        // returns here until setUserVisibleHint(true) calls again.
        if (!isParentVisible() || !isResumed() || isHidden() || !getUserVisibleHint() || dataLoaded) {
            return;
        }

        // Set before the callbacks, so a lazyLoad reached from inside them returns at the guard.
        dataLoaded = true;
        prepareLazy();
        if (isFirstLoad) {
            isFirstLoad = false;
            onFirstLazyLoad();
        } else {
            onReLazyLoad();
        }

        // Children run after dataLoaded is set, which their isParentVisible check needs.
        lazyLoadChildren();
    }

    public final void lazyLoadChildren() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof LazyFragment) {
                ((LazyFragment) fragment).lazyLoad();
            }
        }
    }

    public final void stopLazyLoad() {
        if (!dataLoaded) {
            return;
        }
        // Cleared first, so a second stop signal, such as onPause after hiding, returns at the
        // guard.
        dataLoaded = false;
        onLazyStop();

        stopChildLazyLoad();
    }

    public final void stopChildLazyLoad() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof LazyFragment) {
                ((LazyFragment) fragment).stopLazyLoad();
            }
        }
    }
}
