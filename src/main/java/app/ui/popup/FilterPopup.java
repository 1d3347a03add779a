/*
 * Shows four text options in a focusable popup and keeps exactly one of them marked selected,
 * starting with the third. Clicks go to onClick, which moves the selection and tells the listener
 * which option was picked. select moves the marker without any callback, which lets a caller
 * restore a saved choice. Callbacks fire only after a listener has been set through setListener or
 * the public field.
 */
package app.ui.popup;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.resources.DrawableIds;

public class FilterPopup extends PopupWindow implements View.OnClickListener {
    public final TextView firstOption;
    public Listener2 listener;
    public final TextView secondOption;
    public final TextView thirdOption;
    public final TextView fourthOption;

    /**
     * Each callback fires after the popup has already moved its selection to the matching option.
     */
    public interface Listener2 {
        void onFirstSelected();
        void onFourthSelected();
        void onSecondSelected();
        void onThirdSelected();
    }

    public FilterPopup(View view) {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height. The final true
        // makes the window focusable.
        super(view, -2, -2, true);
        this.firstOption = (TextView) view.findViewById(DrawableIds.firstOptionId);
        this.secondOption = (TextView) view.findViewById(DrawableIds.secondOptionId);
        this.thirdOption = (TextView) view.findViewById(DrawableIds.thirdOptionId);
        this.fourthOption = (TextView) view.findViewById(DrawableIds.fourthOptionId);
        this.secondOption.setOnClickListener(this);
        this.firstOption.setOnClickListener(this);
        this.thirdOption.setOnClickListener(this);
        this.fourthOption.setOnClickListener(this);
        // Because the third option starts out selected, tapping it fires no callback until another
        // option has been chosen.
        this.thirdOption.setSelected(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // An empty BitmapDrawable gives the window a background, which PopupWindow needs on some
        // Android releases for outside touches to dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void onClick(View view) {
        // A click is ignored while no listener is set or when the clicked option is already
        // selected, so re-tapping the current choice changes nothing. Otherwise the clicked option
        // alone becomes selected before the listener is told.
        int id = view.getId();
        if (id == DrawableIds.firstOptionId && this.listener != null && !this.firstOption.isSelected()) {
            this.firstOption.setSelected(true);
            this.secondOption.setSelected(false);
            this.thirdOption.setSelected(false);
            this.fourthOption.setSelected(false);
            this.listener.onFirstSelected();
        }

        if (id == DrawableIds.secondOptionId && this.listener != null && !this.secondOption.isSelected()) {
            this.firstOption.setSelected(false);
            this.secondOption.setSelected(true);
            this.thirdOption.setSelected(false);
            this.fourthOption.setSelected(false);
            this.listener.onSecondSelected();
        }

        if (id == DrawableIds.thirdOptionId && this.listener != null && !this.thirdOption.isSelected()) {
            this.secondOption.setSelected(false);
            this.firstOption.setSelected(false);
            this.thirdOption.setSelected(true);
            this.fourthOption.setSelected(false);
            this.listener.onThirdSelected();
        }
        if (id == DrawableIds.fourthOptionId && this.listener != null && !this.fourthOption.isSelected()) {
            this.secondOption.setSelected(false);
            this.firstOption.setSelected(false);
            this.thirdOption.setSelected(false);
            this.fourthOption.setSelected(true);
            this.listener.onFourthSelected();
        }
    }

    /**
     * A null listener makes every click a no-op, including the change of selection.
     */
    public void setListener(Listener2 listener) {
        this.listener = listener;
    }

    // Marks the option at the given index (0-3) as selected without notifying the listener.
    public void select(int i) {
        // For example, select(2) clears the first two options and marks the third, then falls
        // through to the last line, which clears the fourth. select(3) returns before that line.
        // Any index outside 0 to 3 leaves the current selection unchanged.
        if (i == 0) {
            this.firstOption.setSelected(true);
            this.secondOption.setSelected(false);
            this.thirdOption.setSelected(false);
        } else if (i == 1) {
            this.firstOption.setSelected(false);
            this.secondOption.setSelected(true);
            this.thirdOption.setSelected(false);
        } else if (i == 2) {
            this.secondOption.setSelected(false);
            this.firstOption.setSelected(false);
            this.thirdOption.setSelected(true);
        }
        else if (i == 3) {
            this.secondOption.setSelected(false);
            this.firstOption.setSelected(false);
            this.thirdOption.setSelected(false);
            this.fourthOption.setSelected(true);
            return;
        } else {
            return;
        }
        this.fourthOption.setSelected(false);
    }
}
