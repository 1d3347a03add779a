/*
 * Inflates the detail_scroll_card layout, whose root is a NestedScrollView, and binds its buttons,
 * action row, images, two RecyclerViews, frame and two text views. Both inflate overloads delegate
 * to bind. bind checks twelve children one after another and throws on the first that cannot be
 * found. The fields keep only part of the views that bind verifies, and several field names differ
 * from the ids they are read from.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.selmelor.bjgjercts.R;
import app.common.StringDecoder;

/**
 * Binding for the detail_scroll_card layout.
 */
@SuppressWarnings("ALL")
public final class DetailScrollBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final QMUIRoundButton backButton;

  @NonNull
  public final Button button;

  @NonNull
  public final QMUIRoundButton buttonSecondary;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final ImageView imageLeft;

  /**
   * Filled by bind from the view with id icon_tag.
   */
  @NonNull
  public final RecyclerView listTop;

  /**
   * Filled by bind from the view with id listTopId, not from a bottom-named id.
   */
  @NonNull
  public final RecyclerView listBottom;

  @NonNull
  public final FrameLayout frame;

  /**
   * Filled by bind from the view with id icon_cam.
   */
  @NonNull
  public final TextView titleView;

  /**
   * Filled by bind from the view with id icon_star.
   */
  @NonNull
  public final TextView subtitle;

  /**
   * Thirteen positional parameters, several of the same type, so swapping two ImageViews or two
   * RecyclerViews would compile silently; the order must match the call at the end of bind.
   */
  public DetailScrollBinding(@NonNull NestedScrollView rootView, @NonNull ImageView imageLeft,
      @NonNull ImageView imageRight, @NonNull QMUIRoundButton backButton,
      @NonNull Button button, @NonNull QMUIRoundButton buttonSecondary,
      @NonNull LinearLayout actionRow, @NonNull RecyclerView listTop,
      @NonNull RecyclerView listBottom, @NonNull FrameLayout frame,
      @NonNull TextView titleView, @NonNull ImageView imageBottom,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.button = button;
    this.buttonSecondary = buttonSecondary;
    this.actionRow = actionRow;
    this.imageLeft = imageLeft;
    this.listTop = listTop;
    this.listBottom = listBottom;
    this.frame = frame;
    this.titleView = titleView;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly; addView below is the only path that adds it to
    // parent, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.detail_scroll_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScrollBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Twelve lookups run in this fixed order, each overwriting id before its search, so after a
      // break id identifies exactly the first child that returned null; for example, a layout
      // lacking only buttonId reports buttonId even if later ids would also fail.
      id = R.id.iconLeftId;
      ImageView imageLeft = rootView.findViewById(id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.iconRightId;
      ImageView imageRight = rootView.findViewById(id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.icon_back;
      QMUIRoundButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonId;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonSecondaryId;
      QMUIRoundButton buttonSecondary = rootView.findViewById(id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.actionRowId;
      LinearLayout actionRow = rootView.findViewById(id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.icon_tag;
      RecyclerView listTop = rootView.findViewById(id);
      if (listTop == null) {
        break missingId;
      }

      id = R.id.listTopId;
      RecyclerView listBottom = rootView.findViewById(id);
      if (listBottom == null) {
        break missingId;
      }

      id = R.id.frameId;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.icon_cam;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.imageBottomId;
      ImageView imageBottom = rootView.findViewById(id);
      if (imageBottom == null) {
        break missingId;
      }

      id = R.id.icon_star;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a NestedScrollView, otherwise ClassCastException
      // is thrown.
      return new DetailScrollBinding((NestedScrollView) rootView, imageLeft, imageRight, backButton,
          button, buttonSecondary, actionRow, listTop, listBottom, frame, titleView, imageBottom,
          subtitle);
    }
    // Reached only through a break, so id is always one of the twelve ids above, and its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
