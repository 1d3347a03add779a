/*
 * Inflates the constraint_card layout and exposes its ConstraintLayout root along with the image,
 * title, subtitle and footer views as fields. The inflate overloads build the hierarchy and hand
 * it to bind. bind looks up five children in a fixed order, stops at the first absent one, and
 * reports that child's resource name in a NullPointerException.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmelor.bjgjercts.R;
import app.common.StringDecoder;

/**
 * Binding for the {@link CornerIds#cornerConstraintCard} layout.
 */
@SuppressWarnings("ALL")
public final class ConstraintCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Arguments are positional and differ from the field order, so title, subtitle and footer must
   * be passed in that sequence, as bind does.
   */
  public ConstraintCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout cardLayout, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull TextView footer) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachToParent only triggers the explicit
    // addView, so parent serves for layout parameters even when it is not attached to.
    View root = inflater.inflate(R.layout.constraint_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookup order decides which failure is reported: if both the image and title were absent,
      // only cardImageId appears in the error, because the labelled block is left at the first
      // null.
      id = R.id.cardImageId;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.cardLayoutId;
      LinearLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cardTitleId;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.cardSubtitleId;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.cardFooterId;
      TextView footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new ConstraintCardBinding((ConstraintLayout) rootView, image, cardLayout, title,
          subtitle, footer);
    }
    // Converts the numeric id that failed into its resource name, so the exception identifies the
    // exact child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
