/*
 * Binds a layout whose root is a QMUIRoundRelativeLayout to its RoundedImageView, QMUIRoundButton
 * and TextView children. The two inflate overloads share one path that inflates, optionally
 * attaches, and calls bind. bind can also be used on views inflated elsewhere. Each field is set
 * once in the constructor and, when created through bind, holds a view that was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.attribution.IconResourceIds;
import app.attribution.MiscResourceIds;
import app.common.StringDecoder;

public final class RoundCardBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundRelativeLayout rootView;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final QMUIRoundButton button;

  @NonNull
  public final TextView textView;

  public RoundCardBinding(@NonNull QMUIRoundRelativeLayout rootView,
      @NonNull RoundedImageView imageView, @NonNull QMUIRoundButton button,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.button = button;
    this.textView = textView;
  }

  @Override
  @NonNull
  public QMUIRoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation; attaching happens below through
    // addView, so attachToParent as true requires a parent.
    View root = inflater.inflate(IconResourceIds.RES_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundCardBinding bind(@NonNull View rootView) {
    int id;
    // A missing child sends control past the return to the error path, where getResourceName turns
    // the last assigned id into a readable name. For example, a found image but a null button
    // yields the name of RES_6.
    missingId: {
      id = MiscResourceIds.RES_29;
      RoundedImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = MiscResourceIds.RES_6;
      QMUIRoundButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = MiscResourceIds.RES_2;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new RoundCardBinding((QMUIRoundRelativeLayout) rootView, imageView, button, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
            .concat(missingId));
  }
}
