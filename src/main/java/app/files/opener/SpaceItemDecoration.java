/*
 * Spaces the cells of a grid RecyclerView: each item's column sets its left and right insets so
 * neighbouring columns share horizontalSpacing, and rows after the first get verticalSpacing on
 * top.
 */
package app.files.opener;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int horizontalSpacing;
    public final int verticalSpacing;
    public final boolean includeEdge;

    /**
     * The argument order is vertical spacing before horizontal spacing.
     */
    public SpaceItemDecoration(int spanCount, int verticalSpacing, int horizontalSpacing) {
        this(spanCount, verticalSpacing, horizontalSpacing, false);
    }

    public SpaceItemDecoration(int spanCount, int verticalSpacing, int horizontalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        int column = position % spanCount;

        // Example with spanCount 3 and spacing 30: columns get left/right 0/20, 10/10 and 20/0, so
        // each gap between neighbours adds up to 30 and the outer edges get none. Division rounds
        // down; spanCount must not be zero.
        outRect.left = column * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        // With includeEdge false, the first row (position below spanCount) gets no top inset.
        if (includeEdge || position >= spanCount) {
            outRect.top = verticalSpacing; // item top
        }
    }
}
