/*
 * Wraps an inflated card item layout and keeps typed references to its checkbox, images and text
 * views. inflate inflates the resource without attaching it, adds it to the parent on request and
 * hands it to bind. bind checks eleven ids one after another and builds the binding only if every
 * view exists. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.StringDecoder;
import app.attribution.shim.IdResources;
import app.core.core.ui.ViewIds;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding, whose getRoot exposes the card's top-level ConstraintLayout.
 */
public final class ItemCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  /**
   * Parameters are positional. bind supplies them in its lookup order, so the view found under
   * ViewIds.textIcon arrives as icon and the later text views fill text3 through text6.
   */
  public ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView imageView, @NonNull ConstraintLayout content, @NonNull TextView lineNumber,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull ImageView icon,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5,
      @NonNull TextView text6) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.text1 = text1;
    this.text2 = text2;
    this.icon = icon;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience for a detached card: there is no parent, so nothing is attached and no
   * parent-derived layout params are applied.
   */
  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card root itself, which bind needs. The parent
    // argument only supplies layout params.
    View root = inflater.inflate(IdResources.itemCard, parent, false);
    // attachToParent true with a null parent is not allowed, since addView would then be invoked
    // on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each null result breaks out of this labelled block while id still holds the failing id.
    // Lookups after the first failure are never tried, so only one missing view is reported per
    // call.
    missingId: {
      id = ViewIds.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.lineNumber;
      TextView lineNumber = rootView.findViewById(id);
      if (lineNumber == null) {
        break missingId;
      }

      id = ViewIds.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = ViewIds.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = ViewIds.textIcon;
      ImageView textIcon = rootView.findViewById(id);
      if (textIcon == null) {
        break missingId;
      }

      id = ViewIds.textScale;
      TextView textScale = rootView.findViewById(id);
      if (textScale == null) {
        break missingId;
      }

      id = ViewIds.text6;
      TextView text6 = rootView.findViewById(id);
      if (text6 == null) {
        break missingId;
      }

      id = ViewIds.textCoder;
      TextView textCoder = rootView.findViewById(id);
      if (textCoder == null) {
        break missingId;
      }

      id = ViewIds.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // All eleven lookups succeeded here. Casting the root fails with ClassCastException if the
      // inflated layout's top element is not a ConstraintLayout.
      return new ItemCardBinding((ConstraintLayout) rootView, checkBox, imageView, content,
          lineNumber, text1, text3, textIcon, textScale, text6, textCoder, value);
    }
    // The resource name, rather than the raw integer id, goes into the message. An id unknown to
    // the resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by the missing view's resource name.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
