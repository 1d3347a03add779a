/*
 * Binds a list of junk entries to RecyclerView rows, each showing an icon, a title picked from the
 * entry's priority, a size line and a tappable action view. onCreateViewHolder inflates the row
 * binding and wraps it in EntryViewHolder, which keeps the four views. onBindViewHolder fills
 * those views for one position and collapses rows whose entry has nothing to show. Tapping the
 * action view sends the entry's key and the row's current title text, with the adapter's context,
 * to AboutActivity2's companion start method.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import defPackage.AboutActivity2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import com.bumptech.glide.Glide;

import app.binding.ConstraintItemBinding;
import app.files.opener.FileSizeKt;
import app.common.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class EntryAdapter extends RecyclerView.Adapter<EntryAdapter.EntryViewHolder> {
    public final Context context;
    public final List<JunkItem> items;

    public EntryAdapter(Context context, List<? extends JunkItem> items) {
        this.context = context;
        // The caller's list is stored by reference with an unchecked cast, so later changes to
        // that same list are what the adapter counts and binds.
        this.items = (List<JunkItem>) items;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public EntryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ConstraintItemBinding binding = ConstraintItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new EntryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(EntryViewHolder entryViewHolder, int i) {
        // Binding is skipped for an empty list. Otherwise position i is used directly, relying on
        // RecyclerView passing only positions below getItemCount.
        if (!this.items.isEmpty()) {
            JunkItem junkItem = this.items.get(i);
            ArrayList<CleanItem> childList = junkItem.items;
            // Entries without children or without any size are collapsed
            if (childList == null || childList.isEmpty() || junkItem.size == 0) {
                // 8 is View.GONE, and the height of 0 with MATCH_PARENT width makes the row take
                // no space. Both steps are needed because a reused holder may still carry a
                // visible, sized layout from an earlier entry.
                entryViewHolder.itemView.setVisibility(8);
                entryViewHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(-1, 0));
            } else {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and 0 is View.VISIBLE. These undo
                // any collapse left on a reused holder.
                entryViewHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                entryViewHolder.itemView.setVisibility(0);
                ArrayList<CleanItem> children = junkItem.items;
                Intrinsics.checkNotNull(children);
                // The icon path comes from the first child's own first child and is loaded through
                // Glide. If that nested list is null or empty, the icon view is left as it was.
                ArrayList<CleanItem> subItems = children.get(0).children;
                if (subItems != null && subItems.size() > 0) {
                    Glide.with(entryViewHolder.getIconView()).load(subItems.get(0).path).into(entryViewHolder.getIconView());
                }
            }
            // Title and size are set for collapsed rows too. The title text is chosen by comparing
            // priority with 1036 and then 1037, with a third branch for any other value.
            int priority = junkItem.priority;
            entryViewHolder.getTitleView().setText(StringDecoder.decode(priority != 1036 ? priority != 1037 ? "" : "" : ""));
            TextView sizeView = entryViewHolder.getSizeView();
            Object[] objArr = new Object[0];
            // The size line joins a decoded prefix with splitSize's text for junkItem.size. It
            // then goes through String.format with an empty argument array, so the joined text is
            // treated as a format pattern.
            String pattern = Intrinsics.stringPlus(StringDecoder.decode(""), FileSizeKt.splitSize(junkItem.size));
            String format = String.format(pattern, Arrays.copyOf(objArr, objArr.length));
            sizeView.setText(format);
            // The lambda captures this row's junkItem and holder. The title is read only at click
            // time, so whatever text the title view holds then is what gets passed.
            entryViewHolder.getActionView().setOnClickListener(v -> onItemClick(this, junkItem, entryViewHolder, v));
        }
    }

    /**
     * Takes the entry's key as the category and the text currently shown in the row's title view,
     * and hands both with the adapter's context to AboutActivity2.Companion.start.
     */
    public static final void onItemClick(EntryAdapter entryAdapter, JunkItem junkItem, EntryViewHolder entryViewHolder, View view) {
        AboutActivity2.Companion companion = AboutActivity2.Companion;
        Context context = entryAdapter.getContext();
        String category = junkItem.key;
        companion.start(context, category, entryViewHolder.getTitleView().getText().toString());
    }

    /**
     * Keeps the row's views, taken once from the binding. The binding's subtitle serves as the
     * size line and its caption as the clickable action.
     */
    public final class EntryViewHolder extends RecyclerView.ViewHolder {
        public final TextView actionView;
        public final ImageView iconView;
        public final TextView sizeView;
        public final TextView titleView;

        public EntryViewHolder(ConstraintItemBinding binding) {
            super(binding.getRoot());

            ImageView icon = binding.icon;
            this.iconView = icon;
            TextView title = binding.title;
            this.titleView = title;
            TextView size = binding.subtitle;
            this.sizeView = size;
            TextView action = binding.caption;
            this.actionView = action;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public final ImageView getIconView() {
            return this.iconView;
        }

        public final TextView getSizeView() {
            return this.sizeView;
        }

        public final TextView getActionView() {
            return this.actionView;
        }
    }
}
