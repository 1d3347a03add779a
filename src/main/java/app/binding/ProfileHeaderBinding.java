/*
 * Gives typed access to the profile_header layout: a QMUITopBar, an ImageView and four TextViews
 * under a LinearLayout root. Both inflate overloads end in bind, which verifies all six ids before
 * any view is stored, so every field of a built binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.selmelor.bjgjercts.R;

/** Binding of the about-us page (AboutPage): top bar, app icon, name, version, policy links, copyright. */
public final class ProfileHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final QMUITopBar topBar;
    public final ImageView icon;
    public final TextView title;
    public final TextView versionText;
    public final TextView sheetContainer;
    public final TextView copyright;

    public ProfileHeaderBinding(LinearLayout rootView, QMUITopBar topBar, ImageView icon, TextView title, TextView versionText,
            TextView sheetContainer, TextView copyright) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.icon = icon;
        this.title = title;
        this.versionText = versionText;
        this.sheetContainer = sheetContainer;
        this.copyright = copyright;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProfileHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; attachment happens below and needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.profile_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileHeaderBinding bind(View root) {
        int[] ids = {R.id.topBar, R.id.icon, R.id.title, R.id.versionText, R.id.sheetContainer, R.id.copyright};
        for (int id : ids) {
            if (root.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
        }
        // Views are fetched a second time here; root has to be a LinearLayout for the cast.
        return new ProfileHeaderBinding((LinearLayout) root, root.findViewById(R.id.topBar), root.findViewById(R.id.icon),
                root.findViewById(R.id.title), root.findViewById(R.id.versionText), root.findViewById(R.id.sheetContainer),
                root.findViewById(R.id.copyright));
    }
}
