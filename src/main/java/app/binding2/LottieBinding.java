/*
 * Binds a layout that holds a Lottie animation view, an image, a content layout and two text
 * views. inflate builds the tree from a layout resource and passes the root to bind. bind checks
 * five children in order and throws with the missing view's resource name on the first gap. The
 * finished object exposes the root, the image and the animation as public final fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.common.StringDecoder;
import app.storage3.ChildSectionAdapter;
import app.storage3.ViewResIds;

public final class LottieBinding implements ViewBinding {

  public static LottieBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LottieBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // The root is inflated detached and added to parent only on request; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(ViewResIds.viewRes07, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LottieBinding bind(final View rootView) {
    // Each lookup updates id, so a failed lookup reports the missing view's name.
    int id;
    missingId: {
      id = ChildSectionAdapter.image;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = ChildSectionAdapter.animation;
      LottieAnimationView animation = rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      id = ChildSectionAdapter.contentLayout;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = ChildSectionAdapter.heading;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = ChildSectionAdapter.messageText;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The layout must contain all five views for bind to
      // succeed, even though only three are exposed as fields.
      return new LottieBinding((ConstraintLayout) rootView, imageView, animation, container, titleText, messageText);
    }
    // id holds the lookup that failed. For example, a missing heading stops the chain before
    // messageText is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
        + missingId);
  }

  public final ConstraintLayout rootView;

  public final ImageView imageView;

  public final LottieAnimationView animation;

  public LottieBinding(final ConstraintLayout rootView, final ImageView imageView,
      final LottieAnimationView animation, final LinearLayout container,
      final TextView titleText, final TextView messageText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.animation = animation;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
