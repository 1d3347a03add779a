/*
 * Binds a scrolling screen whose NestedScrollView root contains a ConstraintLayout, an image, two
 * relative layouts, a RecyclerView and seven text views. inflate builds the layout and passes its
 * root to bind. bind checks twelve child ids in a fixed order and throws on the first one absent.
 * Otherwise it passes all the found views to the constructor by position, so the order bind passes
 * them in must match the constructor's parameter order.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.startup.DrawableResources;
import app.startup.LayoutResources;

public final class DetailScrollBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView cleanButton;

  @NonNull
  public final TextView emptyView;

  /**
   * Arguments are positional and many share the TextView type, so swapping two of them still
   * compiles but binds the wrong view. As passed by bind, the view found under detail_third_text
   * becomes countView, detail_fourth_text becomes sizeText, label becomes cleanButton and
   * detail_sixth_text becomes emptyView.
   */
  public DetailScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView icon,
      @NonNull RelativeLayout panel, @NonNull RelativeLayout secondaryPanel,
      @NonNull RecyclerView recyclerView, @NonNull TextView detailFirstText,
      @NonNull TextView detailSecondText, @NonNull TextView detailThirdText,
      @NonNull TextView detailFourthText, @NonNull TextView label,
      @NonNull TextView detailFifthText, @NonNull TextView detailSixthText) {
    this.rootView = rootView;
    this.container = contentLayout;
    this.backButton = icon;
    this.progressView = panel;
    this.recyclerView = recyclerView;
    this.countView = detailThirdText;
    this.sizeText = detailFourthText;
    this.cleanButton = label;
    this.emptyView = detailSixthText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a parent, and nothing is attached.
   */
  @NonNull
  public static DetailScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the inflater derive layout params,
    // while insertion is left to addView. Passing attachToParent as true with a null parent fails
    // at addView with NullPointerException.
    View root = inflater.inflate(LayoutResources.detail_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScrollBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a null result breaks out of the block, id
    // names the missing child. Lookups after the failing one never run.
    missingId: {
      id = DrawableResources.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = DrawableResources.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = DrawableResources.panel;
      RelativeLayout panel = rootView.findViewById(id);
      if (panel == null) {
        break missingId;
      }

      id = DrawableResources.secondary_panel;
      RelativeLayout secondaryPanel = rootView.findViewById(id);
      if (secondaryPanel == null) {
        break missingId;
      }

      id = DrawableResources.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = DrawableResources.detail_first_text;
      TextView detailFirstText = rootView.findViewById(id);
      if (detailFirstText == null) {
        break missingId;
      }

      id = DrawableResources.detail_second_text;
      TextView detailSecondText = rootView.findViewById(id);
      if (detailSecondText == null) {
        break missingId;
      }

      id = DrawableResources.detail_third_text;
      TextView detailThirdText = rootView.findViewById(id);
      if (detailThirdText == null) {
        break missingId;
      }

      id = DrawableResources.detail_fourth_text;
      TextView detailFourthText = rootView.findViewById(id);
      if (detailFourthText == null) {
        break missingId;
      }

      id = DrawableResources.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = DrawableResources.detail_fifth_text;
      TextView detailFifthText = rootView.findViewById(id);
      if (detailFifthText == null) {
        break missingId;
      }

      id = DrawableResources.detail_sixth_text;
      TextView detailSixthText = rootView.findViewById(id);
      if (detailSixthText == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a root that is not a
      // NestedScrollView throws ClassCastException at this point.
      return new DetailScrollBinding((NestedScrollView) rootView, contentLayout, icon,
          panel, secondaryPanel, recyclerView, detailFirstText, detailSecondText,
          detailThirdText, detailFourthText, label, detailFifthText, detailSixthText);
    }
    // getResourceName turns the failing id into its resource name. That name is appended to the
    // decoded message text, so the exception identifies which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
