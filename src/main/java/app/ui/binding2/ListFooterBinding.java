/*
 * Gives typed access to the list_footer_layout views: a RecyclerView and three TextViews under a
 * LinearLayout root. inflate creates the layout and delegates to bind, which finds each child by
 * its ResourceIdTableB id and throws, naming the first id it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.ui.layout.ResourceIdTableB;
import app.ui.layout.ResourceIdTableC;

public final class ListFooterBinding implements ViewBinding {
  public final LinearLayout rootLayout;
  public final RecyclerView recyclerView;
  public final TextView titleText;
  public final TextView countText;
  public final TextView sizeText;
  /**
   * Field names differ from the ids they hold: titleText gets the labelText view, countText the
   * detailText view, and sizeText the subtitleView view.
   */
  public ListFooterBinding(final LinearLayout rootLayout, final RecyclerView recyclerView,
      final TextView labelText, final TextView detailText, final TextView subtitleView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.titleText = labelText;
    this.countText = detailText;
    this.sizeText = subtitleView;
  }

  @NonNull
  public static ListFooterBinding bind(@NonNull final View rootView) {
    int id;
    // Lookups run in constructor-argument order and stop at the first null, so only one missing
    // view is reported even if several are absent.
    missingId: {
    id = ResourceIdTableB.recyclerView;
    final RecyclerView recyclerView;
    recyclerView = rootView.findViewById(id);
    if (recyclerView == null) break missingId;
    id = ResourceIdTableB.labelText;
    final TextView labelText;
    labelText = rootView.findViewById(id);
    if (labelText == null) break missingId;
    id = ResourceIdTableB.detailText;
    final TextView detailText;
    detailText = rootView.findViewById(id);
    if (detailText == null) break missingId;
    id = ResourceIdTableB.subtitleView;
    final TextView subtitleView;
    subtitleView = rootView.findViewById(id);
    if (subtitleView == null) break missingId;
    // The root itself becomes rootLayout, so bind must receive the LinearLayout root, not one of
    // its children or an enclosing container.
    return new ListFooterBinding((LinearLayout) rootView, recyclerView, labelText, detailText, subtitleView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }

  @NonNull
  public static ListFooterBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent only supplies layout parameters here; with attachToParent true it must be non-null,
    // since addView is then called on it.
    final View root = inflater.inflate(ResourceIdTableC.list_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
