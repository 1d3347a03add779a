/*
 * Binds a list layout made of a checkbox, a RecyclerView and two text views under a
 * ConstraintLayout root. inflate inflates the layout resource, attaches it to the parent on
 * request and calls bind. bind resolves four ids in order and throws a NullPointerException naming
 * the first one not found.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.common.StringDecoder;
import app.attribution.shim.IdResources;
import app.core.core.ui.ViewIds;

import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * bind passes the view found under ViewIds.textCard as text2, because arguments are matched by
   * position.
   */
  public RecyclerListBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull RecyclerView recyclerView, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.recyclerView = recyclerView;
    this.text1 = text1;
    this.text2 = text2;
  }

  /**
   * Returns the root view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the list root itself, while a non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(IdResources.editor, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out with id still naming the failed view, so later lookups are skipped.
    missingId: {
      id = ViewIds.listCheckBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = ViewIds.textCard;
      TextView textCard = rootView.findViewById(id);
      if (textCard == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new RecyclerListBinding((ConstraintLayout) rootView, checkBox, recyclerView, text1,
          textCard);
    }
    // The resource name of the failing id, not its number, goes into the message; getResourceName
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
