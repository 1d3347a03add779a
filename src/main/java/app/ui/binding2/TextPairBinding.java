/*
 * Binds a small RelativeLayout with two TextViews and serves as a nested binding, for example in
 * ListScreenBinding for its included text pair. It has no inflate method, so callers locate the
 * subtree first and pass its root to bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.ui.layout.ResourceIdTableB;

public final class TextPairBinding implements ViewBinding {
  public final RelativeLayout rootLayout;
  public final TextView sizeText;
  /**
   * Both texts must exist for bind to succeed, but only textOne is kept, as sizeText.
   */
  public TextPairBinding(final RelativeLayout rootLayout, final TextView textOne,
      final TextView textTwo) {
    this.rootLayout = rootLayout;
    this.sizeText = textOne;
  }

  @NonNull
  public static TextPairBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
    id = ResourceIdTableB.textOne;
    final TextView textOne;
    textOne = rootView.findViewById(id);
    if (textOne == null) break missingId;
    id = ResourceIdTableB.textTwo;
    final TextView textTwo;
    textTwo = rootView.findViewById(id);
    if (textTwo == null) break missingId;
    return new TextPairBinding((RelativeLayout) rootView, textOne, textTwo);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // This exception also propagates out of ListScreenBinding.bind, which calls this method
    // without catching it.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
