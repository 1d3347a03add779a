/*
 * Binds each CleanItem to a preview tile with a rounded, center-cropped image loaded through
 * Glide. The tile's source is picked by MediaTypeClassifier from the part of the path after a
 * marker string. A positive result is loaded as the image model with 8dp corners. Otherwise the
 * path itself is loaded with 4dp corners, and a result of -2 shows a header view. The last tile
 * shows a "more" view only when the list holds at least five items.
 */
package app.ui.gallery;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.adapter6.BindingListAdapter;
import app.ui.adapter6.BindingViewHolder;
import app.ui.binding5.ItemHeaderBinding;
import app.format.MediaTypeClassifier;
import app.common.StringDecoder;
import app.clean.result.CleanItem;

public final class PhotoRowAdapter extends BindingListAdapter<CleanItem, BindingViewHolder<ViewBinding>> {

    public Context context;
    public PhotoRowAdapter(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.context = context;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 4dp at density 1.5
     * gives 6 + 0.5 = 6.5, which becomes 6.
     */
    public final int dpToPx(Context context, float f) {
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    @Override
    public void bindItem(BindingViewHolder<ViewBinding> holder, int i) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        ItemHeaderBinding itemHeaderBinding = (ItemHeaderBinding) holder.getBinding();
        String suffix = null;
        CleanItem item = getItem(i);
        String itemPath = item != null ? item.getPath() : null;
        // A null path gives 0, and a missing marker gives -1. Both fail the index > 0 check below,
        // so the key stays the empty string.
        int index = itemPath == null ? 0 : StringsKt.indexOf(itemPath, StringDecoder.decode(""), 0, false);
        String key = "";
        if (index > 0) {
            CleanItem item2 = getItem(i);
            String path = item2 != null ? item2.getPath() : null;
            if (path != null) {
                suffix = path.substring(index);
                Intrinsics.checkNotNullExpressionValue(suffix, StringDecoder.decode(""));
            }
        }
        if (suffix != null) {
            key = suffix;
        }
        int mediaType = MediaTypeClassifier.instance.classify(key);
        // The header is hidden first (8 is View.GONE) so a recycled tile does not keep it from an
        // earlier bind.
        itemHeaderBinding.headerView.setVisibility(8);
        if (mediaType > 0) {
            // Passing the int as the Glide model makes Glide treat it as a resource id rather than
            // a file path.
            Glide.with(getContext()).load(mediaType).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(dpToPx(this.context, 8.0f)))).into(itemHeaderBinding.imageView);
        } else {
            // 0 is View.VISIBLE. The header never appears on the last position, even for a -2
            // result.
            if (mediaType == -2 && i != getItems().size() - 1) {
                itemHeaderBinding.headerView.setVisibility(0);
            }
            CleanItem item3 = getItem(i);
            Glide.with(getContext()).load(item3 != null ? item3.getPath() : null).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(dpToPx(this.context, 4.0f)))).into(itemHeaderBinding.imageView);
        }
        // With 3 items the view stays hidden on every tile. With 5 items it shows only at position
        // 4. When AlbumSectionAdapter caps previews at five, that is the fifth tile.
        if (i != getItems().size() - 1 || getItems().size() < 5) {
            itemHeaderBinding.moreView.setVisibility(8);
        } else {
            itemHeaderBinding.moreView.setVisibility(0);
        }
    }

    @Override
    public BindingViewHolder<ViewBinding> createItemViewHolder(ViewGroup viewGroup, int i) {
        ItemHeaderBinding binding = ItemHeaderBinding.inflate(getInflater(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        return new BindingViewHolder<>(binding);
    }
}
