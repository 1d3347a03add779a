/*
 * Popup window whose four tab views act as a single-choice selector: one tab is selected at a
 * time, and clicking an unselected tab moves the selection and notifies the Listener. Clicking the
 * already selected tab changes nothing, and neither does any click while no listener is set.
 * selectTab sets the selection from an index 0 to 3 without calling the listener.
 */
package app.ui.filter;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.attribution.shim.ImageIds;

public class FilterPopup
        extends PopupWindow implements View.OnClickListener {

    public final TextView firstTab, secondTab;
    public final TextView thirdTab, fourthTab;
    public Listener listener;

    public FilterPopup(View contentView) {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height; true makes the
        // popup focusable.
        super(contentView, -2, -2, true);
        firstTab = contentView.findViewById(ImageIds.tabFirst);
        secondTab = contentView.findViewById(ImageIds.tabSecond);
        thirdTab = contentView.findViewById(ImageIds.tabThird);
        fourthTab = contentView.findViewById(ImageIds.tabFourth);
        secondTab.setOnClickListener(this);
        firstTab.setOnClickListener(this);
        thirdTab.setOnClickListener(this);
        fourthTab.setOnClickListener(this);
        // This is the initial selection, so a click on the third tab does nothing until another
        // tab is chosen.
        thirdTab.setSelected(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A background drawable is set because PopupWindow needs one on older releases for outside
        // touches to dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The listener is checked before the selection changes, so with no listener set the tabs
        // stay as they were.
        if (id == ImageIds.tabFirst && listener != null) {
            // A click on the selected tab is ignored, so the listener fires only when the
            // selection really changes.
            if (!firstTab.isSelected()) {
                firstTab.setSelected(true);
                secondTab.setSelected(false);
                thirdTab.setSelected(false);
                fourthTab.setSelected(false);
                listener.onFirstTab();
            }
        }
        if (id == ImageIds.tabSecond && listener != null) {
            if (!secondTab.isSelected()) {
                firstTab.setSelected(false);
                secondTab.setSelected(true);
                thirdTab.setSelected(false);
                fourthTab.setSelected(false);
                listener.onSecondTab();
            }
        }
        if (id == ImageIds.tabThird && listener != null) {
            if (!thirdTab.isSelected()) {
                secondTab.setSelected(false);
                firstTab.setSelected(false);
                thirdTab.setSelected(true);
                fourthTab.setSelected(false);
                listener.onThirdTab();
            }
        }
        if (id == ImageIds.tabFourth && listener != null) {
            if (!fourthTab.isSelected()) {
                secondTab.setSelected(false);
                firstTab.setSelected(false);
                thirdTab.setSelected(false);
                fourthTab.setSelected(true);
                listener.onFourthTab();
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Indices outside 0 to 3 fall through the switch and leave the selection unchanged; no
     * listener call is made here.
     */
    public void selectTab(int category) {
        switch (category) {
            case 0:
                firstTab.setSelected(true);
                secondTab.setSelected(false);
                thirdTab.setSelected(false);
                fourthTab.setSelected(false);
                break;
            case 1:
                firstTab.setSelected(false);
                secondTab.setSelected(true);
                thirdTab.setSelected(false);
                fourthTab.setSelected(false);
                break;
            case 2:
                secondTab.setSelected(false);
                firstTab.setSelected(false);
                thirdTab.setSelected(true);
                fourthTab.setSelected(false);
                break;
            case 3:
                secondTab.setSelected(false);
                firstTab.setSelected(false);
                thirdTab.setSelected(false);
                fourthTab.setSelected(true);
        }
    }

    /**
     * One callback per tab, each called after the new selection has been shown.
     */
    public interface Listener {
        void onFirstTab();

        void onSecondTab();

        void onThirdTab();

        void onFourthTab();
    }
}
