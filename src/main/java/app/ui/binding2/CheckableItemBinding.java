/*
 * Wraps the checkable_item_layout view tree, whose root must be a RelativeLayout, in an object
 * with one field per child that callers use. bind looks up eight children by their
 * ResourceIdTableB ids in a fixed order and throws on the first one missing. inflate builds the
 * layout from ResourceIdTableC and then runs bind on its root, so both paths yield the same
 * checked binding. Only the three-argument inflate is offered here.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.ui.layout.ResourceIdTableB;
import app.ui.layout.ResourceIdTableC;

public final class CheckableItemBinding implements ViewBinding {
  public final RelativeLayout rootLayout;
  public final CheckBox checkBox;
  public final ImageView iconToBeat;
  public final ImageView rightIcon;
  public final TextView titleText;
  public final TextView summaryText;
  public final TextView detailText;
  public final TextView statusText;
  /**
   * extraLayout is not assigned to a field, but bind still requires it to be present before this
   * constructor is reached.
   */
  public CheckableItemBinding(final RelativeLayout rootLayout, final CheckBox checkBox,
      final ImageView iconToBeat, final ImageView rightIcon, final RelativeLayout extraLayout,
      final TextView titleText, final TextView summaryText, final TextView detailText,
      final TextView statusText) {
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.iconToBeat = iconToBeat;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.summaryText = summaryText;
    this.detailText = detailText;
    this.statusText = statusText;
  }

  @NonNull
  public static CheckableItemBinding bind(@NonNull final View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the failing id; for example, if summaryText is absent, id equals
    // ResourceIdTableB.summaryText when the throw runs.
    missingId: {
    id = ResourceIdTableB.checkBox;
    final CheckBox checkBox;
    checkBox = rootView.findViewById(id);
    if (checkBox == null) break missingId;
    // iconToBeat is read from the imageOne id and rightIcon from the imageThree id, the same ids
    // ThreeImageBinding uses for its first and third images.
    id = ResourceIdTableB.imageOne;
    final ImageView iconToBeat;
    iconToBeat = rootView.findViewById(id);
    if (iconToBeat == null) break missingId;
    id = ResourceIdTableB.imageThree;
    final ImageView rightIcon;
    rightIcon = rootView.findViewById(id);
    if (rightIcon == null) break missingId;
    id = ResourceIdTableB.extraLayout;
    final RelativeLayout extraLayout;
    extraLayout = rootView.findViewById(id);
    if (extraLayout == null) break missingId;
    id = ResourceIdTableB.titleText;
    final TextView titleText;
    titleText = rootView.findViewById(id);
    if (titleText == null) break missingId;
    id = ResourceIdTableB.summaryText;
    final TextView summaryText;
    summaryText = rootView.findViewById(id);
    if (summaryText == null) break missingId;
    id = ResourceIdTableB.detailText;
    final TextView detailText;
    detailText = rootView.findViewById(id);
    if (detailText == null) break missingId;
    id = ResourceIdTableB.statusText;
    final TextView statusText;
    statusText = rootView.findViewById(id);
    if (statusText == null) break missingId;
    // The cast assumes the view passed to bind is itself the RelativeLayout root; any other root
    // type throws ClassCastException here, after every child lookup has already succeeded.
    return new CheckableItemBinding((RelativeLayout) rootView, checkBox, iconToBeat, rightIcon, extraLayout, titleText, summaryText, detailText, statusText);
    }
    // The message names the missing view by its resource name, so a layout that lacks a required
    // child points straight at that id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }

  @NonNull
  public static CheckableItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attachment is applied by addView after inflation rather than passed to inflate, so root is
    // always the item view itself and bind receives the expected type.
    final View root = inflater.inflate(ResourceIdTableC.checkable_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
