/*
 * Inflates or wraps a layout whose root is a LinearLayout and exposes a RoundedImageView, a
 * FrameLayout and a LottieAnimationView from it as final fields. Both inflate overloads lead into
 * bind, which looks the children up by id and only then builds the instance. A binding made this
 * way therefore never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.attribution.IconResourceIds;
import app.attribution.MiscResourceIds;
import app.common.StringDecoder;

public final class ImageLottieBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  public ImageLottieBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView imageView,
      @NonNull FrameLayout frameLayout, @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false, so the parent supplies only layout
    // parameters. Adding to the parent happens separately below, so passing attachToParent as true
    // requires a non-null parent.
    View root = inflater.inflate(IconResourceIds.RES_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageLottieBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // child. For example, if the image and frame are found but the animation view is not, id is
    // still RES_1 and its resource name goes into the exception.
    missingId: {
      id = MiscResourceIds.RES_25;
      RoundedImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = MiscResourceIds.RES_16;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = MiscResourceIds.RES_1;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      return new ImageLottieBinding((LinearLayout) rootView, imageView, frameLayout, lottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
            .concat(missingId));
  }
}
