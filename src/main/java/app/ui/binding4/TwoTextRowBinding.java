/*
 * Inflates the two_text_row layout and exposes its RelativeLayout root and two text views as
 * fields. The inflate overloads pass the new hierarchy to bind. bind checks the bookmark view
 * before the text view, and the first one not found ends binding with a NullPointerException
 * naming its resource.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmelor.bjgjercts.R;
import app.common.StringDecoder;

/**
 * Binding for the two_text_row layout.
 */
@SuppressWarnings("ALL")
public final class TwoTextRowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bookmark;

  @NonNull
  public final TextView text;

  public TwoTextRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView bookmark,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.bookmark = bookmark;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned root is always the layout's own root; it is
    // added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.two_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextRowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The bookmark is checked first, so a row lacking both views reports icon_bookmark rather
      // than textId.
      id = R.id.icon_bookmark;
      TextView bookmark = rootView.findViewById(id);
      if (bookmark == null) {
        break missingId;
      }

      id = R.id.textId;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise ClassCastException
      // is thrown.
      return new TwoTextRowBinding((RelativeLayout) rootView, bookmark, text);
    }
    // Reached only after a break, so id holds whichever of the two ids failed, and its resource
    // name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
