/*
 * Holds typed references to the views of the button_list layout, so callers can reach them without
 * repeated lookups. Instances come from bind, which looks up each child by its ResourceIdTableB id
 * and throws as soon as one is absent. Both inflate overloads build the layout from
 * ResourceIdTableC.button_list and hand its root to bind. The view given to bind must be a
 * ConstraintLayout, because it is cast to that type and returned by getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.ui.layout.ResourceIdTableB;
import app.ui.layout.ResourceIdTableC;

public final class ButtonListBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;
  public final Button confirmButton;
  public final CheckBox checkBox;
  public final ImageView cancelButton;
  public final RecyclerView recyclerView;
  public final TextView textView;
  /**
   * confirmButton receives actionButton, and cancelButton receives the ImageView found under the
   * imageView id; the two RelativeLayout rows are passed in because bind requires both to be
   * present.
   */
  public ButtonListBinding(final ConstraintLayout rootLayout, final Button actionButton,
      final CheckBox selectBox, final ImageView imageView, final RelativeLayout actionRow,
      final RelativeLayout footerRow, final RecyclerView recyclerView, final TextView infoText) {
    this.rootLayout = rootLayout;
    this.confirmButton = actionButton;
    this.checkBox = selectBox;
    this.cancelButton = imageView;
    this.recyclerView = recyclerView;
    this.textView = infoText;
  }

  @NonNull
  public static ButtonListBinding bind(@NonNull final View rootView) {
    // id always holds the id of the lookup in progress, so after a break it identifies the view
    // that was not found.
    int id;
    // Each lookup that returns null breaks out of this labeled block; the return inside it runs
    // only when all seven views are found.
    missingId: {
    id = ResourceIdTableB.actionButton;
    final Button actionButton;
    actionButton = rootView.findViewById(id);
    if (actionButton == null) break missingId;
    id = ResourceIdTableB.selectBox;
    final CheckBox selectBox;
    selectBox = rootView.findViewById(id);
    if (selectBox == null) break missingId;
    id = ResourceIdTableB.imageView;
    final ImageView imageView;
    imageView = rootView.findViewById(id);
    if (imageView == null) break missingId;
    id = ResourceIdTableB.actionRow;
    final RelativeLayout actionRow;
    actionRow = rootView.findViewById(id);
    if (actionRow == null) break missingId;
    id = ResourceIdTableB.footerRow;
    final RelativeLayout footerRow;
    footerRow = rootView.findViewById(id);
    if (footerRow == null) break missingId;
    id = ResourceIdTableB.recyclerView;
    final RecyclerView recyclerView;
    recyclerView = rootView.findViewById(id);
    if (recyclerView == null) break missingId;
    id = ResourceIdTableB.infoText;
    final TextView infoText;
    infoText = rootView.findViewById(id);
    if (infoText == null) break missingId;
    return new ButtonListBinding((ConstraintLayout) rootView, actionButton, selectBox, imageView, actionRow, footerRow, recyclerView, infoText);
    }
    // getResourceName turns the failing id into its full resource name; for example, a missing
    // infoText puts the name of ResourceIdTableB.infoText after the decoded prefix in the
    // exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }

  @NonNull
  public static ButtonListBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation always passes false for attachment, so the returned view is the layout root rather
    // than the parent, and bind can cast it. Attaching happens separately through addView, so
    // parent must be non-null whenever attachToParent is true.
    final View root = inflater.inflate(ResourceIdTableC.button_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
