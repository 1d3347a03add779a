/*
 * Spaces out the rows of a vertical RecyclerView and paints the gaps. getItemOffsets reserves
 * height pixels under each row, and onDraw fills that same strip with the paint's colour. Both use
 * the same last-row test, so the reserved space and the drawn line always match. Callers outside
 * the package get instances through Builder, because the constructor is package-private.
 */
package lib.divider.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a line of the given height and colour below every item of a vertical list but the last.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final Paint paint = new Paint();

    DividerDecoration(int height, int color) {
        this.height = height;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter no row counts as last, so every row gets the gap.
        boolean last = adapter != null && position == adapter.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : height);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (adapter != null && position == adapter.getItemCount() - 1) {
                continue;
            }
            // The strip starts at the child's bottom edge and ignores any translation. With height
            // 2 and a bottom of 100, it covers y 100 to 102 between the paddings.
            int top = child.getBottom();
            canvas.drawRect(left, top, right, top + height, paint);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * The line defaults to one pixel. A colour that is never set stays 0, which Android draws
         * as fully transparent.
         */
        private int height = 1;
        private int color;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDividerHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(height, color);
        }
    }
}
