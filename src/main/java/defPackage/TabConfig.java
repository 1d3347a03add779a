/*
 * Configures a two-tab host screen by supplying a white background, the fragment for each tab and
 * the look of each tab. Both tab setup methods feed the same binder with two icons, a title string
 * and the primary and secondary colours. They differ only in which icons and title they pass.
 */
package defPackage;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import app.about.AboutFragment;
import app.about.CleanupEntryFragment;
import com.app.main.about.ColorIds;
import app.about.ResIds;
import app.about.StringIds;
import com.app.main.about.TabHostActivity;
import app.about.TabPage;

public final class TabConfig extends TabHostActivity {
    @Override
    public Drawable createBackgroundDrawable() {
        // -1 sets every ARGB bit, which gives an opaque white colour.
        return new ColorDrawable(-1);
    }

    @Override
    public boolean matchesFragment(Fragment fragment) {
        // Only an AboutFragment instance matches, the same type that createFirstFragment returns.
        return fragment instanceof AboutFragment;
    }

    @Override
    public Fragment createFirstFragment() {
        return AboutFragment.companion.newInstance();
    }

    @Override
    public Fragment createSecondFragment() {
        return CleanupEntryFragment.Companion.newInstance();
    }

    @Override
    public void setupTab(Context context, TabLayout.Tab tab, boolean isSelected) {
        TabPage.TabBinder binder = TabPage.binder;
        Drawable drawable = AppCompatResources.getDrawable(context, ResIds.iconFolder);
        Drawable drawable2 = AppCompatResources.getDrawable(context, ResIds.iconImage);
        String string = getResources().getString(StringIds.tabTitle);
        // The tab's current selection flag is passed through, and the same icons, title and
        // colours are passed whether or not the tab is selected.
        binder.bind(tab, context, isSelected, drawable, drawable2, string, ContextCompat.getColor(context, ColorIds.colorPrimary), ContextCompat.getColor(context, ColorIds.colorSecondary));
    }

    @Override
    public void setupSecondTab(Context context, TabLayout.Tab tab, boolean isSelected) {
        TabPage.TabBinder binder = TabPage.binder;
        Drawable drawable = AppCompatResources.getDrawable(context, ResIds.iconSlides);
        Drawable drawable2 = AppCompatResources.getDrawable(context, ResIds.iconText);
        String string = getResources().getString(StringIds.secondTabTitle);
        binder.bind(tab, context, isSelected, drawable, drawable2, string, ContextCompat.getColor(context, ColorIds.colorPrimary), ContextCompat.getColor(context, ColorIds.colorSecondary));
    }
}
