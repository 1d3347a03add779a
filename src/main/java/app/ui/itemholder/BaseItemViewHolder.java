/*
 * Provides the RecyclerView holder base, whose bind does nothing unless a subclass overrides it,
 * and the listener contract for reporting selection changes and clicks on a CleanItem.
 */
package app.ui.itemholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.clean.result.CleanItem;

public abstract class BaseItemViewHolder extends RecyclerView.ViewHolder {
    public BaseItemViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(CleanItem item) {
        // Default implementation
    }

    public interface ItemListener {
        void onSelectionChanged(CleanItem item);
        void onItemClick(CleanItem item);
    }
}
