/*
 * Binds a layout holding a WebView: inflate builds the view tree from LayoutIds.layout and hands
 * it to bind, which looks up a progress bar, a RelativeLayout and the WebView by id and builds the
 * holder. A lookup that returns null stops binding with a NullPointerException naming that view's
 * resource.
 */
package app.main.common.init.layout2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import app.init.DrawableIds;
import app.init.LayoutIds;
import app.common.StringDecoder;

public final class CleanerHelper implements ViewBinding {
  public final RelativeLayout container;

  public final ConstraintLayout root;

  public final WebView webView;

  public CleanerHelper(ConstraintLayout root, ContentLoadingProgressBar progress,
      RelativeLayout container, WebView webView) {
    this.root = root;
    this.container = container;
    this.webView = webView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static CleanerHelper inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CleanerHelper inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; with attachToParent true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(LayoutIds.layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CleanerHelper bind(View rootView) {
    // id keeps the last id tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = DrawableIds.progress;
      ContentLoadingProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = DrawableIds.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = DrawableIds.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CleanerHelper((ConstraintLayout) rootView, progress, container, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
