/*
 * Shows four tab labels from a supplied content view in a popup window and keeps one of them
 * marked selected. When the user moves the selection to a different tab, it reports the change
 * through a PopupListener. The constructor binds the four TextViews, sends their clicks to onClick
 * and starts with the third tab selected. setDialog installs the listener, and selectTab lets the
 * caller move the selection without any callback. Selection lives only in each view's selected
 * flag, so both the click path and selectTab read and write those views directly.
 */
package app.ui.dialog;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;
import app.startup.R;

public final class AttributionContext extends PopupWindow implements View.OnClickListener {

    public final TextView tabFirst;
    public final TextView tabSecond;
    public final TextView tabThird;
    public final TextView tabFourth;
    /**
     * Null until setDialog is called, and while it is null onClick changes no selection at all.
     */
    public PopupListener listener;

    public AttributionContext(View contentView) {
        // -2 is wrap content for both width and height, and true makes the popup focusable.
        super(contentView, -2, -2, true);
        // Each lookup below assumes the id names a TextView inside contentView: a missing id fails
        // the non-null check and a different view type fails the cast.
        Intrinsics.checkNotNullParameter(contentView, StringDecoder.decode(""));
        View label = contentView.findViewById(R.id.tv_onboarding_tab_1);
        Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode(""));
        this.tabFirst = (TextView) label;
        View innerTemp = contentView.findViewById(R.id.tv_onboarding_tab_2);
        Intrinsics.checkNotNullExpressionValue(innerTemp, StringDecoder.decode(""));
        this.tabSecond = (TextView) innerTemp;
        View innerInnerTemp = contentView.findViewById(R.id.tv_onboarding_tab_3);
        Intrinsics.checkNotNullExpressionValue(innerInnerTemp, StringDecoder.decode(""));
        this.tabThird = (TextView) innerInnerTemp;
        View theTemp = contentView.findViewById(R.id.tv_onboarding_tab_4);
        Intrinsics.checkNotNullExpressionValue(theTemp, StringDecoder.decode(""));
        this.tabFourth = (TextView) theTemp;
        this.tabSecond.setOnClickListener(this);
        this.tabFirst.setOnClickListener(this);
        this.tabThird.setOnClickListener(this);
        this.tabFourth.setOnClickListener(this);
        // The third tab is the starting selection, the same state selectTab(1) produces.
        this.tabThird.setSelected(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // An empty BitmapDrawable gives the window a blank, non-null background.
        Drawable bGroundDrawable = new BitmapDrawable();
        this.setBackgroundDrawable(bGroundDrawable);
    }

    /**
     * Each branch acts only when a listener is set and the clicked tab is not already selected. It
     * selects that tab, clears the other three, then calls the matching listener method. For
     * example, clicking tab 2 while tab 3 is selected selects tab 2 and calls onSecondTab, and
     * clicking tab 2 again does nothing.
     */
    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, StringDecoder.decode(""));
        int id = v.getId();
        if (id == R.id.tv_onboarding_tab_1) {
            if (this.listener != null) {
                if (!this.tabFirst.isSelected()) {
                    this.tabFirst.setSelected(true);
                    this.tabSecond.setSelected(false);
                    this.tabThird.setSelected(false);
                    this.tabFourth.setSelected(false);
                    // The listener is copied to a local so that the null test and the call use the
                    // same reference.
                    final PopupListener nullabel = this.listener;
                    if (nullabel != null) {
                        nullabel.onFirstTab();
                    }
                }
            }

        }

        if (id == R.id.tv_onboarding_tab_2) {
            if (this.listener != null) {
                if (!this.tabSecond.isSelected()) {
                    this.tabFirst.setSelected(false);
                    this.tabSecond.setSelected(true);
                    this.tabThird.setSelected(false);
                    this.tabFourth.setSelected(false);
                    final PopupListener nullabel = this.listener;
                    if (nullabel != null) {
                        nullabel.onSecondTab();
                    }
                }
            }

        }

        if (id == R.id.tv_onboarding_tab_3) {
            if (this.listener != null) {
                if (!this.tabThird.isSelected()) {
                    this.tabSecond.setSelected(false);
                    this.tabFirst.setSelected(false);
                    this.tabThird.setSelected(true);
                    this.tabFourth.setSelected(false);
                    final PopupListener nullabel = this.listener;
                    if (nullabel != null) {
                        nullabel.onThirdTab();
                    }
                }
            }

        }

        if (id == R.id.tv_onboarding_tab_4) {
            if (this.listener != null) {
                if (!this.tabFourth.isSelected()) {
                    this.tabSecond.setSelected(false);
                    this.tabFirst.setSelected(false);
                    this.tabThird.setSelected(false);
                    this.tabFourth.setSelected(true);
                    final PopupListener nullabel = this.listener;
                    if (nullabel != null) {
                        nullabel.onFourthTab();
                    }
                }
            }

        }

    }

    /**
     * Replaces any earlier listener, and passing null turns off both the callbacks and
     * click-driven selection changes.
     */
    public final void setDialog(PopupListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the selection by index without notifying the listener: 0 selects the first tab, 1 the
     * third, 2 the fourth and 4 the second. For 3 and any other value it returns and leaves the
     * selection as it was.
     */
    public final void selectTab(int tab) {
        switch (tab) {
            case 0:
                this.tabFirst.setSelected(true);
                this.tabSecond.setSelected(false);
                this.tabThird.setSelected(false);
                break;
            case 1:
                this.tabSecond.setSelected(false);
                this.tabFirst.setSelected(false);
                this.tabThird.setSelected(true);
                break;
            case 2:
                this.tabSecond.setSelected(false);
                this.tabFirst.setSelected(false);
                this.tabThird.setSelected(false);
                this.tabFourth.setSelected(true);
                // Returns here because the fourth tab has just been selected, and the shared clear
                // below would undo it.
                return;
            case 3:
            default:
                return;
            case 4:
                this.tabFirst.setSelected(false);
                this.tabSecond.setSelected(true);
                this.tabThird.setSelected(false);
                break;
        }

        // Reached only from cases 0, 1 and 4, none of which touch the fourth tab inside the
        // switch.
        this.tabFourth.setSelected(false);
    }

    /**
     * Raised by onClick, one method per tab, each only after the selection has moved to that tab.
     */
    public interface PopupListener {
        void onThirdTab();

        void onFirstTab();

        void onSecondTab();

        void onFourthTab();
    }
}
