/*
 * Describes a page shown in a tab: whether it accepts a given fragment, its current fragment, and
 * how to create a new one. TabPageHelper supplies the default icon and badge, both null for every
 * page, and TabBinder fills a tab's custom view with text, a colour and an icon chosen by the
 * selected flag.
 */
package app.about;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;
import app.ui.list.item.ListItemBinding;

public interface TabPage {
    boolean accepts(Fragment fragment);
    Fragment getFragment();
    Fragment newFragment();

    final class TabPageHelper {
        public static Drawable getIcon(TabPage tabPage) {
            Intrinsics.checkNotNullParameter(tabPage, StringDecoder.decode(""));
            return null;
        }

        public static Drawable getBadge(TabPage tabPage) {
            Intrinsics.checkNotNullParameter(tabPage, StringDecoder.decode(""));
            return null;
        }
    }

    /**
     * Interface fields are implicitly public static final, so every TabPage shares this single
     * binder.
     */
    TabBinder binder = TabBinder.instance;

    final class TabBinder {
        public static final TabBinder instance;
        public final void bind(TabLayout.Tab tab,
                               Context context,
                               boolean selected,
                               Drawable selectedIcon,
                               Drawable unselectedIcon,
                               CharSequence text,
                               int selectedColor,
                               int unselectedColor) {
            Intrinsics.checkNotNullParameter(tab, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(selectedIcon, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(unselectedIcon, StringDecoder.decode(""));
            String tag = "";
            View customView = tab.getCustomView();
            ListItemBinding binding;
            // The first call inflates the item layout and installs it as the tab's custom view;
            // later calls on the same tab rebind that view, so calling bind on every selection
            // change updates it in place instead of adding views.
            if (null == customView) {
                binding = ListItemBinding.inflate(LayoutInflater.from(context));
                tab.setCustomView(binding.getRoot());
            } else {
                binding = ListItemBinding.bind(customView);
                tag = "";
            }
            Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(tag));
            // Only the text is left unchecked; a null text shows an empty label.
            binding.text.setText(text);
            int textColor = selected? selectedColor : unselectedColor;
            binding.text.setTextColor(textColor);
            Drawable icon = selected? selectedIcon : unselectedIcon;
            binding.icon.setImageDrawable(icon);
        }

        static {
            instance = new TabBinder();
        }
    }
}
