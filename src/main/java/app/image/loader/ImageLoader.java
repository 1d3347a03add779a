/*
 * Wraps Glide for three jobs: clearing its caches, fetching a bitmap and reporting it through a
 * BitmapLoader.Callback, and showing a URL in an ImageView. Both load overloads pass -1 sizes to
 * loadWithSize, which means no resize. loadWithSize delivers results only to the callback, because
 * its listener consumes both success and failure.
 */
package app.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.concurrent.Callable;

import app.task.ReferenceHolder;

import app.image.BitmapLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

import app.common.StringDecoder;

public class ImageLoader {
    static {
        StringDecoder.decode("");
    }

    public static void clearCache(final Context context) {
        // Glide requires clearMemory to run on the main thread, so it is posted to a main-looper
        // handler; any exception is swallowed, so clearing is best effort.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                try {
                    Glide.get(context).clearMemory();
                } catch (Exception unused) {
                }
            }
        });
        // Glide requires clearDiskCache to run off the main thread, so it is handed to
        // ReferenceHolder.submit rather than to the handler; the memory and disk clears are not
        // ordered against each other.
        ReferenceHolder.submit(new Callable<Void>() {
            @Override // java.util.concurrent.Callable
            public Void call() {
                try {
                    Glide.get(context).clearDiskCache();
                    return null;
                } catch (Exception unused) {
                    return null;
                }
            }
        });
    }

    public static void load(Context context, String url) {
        load(context, url, null);
    }

    public static void load(Context context, String url, BitmapLoader.Callback callback) {
        loadWithSize(context, url, callback, -1, -1);
    }

    public static void loadWithSize(Context context, String url, final BitmapLoader.Callback callback, int width, int height) {
        RequestBuilder<Bitmap> load = Glide.with(context).asBitmap();
        load.load(url);
        // Both sizes must be non-negative to resize; for example, a width of 200 with a height of
        // -1 leaves the bitmap at its source size.
        if (width > -1 && height > -1) {
            load.override(width, height);
        }
        load.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException loadException, Object obj, Target<Bitmap> taskRequest, boolean z) {
                // A non-null callback gets onError on every failure, with the exception message
                // when Glide supplies one.
                if (callback != null) {
                    if (loadException != null) {
                        callback.onError(loadException.getMessage());
                    } else {
                        callback.onError(StringDecoder.decode(""));
                    }
                }
                // Returning true tells Glide the failure is handled, so the submitted target is
                // not notified.
                return true;
            }

            @Override
            public boolean onResourceReady(Bitmap bitmap, Object obj, Target<Bitmap> taskRequest, DataSource loadSource, boolean z) {
                if (callback != null) {
                    callback.onBitmap(bitmap);
                }
                // Returning true consumes the bitmap as well, so the callback is its only
                // consumer.
                return true;
            }
        });
        // submit starts the request without a view; the returned future is dropped, so results
        // arrive only through the listener above.
        load.submit();
    }

    public static void loadInto(Context context, String url, final ImageView view) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(new DrawableImageViewTarget(view) {
            @Override
            public void onLoadCleared(Drawable drawable) {
                super.onLoadCleared(drawable);
                view.setVisibility(ImageView.VISIBLE);
            }
        });
    }
}
