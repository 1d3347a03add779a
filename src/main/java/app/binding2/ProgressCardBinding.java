/*
 * Binds the progress card layout to typed references of its views, following the same
 * inflate-then-bind path as the animation card binding. bind requires seven children, checked in
 * the order icon, image, extra image, progress bar, title, subtitle and caption. It fails with a
 * NullPointerException naming the first id it cannot find. Only when all seven are found does it
 * yield a binding whose public fields and getRoot give direct access to the views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;

import app.storage3.ViewIds;
import app.storage3.ViewResIds;

public final class ProgressCardBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final ImageView icon;

   public final ImageView image;

   public final ProgressBar progress;

   public final TextView subtitleText;

   public final TextView title;

   /**
    * The argument order differs from the lookup order: subtitle comes before title here, so bind
    * passes the two swapped relative to how it finds them.
    */
   public ProgressCardBinding(ConstraintLayout rootView, ImageView icon,
         ImageView image, ImageView extraImage, ProgressBar progress,
         TextView subtitleText, TextView title, TextView caption) {
      this.rootView = rootView;
      this.icon = icon;
      this.image = image;
      this.progress = progress;
      this.subtitleText = subtitleText;
      this.title = title;
   }

   /**
    * The root itself is not looked up by id but cast to ConstraintLayout. Title is sought before
    * subtitle, so if both are missing the message names ID_PC_TITLE.
    */
   public static ProgressCardBinding bind(View view) {
      int id = ViewIds.ID_PC_ICON;
      ImageView icon = (ImageView) view.findViewById(id);
      if (icon != null) {
         id = ViewIds.ID_PC_IMAGE;
         ImageView image = (ImageView) view.findViewById(id);
         if (image != null) {
            id = ViewIds.ID_PC_EXTRA_IMAGE;
            ImageView extraImage = (ImageView) view.findViewById(id);
            if (extraImage != null) {
               id = ViewIds.ID_PC_PROGRESS;
               ProgressBar progress = (ProgressBar) view.findViewById(id);
               if (progress != null) {
                  id = ViewIds.ID_PC_TITLE;
                  TextView title = (TextView) view.findViewById(id);
                  if (title != null) {
                     id = ViewIds.ID_PC_SUBTITLE;
                     TextView subtitle = (TextView) view.findViewById(id);
                     if (subtitle != null) {
                        // The caption uses the shared ID_CAPTION, the same id the animation and
                        // text cards look up, rather than a progress-card id.
                        id = ViewIds.ID_CAPTION;
                        TextView caption = (TextView) view.findViewById(id);
                        if (caption != null) {
                           return new ProgressCardBinding((ConstraintLayout) view, icon, image, extraImage, progress, subtitle, title, caption);
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a required view is missing from the layout
      String resourceName = view.getResources().getResourceName(id);
      // The message ends with the full resource name of whichever id held the last failed lookup.
      throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
   }

   public static ProgressCardBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * When attachToParent is true, parent must not be null; inflating with attachToRoot false keeps
    * the returned view as the layout root that bind expects.
    */
   public static ProgressCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(ViewResIds.progressCardLayout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
