/*
 * Wraps the three_image layout: a RelativeLayout root with three ImageViews found by the imageOne,
 * imageTwo and imageThree ids. inflate creates the layout and calls bind. bind throws, naming the
 * first missing id, and otherwise maps all three images to fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.ui.layout.ResourceIdTableB;
import app.ui.layout.ResourceIdTableC;

public final class ThreeImageBinding implements ViewBinding {
  public final RelativeLayout rootLayout;
  public final ImageView imageView;
  public final ImageView badge;
  public final ImageView moreText;
  /**
   * Images go to fields by position: imageOne to imageView, imageTwo to badge, and imageThree to
   * moreText.
   */
  public ThreeImageBinding(final RelativeLayout rootLayout, final ImageView imageOne,
      final ImageView imageTwo, final ImageView imageThree) {
    this.rootLayout = rootLayout;
    this.imageView = imageOne;
    this.badge = imageTwo;
    this.moreText = imageThree;
  }

  @NonNull
  public static ThreeImageBinding bind(@NonNull final View rootView) {
    int id;
    // A break leaves this block with id holding the failed lookup's id, so all three lookups share
    // the single error path below it.
    missingId: {
    id = ResourceIdTableB.imageOne;
    final ImageView imageOne;
    imageOne = rootView.findViewById(id);
    if (imageOne == null) break missingId;
    id = ResourceIdTableB.imageTwo;
    final ImageView imageTwo;
    imageTwo = rootView.findViewById(id);
    if (imageTwo == null) break missingId;
    id = ResourceIdTableB.imageThree;
    final ImageView imageThree;
    imageThree = rootView.findViewById(id);
    if (imageThree == null) break missingId;
    return new ThreeImageBinding((RelativeLayout) rootView, imageOne, imageTwo, imageThree);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }

  @NonNull
  public static ThreeImageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout is inflated unattached and added afterwards only if requested; passing true with
    // a null parent fails at addView, so supply a parent whenever attachment is wanted.
    final View root = inflater.inflate(ResourceIdTableC.three_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
