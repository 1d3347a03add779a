/*
 * Binds a layout whose root view is itself a RecyclerView, so no child lookup is needed. inflate
 * builds the view and bind wraps it in a binding where rootView and recyclerView refer to the same
 * instance.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.startup.LayoutResources;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    // A null root fails at once with an explicit exception instead of yielding a binding that
    // holds null.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }

    // The layout's root is itself the list.
    RecyclerView rootView_ = (RecyclerView) rootView;
    // The same cast is applied twice, so both fields hold one object. A root that is not a
    // RecyclerView throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new RecyclerListBinding(rootView_, recyclerView);
  }
}
