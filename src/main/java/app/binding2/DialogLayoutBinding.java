/*
 * Builds a typed holder for the views of one dialog layout, so callers reach its children without
 * repeated lookups. Both inflate overloads turn the layout resource into a view tree and pass its
 * root to bind. bind finds five children by id in a fixed order and stops at the first one that is
 * absent. The binding object is only built once every lookup has succeeded.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.storage3.ChildSectionAdapter;
import app.storage3.ViewResIds;

public final class DialogLayoutBinding implements ViewBinding {

  public static DialogLayoutBinding inflate(final LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  public static DialogLayoutBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // The root is inflated without attaching, and addView runs afterwards when asked; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(ViewResIds.viewRes02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLayoutBinding bind(final View rootView) {
    // Each lookup updates id, so a failed lookup reports the missing view's name.
    int id;
    missingId: {
      id = ChildSectionAdapter.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ChildSectionAdapter.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ChildSectionAdapter.image;
      ImageView imageButton = rootView.findViewById(id);
      if (imageButton == null) {
        break missingId;
      }

      id = ChildSectionAdapter.imageLayout;
      RelativeLayout imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = ChildSectionAdapter.messageText;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogLayoutBinding((LinearLayout) rootView, title, icon, imageButton, imageView,
          message);
    }
    // Only a break reaches this point, so id is the first id not found. For example, if title
    // exists but icon does not, the name looked up is that of ChildSectionAdapter.icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
        + missingId);
  }

  public final LinearLayout rootView;

  public final TextView title;

  public final ImageView icon;

  public final RelativeLayout imageView;

  public DialogLayoutBinding(final LinearLayout rootView, final TextView title,
      final ImageView icon, final ImageView imageButton,
      final RelativeLayout imageView, final TextView message) {
    this.rootView = rootView;
    this.title = title;
    this.icon = imageButton;
    this.imageView = imageView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
