/*
 * Binds the views of one inflated layout into final fields so callers can reach them without
 * repeated lookups. The layout has a RelativeLayout root with text, image, thumbnail and
 * RecyclerView children. inflate builds the view tree and then calls bind. bind looks up each
 * child by id in a fixed order and either constructs the binding or throws, naming the first id it
 * could not find. The constructor receives every looked-up view but keeps only eleven of them as
 * fields.
 */
package app.ui.article;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import defPackage.ThumbnailView;

import app.common.StringDecoder;
import app.privacy.IntegerIds;
import app.core.main.ui.ViewIds;

public final class ArticleBinding implements androidx.viewbinding.ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView clearButton;

  public final ImageView icon;

  public final RecyclerView commentList;

  public final TextView countText;

  public final TextView dateView;

  public final TextView toggleAllButton;

  public final TextView titleText;

  public final ThumbnailView picView;

  public final TextView sizeText;

  public final TextView selectButton;

  /**
   * Parameters and fields differ in name: checkView becomes clearButton, iconView becomes icon,
   * nameView becomes titleText, valueView becomes sizeText, labelView becomes toggleAllButton and
   * summaryView becomes selectButton; holderView and iconHolder are accepted but not stored.
   */
  public ArticleBinding(RelativeLayout rootView, TextView countView, TextView dateView,
      ThumbnailView picView, ImageView checkView, ImageView iconView, RecyclerView commentList,
      RelativeLayout holderView, TextView nameView, TextView valueView, TextView labelView,
      LinearLayout iconHolder, TextView summaryView) {
    this.rootView = rootView;
    this.countText = countView;
    this.dateView = dateView;
    this.picView = picView;
    this.clearButton = checkView;
    this.icon = iconView;
    this.commentList = commentList;
    this.titleText = nameView;
    this.sizeText = valueView;
    this.selectButton = summaryView;
    this.toggleAllButton = labelView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ArticleBinding inflate(LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root is detached from any view group.
    return inflate(inflater, null, false);
  }

  public static ArticleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and the root is added afterwards when attachToParent
    // is true, so parent must be non-null in that case; bind receives the root either way.
    View root = inflater.inflate(IntegerIds.article_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ArticleBinding bind(View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, with id
    // still holding the id that failed; only a full run of lookups reaches the return.
    missingId: {
      id = ViewIds.countView;
      TextView countView = (TextView) rootView.findViewById(id);
      if (countView == null) {
        break missingId;
      }

      id = ViewIds.dateView;
      TextView dateView = (TextView) rootView.findViewById(id);
      if (dateView == null) {
        break missingId;
      }

      id = ViewIds.picView;
      ThumbnailView picView = (ThumbnailView) rootView.findViewById(id);
      if (picView == null) {
        break missingId;
      }

      id = ViewIds.checkView;
      ImageView checkView = (ImageView) rootView.findViewById(id);
      if (checkView == null) {
        break missingId;
      }

      id = ViewIds.iconView;
      ImageView iconView = (ImageView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.commentList;
      RecyclerView commentList = (RecyclerView) rootView.findViewById(id);
      if (commentList == null) {
        break missingId;
      }

      // The root itself serves as holderView and needs no lookup; the cast requires the layout's
      // root to be a RelativeLayout.
      RelativeLayout holderView = (RelativeLayout) rootView;

      id = ViewIds.nameView;
      TextView nameView = (TextView) rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = ViewIds.valueView;
      TextView valueView = (TextView) rootView.findViewById(id);
      if (valueView == null) {
        break missingId;
      }

      id = ViewIds.labelView;
      TextView labelView = (TextView) rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      id = ViewIds.iconHolder;
      LinearLayout iconHolder = (LinearLayout) rootView.findViewById(id);
      if (iconHolder == null) {
        break missingId;
      }

      id = ViewIds.summaryView;
      TextView summaryView = (TextView) rootView.findViewById(id);
      if (summaryView == null) {
        break missingId;
      }

      return new ArticleBinding(holderView, countView, dateView, picView, checkView, iconView,
          commentList, holderView, nameView, valueView, labelView, iconHolder, summaryView);
    }
    // getResourceName turns the failing id into its full resource name, which is appended to the
    // message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
