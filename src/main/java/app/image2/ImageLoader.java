/*
 * Glide helpers that put bitmaps into ImageViews. load and loadInternal always apply a 4dp
 * rounded-corner crop and can force a square size. loadWithFallback first decides between a local
 * file and a remote or primary source. Only that path reports the result to a LoadCallback.
 */
package app.image2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

import app.ui.callback.LoadCallback;

public class ImageLoader {

    public static void load(
            Context context, 
            ImageView target, 
            String path, 
            String url, 
            int placeholderResId, 
            int errorResId
    ) {

        // A size of 0 sends loadInternal down the branch that skips override, so Glide sizes the
        // bitmap to the view.
        loadInternal(context, target, path, url, placeholderResId, errorResId, 0);
    }

    public static void loadWithFallback(
            Context context,
            ImageView imageView,
            String primaryPath,
            String secondaryPath,
            String fallbackUrl,
            LoadCallback callback,
            int placeholderResId
    ) {
        // Nothing is loaded and the callback is not called when either the context or the view is
        // missing.
        if (context == null || imageView == null) {
            return;
        }

        // && binds tighter than ||, so this branch runs when secondaryPath names an existing file
        // or when primaryPath is empty. With secondary "/a.jpg" present it is taken; with no
        // secondary and primary "x" the else branch runs.
        if (!TextUtils.isEmpty(secondaryPath) && new File(secondaryPath).exists()
                || TextUtils.isEmpty(primaryPath)) {
            // loadInternal prefers the URL, so a non-null fallbackUrl is loaded even when the
            // secondary file exists. The same resource serves as both placeholder and error image.
            load(context, imageView, secondaryPath, fallbackUrl, placeholderResId, placeholderResId);

            if (callback != null) {
                // Reported at once, before Glide has fetched anything, so success here does not
                // mean the bitmap loaded.
                callback.onSuccess();
            }
        } else {
            RequestBuilder<Bitmap> requestBuilder =
                    Glide.with(context)
                            .asBitmap();
            // A non-null fallbackUrl wins over primaryPath; the file path is used only when no URL
            // is given.
            if (fallbackUrl != null) {
                requestBuilder.load(Uri.parse(fallbackUrl));
            } else {
                requestBuilder.load(Uri.fromFile(new File(primaryPath)));
            }
            RequestBuilder<Bitmap> request = requestBuilder
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(placeholderResId)
                    .error(placeholderResId);
            // Each method returns false so Glide still applies the error drawable or the bitmap to
            // the view after the callback runs.
            request.listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            if (callback != null) {
                                callback.onFailure();
                            }
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                            return false;
                        }
                    });
            request.into(imageView);
        }
    }

    /**
     * Core loader behind load. It rounds all four corners with a 4dp radius converted to pixels.
     * When size is positive, the bitmap is forced to size by size pixels before the transform.
     */
    public static void loadInternal(Context context, ImageView target, String path, String url, int placeholderResId, int errorResId, int size) {
        RoundedCornersTransform roundedCornersTransform
                = new RoundedCornersTransform(context, app.files.opener.ToastHelper.dpToPx(context, 4.0F));
        // All flags false means no corner is overdrawn square, so every corner stays rounded.
        roundedCornersTransform.setCorners(false, false, false, false);

        RequestBuilder<Bitmap> requestBuilder =
                Glide.with(context)
                        .asBitmap();

        RequestBuilder<Bitmap> request;
        // Both branches pick the model the same way, a parsed URL when url is non-null and the raw
        // path otherwise. They differ only in the override.
        if (size > 0) {
            if (url != null) {
                requestBuilder.load((Object) Uri.parse(url));
            } else {
               requestBuilder.load((Object) path);
            }
            request = requestBuilder
                    .placeholder(placeholderResId)
                    .error(errorResId)
                    .transform(roundedCornersTransform)
                    .override(size, size);
        } else {
            if (url != null) {
                requestBuilder.load((Object) Uri.parse(url));
            } else {
                requestBuilder.load((Object) path);
            }

            request = requestBuilder
                    .placeholder(placeholderResId)
                    .error(errorResId)
                    .transform(roundedCornersTransform);
        }
        request.into(target);
    }
}
