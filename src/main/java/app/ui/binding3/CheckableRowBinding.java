/*
 * Binds a row layout whose root is a ContainerLayout holding an image, a check box and a text
 * view, and exposes each as a final field. inflate builds the layout and hands the root to bind.
 * bind looks the three children up by id and either builds the binding or throws, naming the first
 * id it could not find.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import defPackage.ContainerLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.startup.DrawableResources;
import app.startup.LayoutResources;

public final class CheckableRowBinding implements ViewBinding {
  @NonNull
  public final ContainerLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView sizeText;

  public CheckableRowBinding(@NonNull ContainerLayout rootView, @NonNull ImageView image,
      @NonNull CheckBox checkBox, @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = image;
    this.checkBox = checkBox;
    this.sizeText = label;
  }

  @Override
  @NonNull
  public ContainerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root matching layout params, but
    // attachToRoot stays false and attachment is done by addView below, so the view is added at
    // most once.
    View root = inflater.inflate(LayoutResources.checkable_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableRowBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break on the first lookup that returns null, and id still holds that
    // lookup's id. The code after the block therefore reports exactly which child is absent.
    missingId: {
      id = DrawableResources.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = DrawableResources.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = DrawableResources.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ContainerLayout throws
      // ClassCastException even when all three children exist.
      return new CheckableRowBinding((ContainerLayout) rootView, image, checkBox, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
