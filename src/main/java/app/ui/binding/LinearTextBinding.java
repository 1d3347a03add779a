/*
 * Gives typed access to the FrameLayout and TextView of a LinearLayout-rooted layout. Instances
 * come from inflate, which delegates to bind, or from bind directly on an existing view. bind
 * checks that both children exist before constructing, so the public fields are never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.attribution.IconResourceIds;
import app.attribution.MiscResourceIds;
import app.common.StringDecoder;

public final class LinearTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView textView;

  public LinearTextBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach set to false so the parent only provides layout parameters; the
    // separate addView below needs a non-null parent.
    View root = inflater.inflate(IconResourceIds.RES_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearTextBinding bind(@NonNull View rootView) {
    int id;
    // With two lookups, a null frame leaves id at RES_16 and a null text view leaves it at RES_2.
    // That id is then turned into its resource name for the exception message.
    missingId: {
      id = MiscResourceIds.RES_16;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = MiscResourceIds.RES_2;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new LinearTextBinding((LinearLayout) rootView, frameLayout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
            .concat(missingId));
  }
}
