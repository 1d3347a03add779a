package app.preview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;
import app.phone.cleaner.startup.base.BaseListAdapter;
import app.ui.binding3.ImagePairBinding;
import com.adapter.recycler.holder.ViewHolder;
import app.clean.result.CleanItem;
import com.image.loader.ImageLoader;
import com.image.loader.RequestManager;
import com.image.loader.load.MultiTransformation;
import com.image.loader.load.resource.bitmap.CropTransformation;
import com.image.loader.load.resource.bitmap.RoundedCorners;
import ui.binding.ViewBinding;

public final class GalleryPreviewAdapter extends BaseListAdapter<CleanItem, ViewHolder<ViewBinding>> {
    public Context context;

    public GalleryPreviewAdapter(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.context = context;
    }

    public final int dpToPx(Context context, float dp) {
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    @Override
    public ViewHolder<ViewBinding> onCreateViewHolder(ViewGroup viewGroup, int i) {
        ImagePairBinding inflate = ImagePairBinding.inflate(getLayoutInflater(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return new ViewHolder<>(inflate);
    }

    @Override
    public void bindViewHolder(ViewHolder<ViewBinding> viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, StringDecoder.decode(""));
        ImagePairBinding imagePairBinding = (ImagePairBinding) viewHolder.getBinding();
        RequestManager with = ImageLoader.with(getContext());
        CleanItem item = getItem(i);
        with.loadPath(item == null ? null : item.getPath())
                .transform(new MultiTransformation<>(new CropTransformation(), new RoundedCorners(dpToPx(this.context, 4.0f))))
                .into(imagePairBinding.image);
        // Show the overlay on the last item once the list holds at least five items
        if (i == getItems().size() - 1 && getItems().size() >= 5) {
            imagePairBinding.overlay.setVisibility(View.VISIBLE);
        } else {
            imagePairBinding.overlay.setVisibility(View.GONE);
        }
    }
}
