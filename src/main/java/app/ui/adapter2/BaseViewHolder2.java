/*
 * Base holder for rows that show a CleanItem: bind does nothing here and subclasses override it,
 * reporting taps through ItemActionListener.
 */
package app.ui.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.clean.result.CleanItem;

public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {
    public interface ItemActionListener {
        void onItemClick(CleanItem cleanItem);

        void onSelectionChanged(CleanItem cleanItem);
    }

    public BaseViewHolder2(View view) {
        super(view);
    }

    public void bind(CleanItem cleanItem) {
    }
}
