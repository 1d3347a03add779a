/*
 * Binds the main content layout by finding nine child views by id in a fixed order. These include
 * a ScanResultView and a NumberTextView from defPackage. inflate creates the tree from
 * ViewResIds.mainContentLayout and delegates to bind. bind throws NullPointerException naming the
 * first missing view. When every lookup succeeds, the binding keeps the ConstraintLayout root and
 * five of the found children as public final fields, which callers read directly.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import defPackage.ScanResultView;
import defPackage.NumberTextView;

import app.common.StringDecoder;
import app.storage3.ChildSectionAdapter;
import app.storage3.ViewResIds;

public final class MainContentBinding implements ViewBinding {

  public static MainContentBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainContentBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // The layout is inflated detached even when a parent is given; addView below performs the
    // attach so the root is added only once.
    final View root = inflater.inflate(ViewResIds.mainContentLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainContentBinding bind(final View rootView) {
    // Each lookup updates id, so a failed lookup reports the missing view's name.
    int id;
    missingId: {
      id = ChildSectionAdapter.headerText;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = ChildSectionAdapter.image;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = ChildSectionAdapter.scanResult;
      ScanResultView scanResult = rootView.findViewById(id);
      if (scanResult == null) {
        break missingId;
      }

      id = ChildSectionAdapter.contentLayout;
      LinearLayout selectionContainer = rootView.findViewById(id);
      if (selectionContainer == null) {
        break missingId;
      }

      id = ChildSectionAdapter.summaryText;
      TextView summaryText = rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      id = ChildSectionAdapter.footerText;
      // findViewById casts to the declared type, so a view with this id must be a NumberTextView.
      NumberTextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      id = ChildSectionAdapter.bodyText;
      TextView bodyText = rootView.findViewById(id);
      if (bodyText == null) {
        break missingId;
      }

      id = ChildSectionAdapter.messageText;
      TextView captionText = rootView.findViewById(id);
      if (captionText == null) {
        break missingId;
      }

      id = ChildSectionAdapter.badgeImage;
      ImageView badgeImage = rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Views found but not stored, such as
      // selectionContainer, still have to exist for bind to return.
      return new MainContentBinding((ConstraintLayout) rootView, headerText, headerImage, scanResult,
          selectionContainer, summaryText, footerText, bodyText, captionText, badgeImage);
    }
    // The lookups stop at the first gap. If both summaryText and badgeImage are absent, only
    // summaryText's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
        + missingId);
  }

  public final ConstraintLayout rootView;

  public final TextView headerText;

  public final ImageView headerImage;

  public final ScanResultView scanResult;

  public final TextView summaryText;

  public final NumberTextView footerText;

  public MainContentBinding(
      final ConstraintLayout rootView,
      final TextView headerText,
      final ImageView headerImage,
      final ScanResultView scanResult,
      final LinearLayout selectionContainer,
      final TextView summaryText,
      final NumberTextView footerText,
      final TextView bodyText,
      final TextView captionText,
      final ImageView badgeImage) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.headerImage = headerImage;
    this.scanResult = scanResult;
    this.summaryText = summaryText;
    this.footerText = footerText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
