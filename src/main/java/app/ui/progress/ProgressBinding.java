package app.ui.progress;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIProgressBar;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ProgressBinding implements ViewBinding {
    public final RelativeLayout root;
    public final QMUIProgressBar progressBar;

    public ProgressBinding(RelativeLayout root,  TextView text, ImageView icon, QMUIProgressBar progress_bar) {
        this.root = root;
        this.progressBar = progress_bar;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ProgressBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProgressBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProgressBinding bind(View rootView) {
        int id = ViewIds.textId;
        root: {
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break root;
            }

            id = ViewIds.iconId;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break root;
            }

            id = ViewIds.progressId;
            QMUIProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break root;
            }

            return new ProgressBinding(
                    (RelativeLayout) rootView, text, icon, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
