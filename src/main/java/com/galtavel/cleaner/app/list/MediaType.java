/*
 * A list adapter for CleanItem rows that shows each item's icon, name, date, path and size, and
 * tracks checked items in a shared selected list. The mode fixed at construction chooses how the
 * icon is drawn. Modes 0 and 1 load the item's path with Glide, and mode 1 also shows the badge.
 * Mode 2 uses a default icon, mode 3 picks an icon from the file-name suffix, and mode 4 uses a
 * folder icon. Checkbox clicks update selected, recompute the total and report it through
 * onSelected or onUnselected. Row clicks only pass the checkbox's current state to onItemChecked.
 */
package com.galtavel.cleaner.app.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import app.clean.result.CleanItem;

import app.common.StringDecoder;
import app.attribution.shim.IdResources;
import app.attribution.shim.ImageIds;
import app.attribution.shim.LayoutIds;
import app.ui.filter.FilterItemViewHolder;
import app.ui.filter.FilterLayoutAdapter;
import app.ui.tabs.util.SizeDateFormatter;

public abstract class MediaType extends FilterLayoutAdapter<CleanItem> {
    /**
     * Holds the caller's list reference as passed, so adds and removes made here are seen by
     * whoever owns that list.
     */
    public final ArrayList<CleanItem> selected;
    /**
     * Only values 0 to 4 are handled in onBind; any other value leaves the icon and badge as the
     * recycled view last had them.
     */
    public final int mode;
    /**
     * Rebuilt from zero on every computeTotal call, so it is only current right after that call.
     */
    public long totalSize;

    public MediaType(ArrayList<CleanItem> arrayList, int mode) {
        super(IdResources.itemLayout);
        Intrinsics.checkNotNullParameter(arrayList, StringDecoder.decode(""));
        this.selected = arrayList;
        this.mode = mode;
    }

    public abstract void onItemChecked(CleanItem item, boolean checked);

    public abstract void onSelected(String total);

    public abstract void onUnselected(String total);

    /**
     * Sums the sizes of selected items that have a non-null name and skips unnamed ones. For
     * example, named items of 1000 and 2500 bytes plus an unnamed one of 400 give 3500, which is
     * then formatted.
     */
    public final String computeTotal() {
        this.totalSize = 0L;
        for (CleanItem cleanItem : this.selected) {
            if (cleanItem.getName() != null) {
                this.totalSize += cleanItem.getSize();
            }
        }
        String formatSize = SizeDateFormatter.formatSize(this.totalSize);
        Intrinsics.checkNotNullExpressionValue(formatSize, StringDecoder.decode(""));
        return formatSize;
    }


    @Override
    public void onBind(FilterItemViewHolder<CleanItem> filterItemViewHolder, CleanItem cleanItem) {

        Intrinsics.checkNotNullParameter(filterItemViewHolder, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(cleanItem, StringDecoder.decode(""));
        ImageView imageView = (ImageView) filterItemViewHolder.requireView(ImageIds.icon);
        TextView textView = (TextView) filterItemViewHolder.requireView(ImageIds.title);
        TextView textView2 = (TextView) filterItemViewHolder.requireView(ImageIds.date);
        TextView textView3 = (TextView) filterItemViewHolder.requireView(ImageIds.subtitle);
        TextView textView4 = (TextView) filterItemViewHolder.requireView(ImageIds.sizeText);
        CheckBox checkBox = (CheckBox) filterItemViewHolder.requireView(ImageIds.checkBox);
        ImageView imageView2 = (ImageView) filterItemViewHolder.requireView(ImageIds.badge);
        // Each mode sets the badge visibility itself (8 is View.GONE, 0 is View.VISIBLE), because
        // recycled rows keep the previous row's state.
        if (getMode() == 0) {
            imageView2.setVisibility(8);
            com.bumptech.glide.Glide.with(filterItemViewHolder.getContext()).load(cleanItem.getPath()).into(imageView);
        } else if (getMode() == 1) {
            imageView2.setVisibility(0);
            com.bumptech.glide.Glide.with(filterItemViewHolder.getContext()).load(cleanItem.getPath()).into(imageView);
        } else if (getMode() == 2) {
            imageView2.setVisibility(8);
            imageView.setImageResource(LayoutIds.iconDefault);
        } else if (getMode() == 3) {
            imageView2.setVisibility(8);
            String name = cleanItem.getName();
            // A null name sets no icon at all in this mode.
            if (name != null) {
                // suffixStart is one past the last separator found when searching backwards from
                // the end. If there is no separator, lastIndexOf returns -1, so suffixStart is 0
                // and the whole name is compared. For a 10-character name with the separator at
                // index 6, suffixStart is 7 and the suffix is characters 7 to 9.
                int suffixStart = StringsKt.lastIndexOf(name, StringDecoder.decode(""), StringsKt.getLastIndex(name), false) + 1;

                int length = name.length();
                String substring = name.substring(suffixStart, length);
                Intrinsics.checkNotNullExpressionValue(substring, StringDecoder.decode(""));
                // The first two comparisons both lead to firstTypeIcon, and the later ones pick
                // the second to sixth icons. A suffix matching none of them leaves the icon
                // unchanged.
                if (!Intrinsics.areEqual(substring, StringDecoder.decode(""))) {
                    String substring2 = name.substring(suffixStart, length);
                    Intrinsics.checkNotNullExpressionValue(substring2, StringDecoder.decode(""));
                    if (!Intrinsics.areEqual(substring2, StringDecoder.decode(""))) {
                        String substring3 = name.substring(suffixStart, length);
                        Intrinsics.checkNotNullExpressionValue(substring3, StringDecoder.decode(""));
                        if (Intrinsics.areEqual(substring3, StringDecoder.decode(""))) {
                            imageView.setImageResource(LayoutIds.secondTypeIcon);
                        } else {
                            String substring4 = name.substring(suffixStart, length);
                            Intrinsics.checkNotNullExpressionValue(substring4, StringDecoder.decode(""));
                            if (Intrinsics.areEqual(substring4, StringDecoder.decode(""))) {
                                imageView.setImageResource(LayoutIds.thirdTypeIcon);
                            } else {
                                String substring5 = name.substring(suffixStart, length);
                                Intrinsics.checkNotNullExpressionValue(substring5, StringDecoder.decode(""));
                                if (Intrinsics.areEqual(substring5, StringDecoder.decode(""))) {
                                    imageView.setImageResource(LayoutIds.fourthTypeIcon);
                                } else {
                                    String substring6 = name.substring(suffixStart, length);
                                    Intrinsics.checkNotNullExpressionValue(substring6, StringDecoder.decode(""));
                                    if (Intrinsics.areEqual(substring6, StringDecoder.decode(""))) {
                                        imageView.setImageResource(LayoutIds.fifthTypeIcon);
                                    } else {
                                        String substring7 = name.substring(suffixStart, length);
                                        Intrinsics.checkNotNullExpressionValue(substring7, StringDecoder.decode(""));
                                        if (Intrinsics.areEqual(substring7, StringDecoder.decode(""))) {
                                            imageView.setImageResource(LayoutIds.sixthTypeIcon);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        imageView.setImageResource(LayoutIds.firstTypeIcon);
                    }
                } else {
                    imageView.setImageResource(LayoutIds.firstTypeIcon);
                }
            }
        } else if (getMode() == 4) {
            imageView2.setVisibility(8);
            imageView.setImageResource(LayoutIds.iconFolder);
        }
        textView.setText(cleanItem.getName());
        // A new formatter is built on each bind, and the date is passed as a Long, which
        // SimpleDateFormat treats as epoch milliseconds.
        textView2.setText(new SimpleDateFormat(StringDecoder.decode("")).format(Long.valueOf(cleanItem.getDate())));
        textView3.setText(cleanItem.getPath());
        // A linear scan using equals, so the checkbox shows whether an equal item is in selected,
        // not whether it is the same instance.
        Iterator<CleanItem> it = getSelected().iterator();
        CleanItem match = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            CleanItem next = it.next();
            if (Intrinsics.areEqual(next, cleanItem)) {
                match = next;
                break;
            }
        }
        checkBox.setChecked(match != null);
        textView4.setText(SizeDateFormatter.formatSize(cleanItem.getSize()));
    }

    public final int getMode() {
        return this.mode;
    }

    /**
     * Listeners are attached once per holder and read the holder's current item at click time, so
     * a recycled holder reports the item it is showing now.
     */
    @Override
    public void onHolderCreated(FilterItemViewHolder<CleanItem> holder) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        super.onHolderCreated(holder);
        ((CheckBox) holder.requireView(ImageIds.checkBox)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MediaType.onCheckBoxClick(holder, MediaType.this, view);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MediaType.onRowClick(holder, MediaType.this, view);
            }
        });
    }

    /**
     * Reports the checkbox state without toggling it or changing selected; the row click only
     * forwards that state to the subclass.
     */
    public static final void onRowClick(FilterItemViewHolder binding, MediaType adapter, View it) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(adapter, StringDecoder.decode(""));
        CleanItem item = (CleanItem) binding.getItem();
        if (item != null) {
            // The checkbox is read at click time, so the flag passed on is whatever the box
            // currently shows.
            adapter.onItemChecked(item, ((CheckBox) binding.requireView(ImageIds.checkBox)).isChecked());
        }
    }

    /**
     * The checkbox has already toggled itself when its click listener runs, so isChecked is the
     * new state: unchecked removes the item, checked adds it.
     */
    public static final void onCheckBoxClick(FilterItemViewHolder binding, MediaType adapter, View it) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(adapter, StringDecoder.decode(""));
        CleanItem item = (CleanItem) binding.getItem();
        if (item != null) {
            boolean isChecked = ((CheckBox) binding.requireView(ImageIds.checkBox)).isChecked();
            if (!isChecked) {
                // remove relies on equals and takes out only the first matching element.
                adapter.getSelected().remove(item);
                adapter.onUnselected(adapter.computeTotal());
                ((CheckBox) binding.requireView(ImageIds.checkBox)).setChecked(false);
            } else {
                // The item is appended without a membership check, and the total is recomputed
                // from the whole list afterwards.
                adapter.getSelected().add(item);
                adapter.onSelected(adapter.computeTotal());
                ((CheckBox) binding.requireView(ImageIds.checkBox)).setChecked(true);
            }
        }
    }

    /**
     * Returns the live list, not a copy, so callers and this adapter share the same selection.
     */
    public final ArrayList<CleanItem> getSelected() {
        return this.selected;
    }
}
