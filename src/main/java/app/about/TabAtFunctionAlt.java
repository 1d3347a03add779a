/*
 * Exposes a TabLayout as a Kotlin one-argument function from index to Tab; the Object overload
 * casts its argument to Number, unboxes it and calls the int overload.
 */
package app.about;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TabAtFunctionAlt extends Lambda implements Function1 {

    public final TabLayout tabLayout;

    public TabAtFunctionAlt(TabLayout tabLayout) {
        super(1);
        this.tabLayout = tabLayout;
    }

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).intValue());
    }

    public final TabLayout.Tab invoke(int index) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        // An index outside the tab range returns null from getTabAt, so this call throws instead
        // of returning a missing tab.
        Intrinsics.checkNotNull(tab);
        return tab;
    }
}
