/*
 * Binds the text card layout, whose root must be a ConstraintLayout, to typed references of its
 * icon and text views. inflate creates the layout and passes the root to bind, which requires six
 * children in a fixed order. bind throws a NullPointerException naming the first missing resource,
 * so a binding exists only when all six are present.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;

import app.storage3.ViewIds;
import app.storage3.ViewResIds;

public final class TextCardBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final ImageView icon;

   public final TextView text;

   /**
    * The parameter order matches bind's lookup order, and every view arrives already checked
    * non-null.
    */
   public TextCardBinding(ConstraintLayout rootView, ImageView icon,
         ImageView image, TextView text, TextView extraText,
         LinearLayout container, TextView caption) {
      this.rootView = rootView;
      this.icon = icon;
      this.text = text;
   }

   public static TextCardBinding bind(View view) {
      // The icon is found through the shared ID_ICON, the same id the animation card uses, while
      // the remaining children use text-card ids.
      int id = ViewIds.ID_ICON;
      ImageView icon = (ImageView) view.findViewById(id);
      if (icon != null) {
         id = ViewIds.ID_TC_IMAGE;
         ImageView image = (ImageView) view.findViewById(id);
         if (image != null) {
            id = ViewIds.ID_TC_TEXT;
            TextView text = (TextView) view.findViewById(id);
            if (text != null) {
               id = ViewIds.ID_TC_EXTRA_TEXT;
               TextView extraText = (TextView) view.findViewById(id);
               if (extraText != null) {
                  id = ViewIds.ID_TC_CONTAINER;
                  LinearLayout container = (LinearLayout) view.findViewById(id);
                  if (container != null) {
                     id = ViewIds.ID_CAPTION;
                     TextView caption = (TextView) view.findViewById(id);
                     if (caption != null) {
                        return new TextCardBinding((ConstraintLayout) view, icon, image, text, extraText, container, caption);
                     }
                  }
               }
            }
         }
      }

      // Reached only when a required view is missing from the layout
      String resourceName = view.getResources().getResourceName(id);
      // id still holds the last id tried, so the resource name in the message identifies exactly
      // the view that was missing.
      throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
   }

   public static TextCardBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * parent may be null only when attachToParent is false. The root is inflated unattached and
    * added by addView, so bind always receives the layout root.
    */
   public static TextCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(ViewResIds.textCardLayout, parent, false);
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
