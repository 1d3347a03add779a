/*
 * Callback that receives an ImageView and two float values.
 */
package app.gesture;

import android.widget.ImageView;

public interface ImageDragListener
{
    void onImageDrag(ImageView imageView, float f, float f1);
}
