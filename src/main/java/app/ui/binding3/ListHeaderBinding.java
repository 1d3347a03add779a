/*
 * Binds a LinearLayout root holding a RecyclerView and three text views. bind looks the children
 * up in the order recycler_view, header_text, label, header_secondary_text and throws on the first
 * absent one. Otherwise it hands them to the constructor, which stores them as recyclerView,
 * title, countText and sizeText.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.startup.DrawableResources;
import app.startup.LayoutResources;

public final class ListHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView sizeText;

  /**
   * Three parameters are TextViews in a row, so reordering them compiles but puts a view into the
   * wrong field.
   */
  public ListHeaderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView headerText, @NonNull TextView label,
      @NonNull TextView headerSecondaryText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = headerText;
    this.countText = label;
    this.sizeText = headerSecondaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params only. Attachment happens through addView when
    // attachToParent is true, so the root is not added twice.
    View root = inflater.inflate(LayoutResources.list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out with id still set to the lookup that failed. The code after the
    // block turns that id into a resource name for the exception message, for example header_text
    // when only that child is absent.
    missingId: {
      id = DrawableResources.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = DrawableResources.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = DrawableResources.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = DrawableResources.header_secondary_text;
      TextView headerSecondaryText = rootView.findViewById(id);
      if (headerSecondaryText == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a LinearLayout throws ClassCastException
      // once all four lookups succeed.
      return new ListHeaderBinding((LinearLayout) rootView, recyclerView, headerText, label,
          headerSecondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
