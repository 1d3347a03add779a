/*
 * Binds a list of CleanItem entries into ImagePairBinding rows, each holding an image and an
 * overlay view. createItemViewHolder inflates the binding and wraps it in a BindingViewHolder.
 * bindItemViewHolder casts the binding back and loads the item's path through Glide with a center
 * crop and corners rounded by a radius from dpToPx, then decides whether the overlay shows.
 */
package app.preview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;
import app.phone.cleaner.startup.base.BaseListAdapter;
import app.ui.binding3.ImagePairBinding;
import app.ui.adapter6.BindingViewHolder;
import app.clean.result.CleanItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import androidx.viewbinding.ViewBinding;

public final class GalleryPreviewAdapter extends BaseListAdapter<CleanItem, BindingViewHolder<ViewBinding>> {
    public Context context;

    public GalleryPreviewAdapter(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.context = context;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast truncates; for 4 dp at density
     * 2.625, 10.5 + 0.5 gives 11.
     */
    public final int dpToPx(Context context, float dp) {
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    @Override
    public BindingViewHolder<ViewBinding> createItemViewHolder(ViewGroup viewGroup, int i) {
        ImagePairBinding inflate = ImagePairBinding.inflate(getInflater(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return new BindingViewHolder<>(inflate);
    }

    @Override
    public void bindItemViewHolder(BindingViewHolder<ViewBinding> viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, StringDecoder.decode(""));
        ImagePairBinding imagePairBinding = (ImagePairBinding) viewHolder.getBinding();
        RequestManager with = Glide.with(getContext());
        CleanItem item = getItem(i);
        // A missing item still issues a request, with a null model, so the request replaces
        // whatever image the recycled view held before.
        with.load(item == null ? null : item.getPath())
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(dpToPx(this.context, 4.0f))))
                .into(imagePairBinding.image);
        // Show the overlay on the last item once the list holds at least five items
        if (i == getItems().size() - 1 && getItems().size() >= 5) {
            imagePairBinding.overlay.setVisibility(View.VISIBLE);
        } else {
            // Reset explicitly because holders are reused; with five items only index 4 shows the
            // overlay, and with four items none does.
            imagePairBinding.overlay.setVisibility(View.GONE);
        }
    }
}
