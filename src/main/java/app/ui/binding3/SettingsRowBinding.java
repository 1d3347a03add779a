/*
 * Binds a ConstraintLayout root holding a button, a check box, a switch, an image, two relative
 * layouts, a RecyclerView and two text views. inflate builds the layout and passes its root to
 * bind. bind checks nine child ids in a fixed order and throws on the first absent one; otherwise
 * it passes the found views to the constructor in that same order.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.startup.DrawableResources;
import app.startup.LayoutResources;

public final class SettingsRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CheckBox selectAllCheck;

  @NonNull
  public final Switch switchView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView secondaryPanel;

  /**
   * Fields are named apart from their ids: row_button is stored as actionButton, row_check_box as
   * selectAllCheck, icon as backButton, row_inner_container as progressLayout, row_text as
   * summaryText, and the TextView under row_secondary_text as secondaryPanel. The two
   * RelativeLayout arguments share a type, so swapping them compiles but changes which one
   * progressLayout holds.
   */
  public SettingsRowBinding(@NonNull ConstraintLayout rootView, @NonNull Button rowButton,
      @NonNull CheckBox rowCheckBox, @NonNull Switch rowSwitch, @NonNull ImageView icon,
      @NonNull RelativeLayout rowContainer, @NonNull RelativeLayout rowInnerContainer,
      @NonNull RecyclerView recyclerView, @NonNull TextView rowText,
      @NonNull TextView rowSecondaryText) {
    this.rootView = rootView;
    this.actionButton = rowButton;
    this.selectAllCheck = rowCheckBox;
    this.switchView = rowSwitch;
    this.backButton = icon;
    this.progressLayout = rowInnerContainer;
    this.recyclerView = recyclerView;
    this.summaryText = rowText;
    this.secondaryPanel = rowSecondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no parent layout params and is not attached anywhere.
   */
  @NonNull
  public static SettingsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. When attachToParent is true, the separate
    // addView requires a non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(LayoutResources.settings_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id naming that child, so a layout lacking both row_switch
    // and icon reports row_switch, the earlier of the two.
    missingId: {
      id = DrawableResources.row_button;
      Button rowButton = rootView.findViewById(id);
      if (rowButton == null) {
        break missingId;
      }

      id = DrawableResources.row_check_box;
      CheckBox rowCheckBox = rootView.findViewById(id);
      if (rowCheckBox == null) {
        break missingId;
      }

      id = DrawableResources.row_switch;
      Switch rowSwitch = rootView.findViewById(id);
      if (rowSwitch == null) {
        break missingId;
      }

      id = DrawableResources.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = DrawableResources.row_container;
      RelativeLayout rowContainer = rootView.findViewById(id);
      if (rowContainer == null) {
        break missingId;
      }

      id = DrawableResources.row_inner_container;
      RelativeLayout rowInnerContainer = rootView.findViewById(id);
      if (rowInnerContainer == null) {
        break missingId;
      }

      id = DrawableResources.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = DrawableResources.row_text;
      TextView rowText = rootView.findViewById(id);
      if (rowText == null) {
        break missingId;
      }

      id = DrawableResources.row_secondary_text;
      TextView rowSecondaryText = rootView.findViewById(id);
      if (rowSecondaryText == null) {
        break missingId;
      }

      // The unchecked cast requires a ConstraintLayout root; another root type throws
      // ClassCastException after all nine lookups succeed.
      return new SettingsRowBinding((ConstraintLayout) rootView, rowButton, rowCheckBox, rowSwitch,
          icon, rowContainer, rowInnerContainer, recyclerView, rowText, rowSecondaryText);
    }
    // The failing id is resolved to its resource name and appended to the decoded message text, so
    // the exception names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
