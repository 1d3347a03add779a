package app.ui.itemholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.clean.result.FileItem;

public abstract class BaseItemViewHolder extends RecyclerView.ViewHolder {
    public BaseItemViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(FileItem item) {
        // Default implementation
    }

    public interface ItemListener {
        void onSelectionChanged(FileItem item);
        void onItemClick(FileItem item);
    }
}
