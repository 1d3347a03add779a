/*
 * Adds spacing around RecyclerView grid cells: 1.5 dp above and below each item, and a 3 dp gap
 * divided between left and right offsets by column, so every cell gives up the same total width.
 */
package app.util.model.misc;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final Context context;

    public GridSpacingItemDecoration(Context context) {
        this.context = context;
    }

    /**
     * Rounds to the nearest pixel: at density 2.0, 3 dp is 6.5 px, stored as 6, and 1.5 dp becomes
     * 3.
     */
    public static int dpToPx(Context ctx, float dp) {
        return (int) ((dp * ctx.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Returns -1 for any layout manager that is not a grid or staggered grid.
     */
    public final int getSpanCount(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return layoutManager instanceof StaggeredGridLayoutManager ? ((StaggeredGridLayoutManager) layoutManager).getSpanCount() : -1;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        int viewAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int spanCount = getSpanCount(recyclerView);
        int spacing = dpToPx(this.context, 3.0f);
        // Columns are counted from 1, taken from the adapter position modulo the span count.
        int column = (viewAdapterPosition % spanCount) + 1;
        rect.top = dpToPx(this.context, 1.5f);
        rect.bottom = dpToPx(this.context, 1.5f);
        // With 3 spans and 6 px spacing, columns 1, 2 and 3 get left 0, 2, 4 and right 4, 2, 0, so
        // each cell loses 4 px in total.
        rect.left = (int) (((((float) spacing) * 1.0f) * ((float) (column - 1))) / ((float) spanCount) + 0.5d);
        rect.right = (int) (((((float) spacing) * 1.0f) * ((float) (spanCount - column))) / ((float) spanCount) + 0.5d);
    }
}
