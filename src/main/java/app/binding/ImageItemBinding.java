/*
 * Wraps the loading_spinner layout, a RelativeLayout root with one ImageView, and offers only an
 * inflate without a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of the loading dialog's spinning image (written: LoadingDialogFragment names it, the tree lacks it). */
public final class ImageItemBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView logoView;

    public ImageItemBinding(RelativeLayout rootView, ImageView logoView) {
        this.rootView = rootView;
        this.logoView = logoView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ImageItemBinding inflate(LayoutInflater inflater) {
        // Nothing checks the id, so logoView is whatever findViewById returns, which is null if
        // the layout lacks that view.
        View view = inflater.inflate(com.selmelor.bjgjercts.R.layout.loading_spinner, null, false);
        return new ImageItemBinding((RelativeLayout) view, view.findViewById(com.selmelor.bjgjercts.R.id.logoView));
    }
}
