package app.ui.list.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui.list.ListIds;
import app.ui.list.ListLayoutIds;

public final class ListItemBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView text;
  public final ImageView icon;

  public ListItemBinding(LinearLayout root, ImageView icon, TextView text) {
    this.root = root;
    this.icon = icon;
    this.text = text;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ListLayoutIds.layoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemBinding bind(View rootView) {
    int id = ListIds.iconId;
    root: {
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break root;
      }
      id = ListIds.textId;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break root;
      }

      return new ListItemBinding((LinearLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
