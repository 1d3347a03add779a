/*
 * Binds a screen layout with images, texts, a Lottie animation, a scroll view, a radio group with
 * two buttons and a list. inflate builds the tree from LayoutIds.layout2 and passes it to bind,
 * which checks eighteen child views in a fixed order and builds the holder from them. The first
 * lookup that returns null ends binding with a NullPointerException naming that resource. The root
 * view itself must be a ConstraintLayout, and it is stored both as root and as rootLayout.
 */
package app.main.common.init.layout2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.init.DrawableIds;
import app.init.LayoutIds;
import app.common.StringDecoder;

public final class MediaType implements ViewBinding {
  public final LottieAnimationView animation;

  public final ImageView image1;

  public final ImageView image2;

  public final ImageView image3;

  public final ImageView image4;

  public final RadioButton radioButton1;

  public final RadioButton radioButton2;

  public final RadioGroup radioGroup;

  public final RecyclerView recyclerView;

  public final ConstraintLayout root;

  /**
   * Same object as root, because bind passes the cast root view for both.
   */
  public final ConstraintLayout rootLayout;

  public final NestedScrollView scrollView;

  public final TextView text1;

  public final TextView text2;

  public final TextView text4;

  public final TextView text5;

  public final TextView text6;

  public final ConstraintLayout contentLayout;


  /**
   * Argument order differs from the field order, and bind relies on this exact positional order,
   * so swapping two same-typed views here would bind them to the wrong fields without any error.
   */
  public MediaType(ConstraintLayout root, ConstraintLayout contentLayout,
      ConstraintLayout rootLayout, Guideline guideline, ImageView image1, ImageView image2,
      ImageView image3, TextView text1, ImageView image4, LottieAnimationView animation,
      NestedScrollView scrollView,
      RadioButton radioButton1, RadioButton radioButton2, RadioGroup radioGroup,
      RecyclerView recyclerView, TextView text2, TextView text3, TextView text4, TextView text5,
      TextView text6) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.text1 = text1;
    this.image4 = image4;
    this.animation = animation;
    this.scrollView = scrollView;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.text2 = text2;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and no attach, so the caller must add getRoot() to a view hierarchy
   * itself.
   */
  public static MediaType inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used only for layout params during inflation; addView follows when attachToParent is
   * true, which then needs a non-null parent.
   */
  public static MediaType inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first miss: if image2 and text5 are both absent,
   * the exception names image2 only.
   */
  public static MediaType bind(View rootView) {
    int id;
    missingId: {
      // contentLayout is checked before the root cast, so a missing contentLayout is reported even
      // when the root has the wrong type.
      id = DrawableIds.contentLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast runs after contentLayout is found; a root of another type throws
      // ClassCastException here, before any later view is checked.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = DrawableIds.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = DrawableIds.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = DrawableIds.image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = DrawableIds.image3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = DrawableIds.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = DrawableIds.image4;
      ImageView image4 = rootView.findViewById(id);
      if (image4 == null) {
        break missingId;
      }

      // A LottieAnimationView must be present in layout2 with this id, or binding fails here.
      id = DrawableIds.animation;
      LottieAnimationView animation = rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      id = DrawableIds.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = DrawableIds.radioButton1;
      RadioButton radioButton1 = rootView.findViewById(id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = DrawableIds.radioButton2;
      RadioButton radioButton2 = rootView.findViewById(id);
      if (radioButton2 == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so the buttons above are found whether or not
      // they sit inside this group.
      id = DrawableIds.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = DrawableIds.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = DrawableIds.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = DrawableIds.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = DrawableIds.text4;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = DrawableIds.text5;
      TextView text5 = rootView.findViewById(id);
      if (text5 == null) {
        break missingId;
      }

      id = DrawableIds.text6;
      TextView text6 = rootView.findViewById(id);
      if (text6 == null) {
        break missingId;
      }

      // parentLayout fills both the root and rootLayout parameters.
      return new MediaType(parentLayout, contentLayout, parentLayout, guideline, image1, image2, image3, text1, image4, animation, scrollView, radioButton1, radioButton2, radioGroup, recyclerView, text2, text3, text4, text5, text6);
    }
    // getResourceName gives the package:type/entry form for the id that failed, which is appended
    // to the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
