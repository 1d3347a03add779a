/*
 * Inflates the caption_row layout and wraps its RelativeLayout root and caption text view in
 * fields, so callers do not repeat findViewById lookups. Both inflate overloads pass the new
 * hierarchy to bind. bind checks that each required child exists before building the binding, and
 * throws on the first one it cannot find.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmelor.bjgjercts.R;
import app.common.StringDecoder;

/**
 * Binding for the caption_row layout.
 */
@SuppressWarnings("ALL")
public final class CaptionRowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView caption;

  public CaptionRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView caption) {
    this.rootView = rootView;
    this.caption = caption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, but parent can still supply layout
    // parameters; any attaching happens below, so the returned root is always the inflated layout
    // itself.
    View root = inflater.inflate(R.layout.caption_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionRowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.charts;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.textId;
      TextView caption = rootView.findViewById(id);
      if (caption == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new CaptionRowBinding((RelativeLayout) rootView, image, caption);
    }
    // id still holds the last id that was looked up, so the message names the child that failed:
    // with the image present and the caption absent, it names the textId resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
