/*
 * Binds an inflated card layout whose root is a ConstraintLayout to typed references of its child
 * views. The inflate overloads create the layout from a layout resource, optionally add it to a
 * parent, and then hand the root to bind. bind looks up each child by id in a fixed order and
 * builds the binding only when every one is found. Callers then read the public view fields or
 * getRoot, while a missing child ends in a NullPointerException naming its resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.common.StringDecoder;

import app.storage3.ViewIds;
import app.storage3.ViewResIds;

public final class AnimationCardBinding implements ViewBinding {
   /**
    * The view passed to bind, cast to ConstraintLayout; getRoot returns this exact instance.
    */
   public final ConstraintLayout rootView;

   public final ImageView badge;

   public final TextView label;

   public final LottieAnimationView animation;

   public final ImageView icon;

   public final ImageView image;

   /**
    * Called by bind with every view already checked non-null, so the public fields never hold
    * null.
    */
   public AnimationCardBinding(ConstraintLayout rootView,
         ConstraintLayout formatted, LinearLayout container, ImageView icon,
         ImageView image, LinearLayout footer, LottieAnimationView animation,
         ProgressBar progress, ImageView badge, TextView hint,
         TextView label, TextView caption) {
      this.rootView = rootView;
      this.badge = badge;
      this.label = label;
      this.animation = animation;
      this.icon = icon;
      this.image = image;
   }

   /**
    * Looks up eleven children in a fixed order, each lookup nested under the previous one's
    * success, so the first missing view stops the search. Because id is reassigned before every
    * lookup, it still holds the failing id when the chain breaks. For example, if content,
    * container and icon exist but image is absent, id is ID_IMAGE and the exception names that
    * resource. The root is cast to ConstraintLayout, so any other root type throws
    * ClassCastException instead.
    */
   public static AnimationCardBinding bind(View view) {
      int id = ViewIds.ID_CONTENT;
      ConstraintLayout content = (ConstraintLayout) view.findViewById(id);
      if (content != null) {
         id = ViewIds.ID_CONTAINER;
         LinearLayout container = (LinearLayout) view.findViewById(id);
         if (container != null) {
            id = ViewIds.ID_ICON;
            ImageView icon = (ImageView) view.findViewById(id);
            if (icon != null) {
               id = ViewIds.ID_IMAGE;
               ImageView image = (ImageView) view.findViewById(id);
               if (image != null) {
                  id = ViewIds.ID_FOOTER;
                  LinearLayout footer = (LinearLayout) view.findViewById(id);
                  if (footer != null) {
                     id = ViewIds.ID_ANIMATION;
                     LottieAnimationView animation = (LottieAnimationView) view.findViewById(id);
                     if (animation != null) {
                        id = ViewIds.ID_PROGRESS;
                        ProgressBar progress = (ProgressBar) view.findViewById(id);
                        if (progress != null) {
                           id = ViewIds.ID_BADGE;
                           ImageView badge = (ImageView) view.findViewById(id);
                           if (badge != null) {
                              id = ViewIds.ID_HINT;
                              TextView hint = (TextView) view.findViewById(id);
                              if (hint != null) {
                                 id = ViewIds.ID_LABEL;
                                 TextView label = (TextView) view.findViewById(id);
                                 if (label != null) {
                                    id = ViewIds.ID_CAPTION;
                                    TextView caption = (TextView) view.findViewById(id);
                                    if (caption != null) {
                                       return new AnimationCardBinding((ConstraintLayout) view, content, container, icon, image, footer, animation, progress, badge, hint, label, caption);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a required view is missing from the layout
      String resourceName = view.getResources().getResourceName(id);
      // getResourceName turns the failing id into its full resource name, which is appended to the
      // decoded prefix to form the exception message.
      throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
   }

   public static AnimationCardBinding inflate(LayoutInflater inflater) {
      // With no parent, the inflated root gets no parent-derived layout params and is not attached
      // anywhere.
      return inflate(inflater, null, false);
   }

   /**
    * parent must be non-null whenever attachToParent is true, because addView is called on it.
    */
   public static AnimationCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is passed as false so the inflater returns the layout's own root rather than
      // the parent, while still using parent, when given, to build layout params; attaching is
      // then done separately by addView.
      View root = inflater.inflate(ViewResIds.animationCardLayout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // bind runs after any attach, so a missing child throws only once the root is already in the
      // parent.
      return bind(root);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
