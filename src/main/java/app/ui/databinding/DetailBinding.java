/*
 * Gives typed access to the views of one inflated detail layout so callers avoid repeated lookups.
 * The inflate overloads inflate the layout resource, optionally add it to a parent, then pass the
 * root to bind. bind looks up twelve child views by id in a fixed order and returns a new
 * instance, or throws a NullPointerException naming the first id it could not find. The root must
 * be a ConstraintLayout, because bind casts it.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import defPackage.VideoPlayerView;

import app.common.StringDecoder;
import app.attribution.shim.IdResources;
import app.core.core.ui.ViewIds;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so that generic code can reach the inflated layout through getRoot
 * without knowing the concrete binding type.
 */
public final class DetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final VideoPlayerView videoView;

  /**
   * Arguments are matched by position, and bind passes them in its own lookup order; since most
   * share a type, reordering either list moves views into different fields without a compile
   * error.
   */
  public DetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull CheckBox checkBox, @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull ImageView button, @NonNull VideoPlayerView videoView, @NonNull TextView lineNumber,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull TextView label4, @NonNull TextView label5) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.videoView = videoView;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
  }

  /**
   * Returns the same view object that bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's root layout_ attributes cannot be turned into layout
   * params and the view stays unattached.
   */
  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root itself
    // rather than the parent. The parent is still used to build the root's layout params.
    View root = inflater.inflate(IdResources.checkBox, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A null lookup exits this labelled block with break, leaving id set to the id that failed.
    // For example, if the checkbox is found but ViewIds.imageView1 is not, id equals
    // ViewIds.imageView1 on exit and later checks are skipped.
    missingId: {
      id = ViewIds.detailContent;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.imageView1;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.detailImage;
      ImageView detailImage = rootView.findViewById(id);
      if (detailImage == null) {
        break missingId;
      }

      id = ViewIds.small;
      ImageView small = rootView.findViewById(id);
      if (small == null) {
        break missingId;
      }

      id = ViewIds.videoView;
      VideoPlayerView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = ViewIds.lineNumber;
      TextView lineNumber = rootView.findViewById(id);
      if (lineNumber == null) {
        break missingId;
      }

      id = ViewIds.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = ViewIds.label1;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = ViewIds.label2;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = ViewIds.label3;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = ViewIds.label4;
      TextView text5 = rootView.findViewById(id);
      if (text5 == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups succeeded. The cast throws
      // ClassCastException if the given root is not a ConstraintLayout.
      return new DetailBinding((ConstraintLayout) rootView, content, checkBox, imageView,
          detailImage, small, videoView, lineNumber, text1, text2, text3, text4, text5);
    }
    // getResourceName turns the numeric id into its resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix is joined with the resource name, so the message identifies exactly which
    // view the layout lacks.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
