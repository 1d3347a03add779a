/*
 * Wraps a layout rooted in a NestedScrollView, exposing a FrameLayout, a LottieAnimationView and a
 * QMUIRoundLinearLayout found inside it. inflate builds the tree without attaching it, optionally
 * adds it to the parent, and then calls bind. bind resolves the three children in order and either
 * returns a fully populated binding or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import app.attribution.IconResourceIds;
import app.attribution.MiscResourceIds;
import app.common.StringDecoder;

public final class NestedScrollLottieBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final QMUIRoundLinearLayout roundLayout;

  public NestedScrollLottieBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout frameLayout, @NonNull LottieAnimationView lottieView,
      @NonNull QMUIRoundLinearLayout roundLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.lottieView = lottieView;
    this.roundLayout = roundLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedScrollLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NestedScrollLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is done by the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(IconResourceIds.RES_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedScrollLottieBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and the frame is checked before the animation view and the
    // round layout. So if both the frame and the round layout are absent, only the name of RES_16
    // is reported.
    missingId: {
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

      id = MiscResourceIds.RES_45;
      QMUIRoundLinearLayout roundLayout = rootView.findViewById(id);
      if (roundLayout == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so binding a view of another type throws
      // ClassCastException even after all three children were found.
      return new NestedScrollLottieBinding((NestedScrollView) rootView, frameLayout, lottieView,
          roundLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
            .concat(missingId));
  }
}
