package trade.cleanup.matrices.documentcleaning.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list layout of the document screen. The list is replaced while a scan or a delete is
 * still settling, so a layout pass that finds the adapter and the recycled views out of step is
 * skipped instead of ending the screen; the next pass lays the list out again.
 */
public final class StableLinearLayoutManager extends LinearLayoutManager {
    public StableLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // inconsistent adapter state during a list swap: the next layout pass redraws it
        }
    }
}
