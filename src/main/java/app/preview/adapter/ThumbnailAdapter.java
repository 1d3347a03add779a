/*
 * Binds CleanItem thumbnails into ThumbnailBinding rows through Glide. bindItemViewHolder reads
 * the extension of each item's path and, depending on whether StringChecker.matchesKeyword accepts
 * it, routes the row's ImageView to loadImage or loadDrawable. Both build a request from the
 * item's uri when it is non-empty and from its path otherwise, and on failure set the
 * DimenResources.placeholder image. loadImage also turns off animation and memory caching.
 */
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
import app.ui.adapter6.BindingViewHolder;
import app.util.file.MediaFileUtils;
import app.clean.result.CleanItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import androidx.viewbinding.ViewBinding;

public final class ThumbnailAdapter extends BaseListAdapter<CleanItem, BindingViewHolder<ViewBinding>> {
    public final Context context;

    public ThumbnailAdapter(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.context = context;
    }

    /**
     * Glide.with on the stored context ties the request to that context's lifecycle. dontAnimate
     * drops any transition, and skipMemoryCache(true) makes each bind decode again from the disk
     * cache or source instead of reusing an in-memory copy.
     */
    public final void loadImage(final CleanItem item, final ImageView imageView) {
        // TextUtils.isEmpty treats null and an empty string alike, so either falls back to the raw
        // path; a non-empty uri is parsed into a Uri model instead.
        RequestBuilder<Drawable> load = Glide.with(context).load(
                !TextUtils.isEmpty(item.getUri()) ? Uri.parse(item.getUri()) : item.getPath()
        ).dontAnimate().skipMemoryCache(true);
        load.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException loadException, Object obj,
                                        Target<Drawable> target, boolean isFirstResource) {
                Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(target, StringDecoder.decode(""));
                // Sets the placeholder resource on the imageView passed to loadImage, which the
                // anonymous listener captures.
                imageView.setImageResource(DimenResources.placeholder);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object obj,
                                           Target<Drawable> target,
                                           DataSource imageRequestOptions,
                                           boolean isFirstResource) {
                Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(target, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(imageRequestOptions, StringDecoder.decode(""));
                // Returning false leaves Glide to place the loaded drawable into the view as
                // usual.
                return false;
            }
        });
        load.into(imageView);
    }

    @Override
    public void onViewRecycled(BindingViewHolder<ViewBinding> viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, StringDecoder.decode(""));
        super.onViewRecycled(viewHolder);
        if (viewHolder.getBinding() instanceof ThumbnailBinding) {
            ThumbnailBinding thumbnailBinding = (ThumbnailBinding) viewHolder.getBinding();
        }
    }

    /**
     * Uses the same source choice and failure placeholder as loadImage but keeps Glide's default
     * memory caching and transitions, so a rebind of the same item can be served from memory.
     */
    public final void loadDrawable(final CleanItem item, final ImageView imageView) {
        RequestBuilder<Drawable> load = Glide.with(this.context).load(
                !TextUtils.isEmpty(item.getUri()) ? Uri.parse(item.getUri()) : item.getPath()
        );
        load.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException loadException, Object obj,
                                        Target<Drawable> target, boolean isFirstResource) {
                Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(target, StringDecoder.decode(""));
                imageView.setImageResource(DimenResources.placeholder);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object obj,
                                           Target<Drawable> target,
                                           DataSource imageRequestOptions,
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
    public BindingViewHolder<ViewBinding> createItemViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params are resolved.
        ThumbnailBinding inflate = ThumbnailBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return new BindingViewHolder<>(inflate);
    }

    @Override
    public void bindItemViewHolder(BindingViewHolder<ViewBinding> viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, StringDecoder.decode(""));
        // Holders whose binding is of another type are left unchanged.
        if (viewHolder.getBinding() instanceof ThumbnailBinding) {
            ThumbnailBinding thumbnailBinding = (ThumbnailBinding) viewHolder.getBinding();
            CleanItem item = getItem(i);
            // A null item leaves the image from the previous bind in place, since no request is
            // made.
            if (item != null) {
                // The extension comes from the item's path; when matchesKeyword accepts it the row
                // goes through loadDrawable, otherwise through loadImage.
                boolean isBaudTag = StringChecker.matchesKeyword(MediaFileUtils.instance.getFileExtension(item.getPath()));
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
