/*
 * Drives the pager and per-tab state from tab selection in a TabPagerBinding. On selection it
 * scrolls the ViewPager2 with animation, marks the tab's TabHolder tag as selected, then looks up
 * the item at that position in TabSetup.holders and, if it is a ProviderOwner, calls TabController
 * for the two kinds it handles. Unselection clears the holder's selected state, and reselection
 * does nothing. A tab must carry a TabHolder tag before it is selected.
 */
package app.about;

import com.google.android.material.tabs.TabLayout;

import app.binding.TabPagerBinding;
import app.common.StringDecoder;
import app.ui.base.ProviderOwner;
import app.core.shared.base.TabKind;

import app.about.TabController;

import kotlin.jvm.internal.Intrinsics;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final TabPagerBinding binding;
    public final TabSetup tabSetup;

    public TabSelectedListener(TabPagerBinding binding, TabSetup tabSetup) {
        this.binding = binding;
        this.tabSetup = tabSetup;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, StringDecoder.decode(""));
        // Moving the pager also fires TabPageChangeListener, which selects this same tab again.
        binding.viewPager.setCurrentItem(tab.getPosition(), true);
        Object tagObj = tab.getTag();
        // Unlike onTabUnselected, a missing tag throws here, and a tag of another type fails the
        // cast below.
        if (tagObj == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        ((TabSetup.TabHolder) tagObj).setSelected(tabSetup, tab, true);
        // The tab position is used directly as the index into holders, so that list must follow
        // tab order.
        Object item = TabSetup.holders(tabSetup).get(tab.getPosition());
        ProviderOwner provider = item instanceof ProviderOwner ? (ProviderOwner) item : null;
        if (provider != null) {
            TabSetup setup = tabSetup;
            TabKind kind = provider.getKind();
            // Some tab kinds notify the controller when their tab becomes selected
            switch (kind) {
                case KIND_FIRST:
                    TabController.onFirstKind(setup);
                    break;
                case KIND_SECOND:
                    TabController.onSecondKind(setup);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, StringDecoder.decode(""));
        Object holder = tab.getTag();
        TabSetup.TabHolder holderCasted = null;
        // A missing tag, or a tag of any other type, is skipped without error.
        if (holder instanceof TabSetup.TabHolder) {
            holderCasted = (TabSetup.TabHolder) holder;
        }
        if (holderCasted != null) {
            holderCasted.setSelected(tabSetup, tab, false);
        }
    }
}
