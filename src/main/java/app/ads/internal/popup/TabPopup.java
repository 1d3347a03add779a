/*
 * A focusable, wrap-content PopupWindow that shows four TextView tabs, found in the content view
 * by PopupIds ids. The selected tab is kept as the views' selected state, and one tab is selected
 * at a time. A click on an unselected tab moves the selection and tells the TabListener. A click
 * with no listener, or on the tab already selected, changes nothing. selectTab moves the selection
 * without any callback, so set the listener before clicks are expected to take effect.
 */
package app.ads.internal.popup;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.ads.internal.PopupIds;

public class TabPopup extends PopupWindow implements View.OnClickListener {

    public final TextView tabOneViewField;

    public final TextView tabTwoViewField;

    public final TextView tabThreeViewField;

    public final TextView tabFourViewField;

    public TabListener listener;

    public TabPopup(View contentView) {
        // The final true makes the window focusable, so it takes input focus while it is shown.
        super(contentView, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
        tabOneViewField = contentView.findViewById(PopupIds.tabOneId);
        tabTwoViewField = contentView.findViewById(PopupIds.tabTwoId);
        tabThreeViewField = contentView.findViewById(PopupIds.tabThreeId);
        tabFourViewField = contentView.findViewById(PopupIds.tabFourId);

        tabTwoViewField.setOnClickListener(this);
        tabOneViewField.setOnClickListener(this);
        tabThreeViewField.setOnClickListener(this);
        tabFourViewField.setOnClickListener(this);

        // The third tab starts selected, so clicking it does nothing until another tab is chosen.
        this.tabThreeViewField.setSelected(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // A background is set so touches outside can dismiss the window; an empty BitmapDrawable
        // draws nothing.
        this.setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Without a listener, a click leaves even the highlight unchanged. Reclicking the current
        // tab is ignored, so the listener hears once per change.
        if (id == PopupIds.tabOneId && listener != null && !tabOneViewField.isSelected()) {
            tabOneViewField.setSelected(true);
            tabTwoViewField.setSelected(false);
            tabThreeViewField.setSelected(false);
            tabFourViewField.setSelected(false);
            listener.onTabOne();
        }
        // These are separate ifs, not else-ifs; since the four ids differ, at most one branch
        // matches a click.
        if (id == PopupIds.tabTwoId && listener != null && !tabTwoViewField.isSelected()) {
            tabOneViewField.setSelected(false);
            tabTwoViewField.setSelected(true);
            tabThreeViewField.setSelected(false);
            tabFourViewField.setSelected(false);
            listener.onTabTwo();
        }
        if (id == PopupIds.tabThreeId && listener != null && !tabThreeViewField.isSelected()) {
            tabTwoViewField.setSelected(false);
            tabOneViewField.setSelected(false);
            tabThreeViewField.setSelected(true);
            tabFourViewField.setSelected(false);
            listener.onTabThree();
        }
        if (id == PopupIds.tabFourId && listener != null && !tabFourViewField.isSelected()) {
            tabTwoViewField.setSelected(false);
            tabOneViewField.setSelected(false);
            tabThreeViewField.setSelected(false);
            tabFourViewField.setSelected(true);
            listener.onTabFour();
        }
    }

    public void setListener(TabListener listener) {
        this.listener = listener;
    }

    /**
     * Values 0 to 3 select tabs one to four, and any other value changes nothing. Example:
     * selectTab(1) selects tab two, clears tabs one and three, then leaves the switch and clears
     * tab four.
     */
    public void selectTab(int tabId) {
        switch (tabId) {
            case 0:
                tabOneViewField.setSelected(true);
                tabTwoViewField.setSelected(false);
                tabThreeViewField.setSelected(false);
                break;
            case 1:
                tabOneViewField.setSelected(false);
                tabTwoViewField.setSelected(true);
                tabThreeViewField.setSelected(false);
                break;
            case 2:
                tabTwoViewField.setSelected(false);
                tabOneViewField.setSelected(false);
                tabThreeViewField.setSelected(true);
                break;
            case 3:
                tabTwoViewField.setSelected(false);
                tabOneViewField.setSelected(false);
                tabThreeViewField.setSelected(false);
                tabFourViewField.setSelected(true);
                // Returning here skips the shared tail below, which would otherwise clear the
                // fourth tab just selected.
                return;
            default:
                return;
        }
        // A tail shared by cases 0 to 2 that clears the fourth tab, which those cases don't touch.
        tabFourViewField.setSelected(false);
    }

    /**
     * Its callbacks are only fired from onClick, never from selectTab.
     */
    public interface TabListener {
        void onTabOne();

        void onTabTwo();

        void onTabThree();

        void onTabFour();
    }
}
