/*
 * Binds a list-style layout holding a RecyclerView, a checkbox, two images, text views and nested
 * ConstraintLayouts, reachable through public final fields. inflate creates the view from
 * StyleIds.itemLayout and defers to bind. bind resolves each child by id in sequence and either
 * constructs the binding or throws with the name of the first id it could not find.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.ads.internal.PopupIds;
import app.ads.internal.StyleIds;

public final class ObtaDexItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox selectCheck;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView countView;

  @NonNull
  public final ImageView sortButton;

  @NonNull
  public final TextView cleanButton;

  /**
   * Fields take differently named arguments: cleanButton is titleText, sortButton is thumbView,
   * backButton is iconView, selectCheck is checkBox and countView is sizeText, so renaming needs
   * care.
   */
  public ObtaDexItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView iconView,
      @NonNull CheckBox checkBox, @NonNull ImageView thumbView, @NonNull RecyclerView itemList,
      @NonNull ConstraintLayout rootLayout2, @NonNull TextView sizeText) {
    this.rootView = rootView;
    this.selectCheck = checkBox;
    this.backButton = iconView;
    this.itemList = itemList;
    this.countView = sizeText;
    this.sortButton = thumbView;
    this.cleanButton = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObtaDexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObtaDexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attachment happens
    // through addView, and only when attachToParent is true.
    View root = inflater.inflate(StyleIds.itemLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObtaDexItemBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the code after the labeled block can report which view was
    // absent.
    int id;
    missingId: {
      id = PopupIds.titleId;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = PopupIds.rowId;
      ConstraintLayout rootLayout = (ConstraintLayout) rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = PopupIds.iconId;
      ImageView iconView = (ImageView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = PopupIds.checkBoxId;
      CheckBox checkBox = (CheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = PopupIds.thumbId;
      ImageView thumbView = (ImageView) rootView.findViewById(id);
      if (thumbView == null) {
        break missingId;
      }

      id = PopupIds.listId;
      RecyclerView itemList = (RecyclerView) rootView.findViewById(id);
      if (itemList == null) {
        break missingId;
      }

      // containerId is resolved with findViewById on this root, so it only matches a view inside
      // this layout.
      id = PopupIds.containerId;
      ConstraintLayout rootLayout2 = (ConstraintLayout) rootView.findViewById(id);
      if (rootLayout2 == null) {
        break missingId;
      }

      id = PopupIds.sizeId;
      TextView sizeText = (TextView) rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout.
      return new ObtaDexItemBinding((ConstraintLayout) rootView, titleText, rootLayout, iconView,
          checkBox, thumbView, itemList, rootLayout2, sizeText);
    }
    // Runs only after a break, with id still set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
