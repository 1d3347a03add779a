/*
 * Binds a LinearLayout-rooted layout to two FrameLayouts and an ImageView kept in final fields.
 * The inflate overloads build the view tree and pass it to bind, which resolves the children by id
 * in a fixed order. It fails with a NullPointerException naming the first absent one, so callers
 * get either a complete binding or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.attribution.IconResourceIds;
import app.attribution.MiscResourceIds;
import app.common.StringDecoder;

public final class LinearFrameImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout frameLayout2;

  public LinearFrameImageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
      @NonNull FrameLayout frameLayout2, @NonNull TextView textView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.frameLayout2 = frameLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearFrameImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearFrameImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only shapes layout parameters, and addView runs
    // afterwards when requested, so attachToParent as true needs a non-null parent.
    View root = inflater.inflate(IconResourceIds.RES_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearFrameImageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path. Because id is
    // reassigned before every findViewById, the reported name is that of the view that came back
    // null, checked in the order frame, image, second frame, text.
    missingId: {
      id = MiscResourceIds.RES_16;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = MiscResourceIds.RES_29;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = MiscResourceIds.RES_12;
      FrameLayout frameLayout2 = rootView.findViewById(id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = MiscResourceIds.RES_2;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of another type fails here with
      // ClassCastException instead of the missing-id error.
      return new LinearFrameImageBinding((LinearLayout) rootView, frameLayout, imageView,
          frameLayout2, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
            .concat(missingId));
  }
}
