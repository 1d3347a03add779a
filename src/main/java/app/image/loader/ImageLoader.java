package app.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.concurrent.Callable;

import scheduler.TaskScheduler;

import app.image.BitmapLoader;
import app.media.fetch.MediaLoader;
import app.media.fetch.RequestBuilder;
import app.media.fetch.engine.LoadSource;
import app.media.fetch.engine.data.CacheStrategy;
import app.media.fetch.engine.data.LoadException;
import app.media.fetch.request.RequestListener;
import app.media.fetch.request.target.DrawableTarget;
import app.media.fetch.request.target.TaskRequest;

import app.common.StringDecoder;

public class ImageLoader {
    static {
        StringDecoder.decode("");
    }

    public static void clearCache(final Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                try {
                    MediaLoader.get(context).clearMemory();
                } catch (Exception unused) {
                }
            }
        });
        TaskScheduler.submit(new Callable<Void>() {
            @Override // java.util.concurrent.Callable
            public Void call() {
                try {
                    MediaLoader.get(context).clearDisk();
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
        RequestBuilder<Bitmap> load = MediaLoader.with(context).asBitmap();
        load.load(url);
        if (width > -1 && height > -1) {
            load.override(width, height);
        }
        load.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(LoadException loadException, Object obj, TaskRequest<Bitmap> taskRequest, boolean z) {
                if (callback != null) {
                    if (loadException != null) {
                        callback.onError(loadException.getMessage());
                    } else {
                        callback.onError(StringDecoder.decode(""));
                    }
                }
                return true;
            }

            @Override
            public boolean onResourceReady(Bitmap bitmap, Object obj, TaskRequest<Bitmap> taskRequest, LoadSource loadSource, boolean z) {
                if (callback != null) {
                    callback.onBitmap(bitmap);
                }
                return true;
            }
        });
        load.submit();
    }

    public static void loadInto(Context context, String url, final ImageView view) {
        MediaLoader.with(context).with(url).placeholder(CacheStrategy.DEFAULT).into(new DrawableTarget(view) {
            @Override
            public void onLoadCleared(Drawable drawable) {
                super.onLoadCleared(drawable);
                view.setVisibility(ImageView.VISIBLE);
            }
        });
    }
}
