/*
 * Fills one list row from a CleanItem and wires its two click targets. bindItem writes the
 * position, name, date and check state into the row's views and picks a thumbnail from the name of
 * the item's first child. A tap on the check image toggles the item's checked flag and selected
 * size, then notifies the optional Listener2. A tap on the row layout opens a screen through
 * EventReporter, chosen by which ScriptDetector group that first child's name falls into.
 */
package com.app.cleaner.ui.itemholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import defPackage.ThumbnailView;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.clean.result.CleanItem;

import app.common.StringDecoder;
import app.privacy.services.EventReporter;
import com.app.cleaner.ui.R;
import app.util.file.DateFormatter;
import app.filesize.ScriptDetector;
import app.ui.itemholder.BaseItemViewHolder;

public final class Strings2 extends BaseItemViewHolder {

    public final Listener2 cachedInfo;

    /**
     * listener may be null; the click handler checks for that before calling it, so the holder
     * works without one.
     */
    public Strings2(View itemView, Listener2 listener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, StringDecoder.decode(""));
        this.cachedInfo = listener;
    }

    public final Listener2 getListener() {
        return cachedInfo;
    }

    /**
     * Every view is looked up again on each call, so the row layout must contain all eight IDs;
     * position is captured by the listeners, so a row that moves must be bound again for the
     * position-0 behaviour to follow it.
     */
    public final void bindItem(CleanItem item, int position) {
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));

        final Strings2 holder = this;
        super.bind(item);

        TextView countText = itemView.findViewById(R.id.countText);
        TextView nameText = itemView.findViewById(R.id.nameText);
        TextView infoText = itemView.findViewById(R.id.infoText);
        TextView dateText = itemView.findViewById(R.id.dateText);
        TextView selectAllText = itemView.findViewById(R.id.selectAllText);
        ImageView checkBox = itemView.findViewById(R.id.checkBox);
        ThumbnailView thumbnail = itemView.findViewById(R.id.thumbnail);
        LinearLayout layout = itemView.findViewById(R.id.itemLayout);

        // Position 0 gets the selected background and a visible select-all label; every other row
        // gets the default background and a hidden label.
        countText.setText(String.valueOf(position));
        countText.setBackgroundResource(position == 0 ? R.drawable.selected_background : R.drawable.default_background);
        nameText.setText(item.getName());
        dateText.setText(DateFormatter.instance.formatDate(item.getDate()));
        selectAllText.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        checkBox.setSelected(item.isChecked());

        // The check image's selected state acts as the checkbox: it is flipped first and then
        // copied into the item, so the item ends with the state now shown.
        checkBox.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            item.setChecked(v.isSelected());
            if (position == 0 && v.isSelected()) {
                selectAllText.setText(holder.itemView.getContext().getString(R.string.selectAll));
                selectAllText.setSelected(true);
            } else {
                selectAllText.setSelected(false);
            }
            // Selected size is the item's full size when checked and 0 when unchecked, for example
            // 2048 or 0 for a 2048-byte item; the listener is called only after this update.
            item.setSelectedSize(v.isSelected() ? item.getSize() : 0L);
            Listener2 listener2 = holder.getListener();
            if (listener2 != null) {
                listener2.onItemSelected(item);
            }
        });

        // With no children list, an empty list or a null name on the first child, the key string
        // stays empty, and that empty value is what ScriptDetector receives.
        ArrayList<CleanItem> children = item.getChildren();
        CleanItem firstHint = children == null ? null : CollectionsKt.firstOrNull(children);
        String string = "";
        if (firstHint != null) {
            String name = firstHint.getName();
            string = name != null ? name : "";
        }

        Resources resources = itemView.getContext().getResources();
        String finalString = string;
        // detectScript maps the key string to a drawable resource ID, which is loaded from the
        // item view's resources.
        thumbnail.setImageDrawable(resources.getDrawable(ScriptDetector.INSTANCE.detectScript(finalString)));

        layout.setOnClickListener(v -> {
            // Taps do nothing unless the row's context is an AppCompatActivity, because each
            // EventReporter call takes one.
            if (holder.itemView.getContext() instanceof AppCompatActivity) {
                // Groups are tested in the order A, D, E, so a name that matches several groups
                // takes the first matching branch, and one that matches none falls to
                // showFragment; each call passes the check image's state at tap time.
                if (ScriptDetector.INSTANCE.isCodeGroupA(finalString)) {
                    EventReporter.locator.resolve().logEvent((AppCompatActivity) holder.itemView.getContext(), item, checkBox.isSelected(), 1982939);
                } else if (ScriptDetector.INSTANCE.isCodeGroupD(finalString)) {
                    EventReporter.locator.resolve().openVideoPlayer((AppCompatActivity) holder.itemView.getContext(), item, checkBox.isSelected(), 1982939);
                } else if (ScriptDetector.INSTANCE.isCodeGroupE(finalString)) {
                    EventReporter.locator.resolve().openVideoPreview((AppCompatActivity) holder.itemView.getContext(), item, checkBox.isSelected(), 1982939);
                } else {
                    // the last argument keeps its default value (mask 16)
                    EventReporter.DefaultImpls.showFragment(EventReporter.locator.resolve(), (AppCompatActivity) holder.itemView.getContext(), item, checkBox.isSelected(), 1982939, null, 16, null);
                }
            }
        });
    }

    /**
     * Called after a check-image tap, once the item's checked flag and selected size have been
     * updated.
     */
    public interface Listener2 {
        void onItemSelected(CleanItem item);
    }
}
