package defPackage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Preview picture of a file in the duplicate lists (frame_item, linear_item, media_item, article_layout). */
public class ThumbnailView extends AppCompatImageView {
    public ThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
