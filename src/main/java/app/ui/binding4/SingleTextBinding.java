/*
 * Inflates the single_text layout and wraps its RelativeLayout root and one text view. bind needs
 * only a single lookup, so it checks that one child directly and throws a NullPointerException
 * with the resource name when the child is absent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmelor.bjgjercts.R;
import app.common.StringDecoder;

/**
 * Binding for the single_text layout.
 */
@SuppressWarnings("ALL")
public final class SingleTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView text;

  public SingleTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; attachToParent only controls the explicit addView, so
    // parent can supply layout parameters without the view being added.
    View root = inflater.inflate(R.layout.single_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextBinding bind(@NonNull View rootView) {
    // One required child means a plain null check suffices, with no labelled block to track which
    // id failed.
    int id = R.id.textId;
    TextView text = rootView.findViewById(id);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
    // The cast requires the layout's root to be a RelativeLayout, otherwise ClassCastException is
    // thrown.
    return new SingleTextBinding((RelativeLayout) rootView, text);
  }
}
