/*
 * Binds a RelativeLayout root holding two images and stores the second as overlay. inflate builds
 * the view and bind looks up image, then secondary_image. The binding is built only when both are
 * present, and otherwise a NullPointerException names the absent id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.startup.DrawableResources;
import app.startup.LayoutResources;

public final class ImagePairBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView overlay;

  public ImagePairBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView secondaryImage) {
    this.rootView = rootView;
    this.image = image;
    this.overlay = secondaryImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePairBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. addView then attaches the
    // root when the caller asks, and the view is never added twice.
    View root = inflater.inflate(LayoutResources.image_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePairBinding bind(@NonNull View rootView) {
    int id;
    // If image is missing, the block exits before secondary_image is looked up, so the error names
    // image even when both children are absent.
    missingId: {
      id = DrawableResources.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = DrawableResources.secondary_image;
      ImageView secondaryImage = rootView.findViewById(id);
      if (secondaryImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ImagePairBinding((RelativeLayout) rootView, image, secondaryImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
