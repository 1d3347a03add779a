/*
 * Holds typed references to the views of the detail_screen layout: a LinearLayout root, one
 * ImageView, one TextView and five RelativeLayout panels. Both inflate overloads build the tree
 * and pass it to bind. bind checks every required id before the constructor stores the views in
 * final fields, so a built binding never holds a null view. getRoot hands the root back to
 * whatever hosts the screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selmelor.bjgjercts.R;

/** Binding of the "mine" page (AboutFragment): logo, version and five link rows. */
public final class DetailScreenBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView logoView;
    public final TextView versionText;
    public final RelativeLayout firstPanel;
    public final RelativeLayout secondPanel;
    public final RelativeLayout thirdPanel;
    public final RelativeLayout fourthPanel;
    public final RelativeLayout fifthPanel;

    public DetailScreenBinding(LinearLayout rootView, ImageView logoView, TextView versionText, RelativeLayout firstPanel,
            RelativeLayout secondPanel, RelativeLayout thirdPanel, RelativeLayout fourthPanel, RelativeLayout fifthPanel) {
        this.rootView = rootView;
        this.logoView = logoView;
        this.versionText = versionText;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.fifthPanel = fifthPanel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DetailScreenBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places getRoot itself.
        return inflate(inflater, null, false);
    }

    public static DetailScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; when attachToParent is true the view is added by hand
        // below, and parent must then be non-null.
        View root = inflater.inflate(R.layout.detail_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailScreenBinding bind(View root) {
        // These are the seven ids the constructor needs; a missing one fails below with its
        // resource name, e.g. a layout lacking R.id.fifthPanel throws naming that entry.
        int[] ids = {R.id.logoView, R.id.versionText, R.id.firstPanel, R.id.secondPanel, R.id.thirdPanel, R.id.fourthPanel, R.id.fifthPanel};
        for (int id : ids) {
            if (root.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
        }
        // Each view is looked up again after the check pass; root must be a LinearLayout or the
        // cast throws ClassCastException.
        return new DetailScreenBinding((LinearLayout) root, root.findViewById(R.id.logoView), root.findViewById(R.id.versionText),
                root.findViewById(R.id.firstPanel), root.findViewById(R.id.secondPanel), root.findViewById(R.id.thirdPanel),
                root.findViewById(R.id.fourthPanel), root.findViewById(R.id.fifthPanel));
    }
}
