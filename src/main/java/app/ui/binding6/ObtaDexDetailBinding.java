/*
 * Holds typed references to the views of a detail layout that shows a video player, a checkbox,
 * images and several text views, exposed as public final fields set once in the constructor. The
 * inflate overloads inflate StyleIds.detailLayout and hand the root to bind. bind looks up each
 * child by id in a fixed order and either builds the binding or throws, so a layout missing any
 * looked-up id never yields a partial binding.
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
import androidx.viewbinding.ViewBinding;

import defPackage.VideoPlayerView;

import app.common.StringDecoder;
import app.ads.internal.PopupIds;
import app.ads.internal.StyleIds;

public final class ObtaDexDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView pathText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final VideoPlayerView videoView;

  /**
   * Parameters arrive in the order bind finds the views, and fields take differently named
   * arguments: confirmButton gets detailText (found by PopupIds.infoId), pathText gets infoText
   * (PopupIds.infoLabelId), closeButton gets iconView and nameText gets durationText, so check
   * this mapping before renaming anything.
   */
  public ObtaDexDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoPlayerView videoPlayer, @NonNull CheckBox checkBox,
      @NonNull ImageView iconView, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView subtitleText, @NonNull TextView durationText, @NonNull ImageView badgeView,
      @NonNull TextView infoText, @NonNull TextView detailText, @NonNull TextView statusText,
      @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.confirmButton = detailText;
    this.nameText = durationText;
    this.badgeView = badgeView;
    this.closeButton = iconView;
    this.pathText = infoText;
    this.statusText = statusText;
    this.sizeText = summaryText;
    this.videoView = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObtaDexDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObtaDexDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent still supplies
    // the root's layout params while attaching is done separately below.
    View root = inflater.inflate(StyleIds.detailLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObtaDexDetailBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup fails and control breaks out of the
    // labeled block, id still holds the id that was not found.
    int id;
    missingId: {
      // Lookups stop at the first missing view; if both the checkbox and the badge were absent,
      // only PopupIds.selectId would be reported.
      id = PopupIds.videoPlayerId;
      VideoPlayerView videoPlayer = (VideoPlayerView) rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = PopupIds.selectId;
      CheckBox checkBox = (CheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = PopupIds.iconId;
      ImageView iconView = (ImageView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = PopupIds.containerId;
      ConstraintLayout rootLayout = (ConstraintLayout) rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = PopupIds.subtitleId;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = PopupIds.durationId;
      TextView durationText = (TextView) rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = PopupIds.badgeId;
      ImageView badgeView = (ImageView) rootView.findViewById(id);
      if (badgeView == null) {
        break missingId;
      }

      id = PopupIds.infoLabelId;
      TextView infoText = (TextView) rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = PopupIds.infoId;
      TextView detailText = (TextView) rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = PopupIds.statusId;
      TextView statusText = (TextView) rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = PopupIds.summaryId;
      TextView summaryText = (TextView) rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a root of another type fails with
      // ClassCastException even when every child is found.
      return new ObtaDexDetailBinding((ConstraintLayout) rootView, videoPlayer, checkBox,
          iconView, rootLayout, subtitleText, durationText, badgeView, infoText, detailText,
          statusText, summaryText);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
