package app.core.main.cleanup.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;

import app.clean.result.CleanItem;
import app.ui.tabs.util.SizeDateFormatter;

/**
 * Row of a download / big-file tab (written: the tabs register it with their adapter, the tree lacks
 * it): the file's name, size and path with a check box that adds it to or drops it from the tab's
 * selection; a tap on the row opens the file's own page.
 */
public abstract class LoadCallback extends ItemViewBinder<CleanItem, LoadCallback.Holder> {
    public final ArrayList<CleanItem> selected;
    public final int kind;

    public LoadCallback(ArrayList<CleanItem> selected, int kind) {
        this.selected = selected;
        this.kind = kind;
    }

    /** A row was tapped; {@code checked} tells whether the file is selected. */
    public abstract void onItemChecked(CleanItem item, boolean checked);

    /** A file was added to the selection; the text is the selection's size. */
    public abstract void onSuccess(String selectedSize);

    /** A file was dropped from the selection; the text is the selection's size. */
    public abstract void onError(String selectedSize);

    public final ArrayList<CleanItem> getSelectedCount() {
        return selected;
    }

    public final String selectedSize() {
        long size = 0;
        for (CleanItem item : selected) {
            size += item.getSize();
        }
        return SizeDateFormatter.formatSize(size);
    }

    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(com.selmelor.bjgjercts.R.layout.file_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, CleanItem item) {
        holder.name.setText(item.getTitle());
        holder.path.setText(item.getPath());
        holder.size.setText(SizeDateFormatter.formatSize(item.getSize()));
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(selected.contains(item));
        holder.checkBox.setOnCheckedChangeListener((box, checked) -> {
            if (checked) {
                if (!selected.contains(item)) selected.add(item);
                onSuccess(selectedSize());
            } else {
                selected.remove(item);
                onError(selectedSize());
            }
        });
        holder.itemView.setOnClickListener(v -> onItemChecked(item, selected.contains(item)));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView path;
        public final TextView size;
        public final CheckBox checkBox;

        public Holder(View view) {
            super(view);
            name = view.findViewById(com.selmelor.bjgjercts.R.id.name);
            path = view.findViewById(com.selmelor.bjgjercts.R.id.path);
            size = view.findViewById(com.selmelor.bjgjercts.R.id.size);
            checkBox = view.findViewById(com.selmelor.bjgjercts.R.id.checkbox);
        }
    }
}
