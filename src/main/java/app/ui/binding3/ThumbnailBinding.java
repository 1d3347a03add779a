/*
 * Binds a RelativeLayout root holding one ImageView, found under thumbnail_image and exposed as
 * image. inflate builds the layout from LayoutResources.thumbnail and passes its root to bind.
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

public final class ThumbnailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  public ThumbnailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView thumbnailImage) {
    this.rootView = rootView;
    this.image = thumbnailImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params while attachment waits
    // for addView, which runs only when attachToParent is true.
    View root = inflater.inflate(LayoutResources.thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbnailBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block either returns the binding or falls through with id set to
    // thumbnail_image. That id is then reported by resource name in a NullPointerException.
    missingId: {
      id = DrawableResources.thumbnail_image;
      ImageView thumbnailImage = rootView.findViewById(id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ThumbnailBinding((RelativeLayout) rootView, thumbnailImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
