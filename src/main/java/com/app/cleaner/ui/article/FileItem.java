/*
 * Binds a layout whose FrameLayout root must contain a QMUILoadingView with ID loading; inflate
 * creates the layout and bind checks for that child before wrapping the root.
 */
package com.app.cleaner.ui.article;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.widget.QMUILoadingView;

import app.common.StringDecoder;
import com.app.cleaner.ui.R;

public final class FileItem implements androidx.viewbinding.ViewBinding {

    public final FrameLayout root;

    public FileItem(FrameLayout rootView, QMUILoadingView rootAlt) {
        this.root = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FileItem inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view itself only when attachToParent is true,
     * which requires a non-null parent.
     */
    public static FileItem inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layoutFileItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FileItem bind(View rootView) {
        QMUILoadingView rootAlt = rootView.findViewById(R.id.loading);
        // A missing loading view raises a NullPointerException whose message ends with that view's
        // resource name.
        if (rootAlt == null) {
            String missingId = rootView.getResources().getResourceName(R.id.loading);
            throw new NullPointerException(StringDecoder.decode("") + missingId);
        }

        // The cast requires the inflated root to be a FrameLayout; any other root type throws
        // ClassCastException.
        return new FileItem((FrameLayout) rootView, rootAlt);
    }
}
