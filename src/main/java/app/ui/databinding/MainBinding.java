/*
 * Binds the main screen layout: a radio group with five radio buttons, two image views, a title
 * and a ViewPager inside a ConstraintLayout root. inflate creates the view tree from the layout
 * resource, attaches it to a parent only when asked, and delegates to bind. bind resolves twelve
 * ids in order and stops at the first null result, throwing a NullPointerException that names that
 * id. Successful calls copy the found views into public final fields, which never change
 * afterwards.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.common.StringDecoder;
import app.attribution.shim.IdResources;
import app.core.core.ui.ViewIds;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding, so an owner can set its content from getRoot after inflating.
 */
public final class MainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioButton radioButton5;

  /**
   * The group that contains the radio buttons; bind looks it up before any of the buttons.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView title;

  /**
   * The pager found under ViewIds.viewPager, checked last in bind.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * The order bind passes arguments in decides which field receives each view, because many
   * parameters share a type. For example, the view found under ViewIds.leftPlaceholder is passed
   * in the view position.
   */
  public MainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView view,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
      @NonNull RadioButton radioButton4, @NonNull RadioButton radioButton5,
      @NonNull TextView title, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = view;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioGroup = radioGroup;
    this.title = title;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root view given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate with a null parent and no attaching; the caller is responsible for adding the
   * returned root to the view hierarchy.
   */
  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root, which
    // bind casts and stores. The parent, if any, only contributes layout params.
    View root = inflater.inflate(IdResources.main, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // On each failed lookup, break leaves this labelled block with id unchanged. For example, if
    // everything up to radioButton3 resolves but ViewIds.radioButton4 does not, id is
    // ViewIds.radioButton4 and the title and pager are never searched.
    missingId: {
      id = ViewIds.mainContent;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ViewIds.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ViewIds.leftPlaceholder;
      ImageView leftPlaceholder = rootView.findViewById(id);
      if (leftPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = ViewIds.radioButton1;
      RadioButton radioButton1 = rootView.findViewById(id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = ViewIds.radioButton2;
      RadioButton radioButton2 = rootView.findViewById(id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = ViewIds.radioButton3;
      RadioButton radioButton3 = rootView.findViewById(id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = ViewIds.radioButton4;
      RadioButton radioButton4 = rootView.findViewById(id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = ViewIds.radioButton5;
      RadioButton radioButton5 = rootView.findViewById(id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views. The root cast throws
      // ClassCastException for a root of any other type.
      return new MainBinding((ConstraintLayout) rootView, content, imageView1, imageView2,
          leftPlaceholder, radioGroup, radioButton1, radioButton2, radioButton3, radioButton4,
          radioButton5, title, viewPager);
    }
    // Converts the failing numeric id into its resource name; an unknown id makes getResourceName
    // throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the decoded prefix concatenated with the name of the missing view.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
