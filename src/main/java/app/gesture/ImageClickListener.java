/*
 * Callback that receives an ImageView.
 */
package app.gesture;

import android.widget.ImageView;

public interface ImageClickListener
{
    void onImageClick(ImageView imageView);
}
