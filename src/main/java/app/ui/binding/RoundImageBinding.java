/*
 * Holds the rounded image and caption of round_image_layout, whose root is a
 * QMUIRoundRelativeLayout. inflate builds the tree and delegates to bind. bind looks up imageView
 * and then captionView by id, and constructs the holder only when both are present. Otherwise it
 * throws an exception whose message ends with the resource name of the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.ui.R;

public final class RoundImageBinding implements ViewBinding {
    @NonNull
    public final QMUIRoundRelativeLayout rootView;

    @NonNull
    public final RoundedImageView imageView;

    @NonNull
    public final TextView captionView;

    /**
     * Takes the three views without checking them; the non-null contract is enforced only on the
     * bind path.
     */
    public RoundImageBinding(@NonNull QMUIRoundRelativeLayout rootView,
            @NonNull RoundedImageView imageView, @NonNull TextView captionView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.captionView = captionView;
    }

    @Override
    @NonNull
    public QMUIRoundRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoundImageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoundImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.round_image_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoundImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageView;
            RoundedImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.captionView;
            TextView captionView = rootView.findViewById(id);
            if (captionView == null) {
                break missingId;
            }

            return new RoundImageBinding((QMUIRoundRelativeLayout) rootView, imageView,
                    captionView);
        }
        // The message is the StringDecoder result followed by the resource name. For example, a
        // missing caption view yields a name ending in :id/captionView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("")
                .concat(missingId));
    }
}
