/*
 * Inflates the round_card_item layout, whose root is a rounded frame layout, and exposes the
 * content layout, icon, title and subtitle views as fields. Both inflate overloads delegate to
 * bind. bind resolves four children in order and throws a NullPointerException naming the first
 * one absent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

import com.selmelor.bjgjercts.R;
import app.common.StringDecoder;

/**
 * Binding for the round_card_item layout.
 */
@SuppressWarnings("ALL")
public final class RoundCardItemBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundFrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Parameters arrive as content, title, icon, subtitle, unlike the field order; bind passes them
   * in this sequence, so any new caller must do the same.
   */
  public RoundCardItemBinding(@NonNull QMUIRoundFrameLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView title, @NonNull ImageView icon,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public QMUIRoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root returned is the inflated layout; the
    // optional addView is the only place it joins parent.
    View root = inflater.inflate(R.layout.round_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundCardItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups go content, title, icon, subtitle; with both title and subtitle absent, only
      // titleTextId is reported because the block exits at the first null.
      id = R.id.contentLayoutId;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.titleTextId;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.imageId;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitleId;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be that rounded frame layout type, otherwise
      // ClassCastException is thrown.
      return new RoundCardItemBinding((QMUIRoundFrameLayout) rootView, content, title, icon,
          subtitle);
    }
    // id holds the last id that was tried, so its resource name identifies the child that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
