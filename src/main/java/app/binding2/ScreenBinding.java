/*
 * Binds a screen with a ConstraintLayout root that holds an inner container, cancel and apply
 * texts, a title and a message. inflate creates the tree and passes it to bind. bind verifies the
 * five children in order and throws with the missing view's name. FontDialog uses the stored
 * container, title and message through this binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.storage3.ChildSectionAdapter;
import app.storage3.ViewResIds;

public final class ScreenBinding implements ViewBinding {

  public static ScreenBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScreenBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // The root is inflated detached and added afterwards only when attachToParent is true.
    View root = inflater.inflate(ViewResIds.screenLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenBinding bind(final View rootView) {
    // Each lookup updates id, so a failed lookup reports the missing view's name.
    int id;
    missingId: {
      id = ChildSectionAdapter.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = ChildSectionAdapter.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = ChildSectionAdapter.apply;
      TextView apply = rootView.findViewById(id);
      if (apply == null) {
        break missingId;
      }

      id = ChildSectionAdapter.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = ChildSectionAdapter.messageText;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // cancel and apply must exist here but are not stored; FontDialog finds them again through
      // findViewById.
      return new ScreenBinding((ConstraintLayout) rootView, container, cancel, apply, titleText, messageText);
    }
    // id is the id of the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
        + missingId);
  }

  public final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final TextView titleText;

  public final TextView messageText;

  public ScreenBinding(final ConstraintLayout rootView,
      final ConstraintLayout container, final TextView cancel,
      final TextView apply, final TextView titleText,
      final TextView messageText) {
    this.rootView = rootView;
    this.container = container;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
