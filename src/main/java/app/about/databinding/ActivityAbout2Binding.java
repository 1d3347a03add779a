/*
 * View binding for the activity_about2 layout. inflate builds the view tree without a parent, and
 * the constructor looks up each child view by id.
 */
package app.about.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selmelor.bjgjercts.R;

/** Binding of the folder grid page (written: AboutActivity2 names it, the tree lacks it). */
public final class ActivityAbout2Binding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView secondImage;
    public final TextView titleText;
    public final View selectAllLayout;
    public final ImageView selectAllIcon;
    public final RecyclerView recyclerView;
    public final View emptyView;
    public final TextView cleanButton;

    public ActivityAbout2Binding(View root) {
        // The root view must be a LinearLayout, or this cast throws ClassCastException.
        this.rootView = (LinearLayout) root;
        // Unlike ControlPanelBinding.bind, these lookups are not checked. Any id missing from the
        // layout leaves its field null.
        this.secondImage = root.findViewById(R.id.secondImage);
        this.titleText = root.findViewById(R.id.titleText);
        this.selectAllLayout = root.findViewById(R.id.selectAllLayout);
        this.selectAllIcon = root.findViewById(R.id.selectAllIcon);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.emptyView = root.findViewById(R.id.emptyView);
        this.cleanButton = root.findViewById(R.id.cleanButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAbout2Binding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the root gets no layout params from its XML. The
        // caller has to attach it, for example through setContentView.
        return new ActivityAbout2Binding(inflater.inflate(R.layout.activity_about2, null, false));
    }
}
