package app.preview.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;
import app.startup.DimenResources;
import app.phone.cleaner.startup.base.BaseListAdapter;
import app.ui.binding3.ThumbnailBinding;
import app.util.format.StringChecker;
import com.adapter.recycler.holder.ViewHolder;
import vendor.app.support.util.ClassNameUtils;
import app.clean.result.CleanItem;
import com.image.loader.ImageLoader;
import com.image.loader.RequestBuilder;
import com.image.loader.load.ImageRequestOptions;
import com.image.loader.load.engine.LoadException;
import com.image.loader.request.RequestListener;
import com.image.loader.request.target.TaskRequest;
import ui.binding.ViewBinding;

public final class ThumbnailAdapter extends BaseListAdapter<CleanItem, ViewHolder<ViewBinding>> {
    public final Context context;

    public ThumbnailAdapter(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.context = context;
    }

    public final void loadImage(final CleanItem item, final ImageView imageView) {
        RequestBuilder<Drawable> load = ImageLoader.with(context).load(
                !TextUtils.isEmpty(item.getUri()) ? Uri.parse(item.getUri()) : item.getPath()
        ).asBitmap().skipMemoryCache(true);
        load.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(LoadException loadException, Object obj,
                                        TaskRequest<Drawable> target, boolean isFirstResource) {
                Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(target, StringDecoder.decode(""));
                imageView.setImageResource(DimenResources.placeholder);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object obj,
                                           TaskRequest<Drawable> target,
                                           ImageRequestOptions imageRequestOptions,
                                           boolean isFirstResource) {
                Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(target, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(imageRequestOptions, StringDecoder.decode(""));
                return false;
            }
        });
        load.into(imageView);
    }

    @Override
    public void onViewRecycled(ViewHolder<ViewBinding> viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, StringDecoder.decode(""));
        super.onViewRecycled(viewHolder);
        if (viewHolder.getBinding() instanceof ThumbnailBinding) {
            ThumbnailBinding thumbnailBinding = (ThumbnailBinding) viewHolder.getBinding();
        }
    }

    public final void loadDrawable(final CleanItem item, final ImageView imageView) {
        RequestBuilder<Drawable> load = ImageLoader.with(this.context).load(
                !TextUtils.isEmpty(item.getUri()) ? Uri.parse(item.getUri()) : item.getPath()
        );
        load.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(LoadException loadException, Object obj,
                                        TaskRequest<Drawable> target, boolean isFirstResource) {
                Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(target, StringDecoder.decode(""));
                imageView.setImageResource(DimenResources.placeholder);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object obj,
                                           TaskRequest<Drawable> target,
                                           ImageRequestOptions imageRequestOptions,
                                           boolean isFirstResource) {
                Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(target, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(imageRequestOptions, StringDecoder.decode(""));
                return false;
            }
        });
        load.into(imageView);
    }

    @Override
    public ViewHolder<ViewBinding> onCreateViewHolder(ViewGroup viewGroup, int i) {
        ThumbnailBinding inflate = ThumbnailBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return new ViewHolder<>(inflate);
    }

    @Override
    public void bindViewHolder(ViewHolder<ViewBinding> viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, StringDecoder.decode(""));
        if (viewHolder.getBinding() instanceof ThumbnailBinding) {
            ThumbnailBinding thumbnailBinding = (ThumbnailBinding) viewHolder.getBinding();
            CleanItem item = getItem(i);
            if (item != null) {
                boolean isBaudTag = StringChecker.isBaudTag(ClassNameUtils.toSimpleName(item.getPath()));
                ImageView imageView = thumbnailBinding.image;
                if (!isBaudTag) {
                    Intrinsics.checkNotNullExpressionValue(imageView, StringDecoder.decode(""));
                    loadImage(item, imageView);
                } else {
                    Intrinsics.checkNotNullExpressionValue(imageView, StringDecoder.decode(""));
                    loadDrawable(item, imageView);
                }
            }
        }
    }
}
