/*
 * Holds the reminder plugin's process-wide settings in one singleton: a Config of timing and count
 * limits, and an Images holder whose loader fetches notification pictures. Both holders and all
 * their fields are public and mutable, so callers can swap limits or the loader at run time. The
 * default loader downloads on a fresh thread and answers through the main looper.
 */
package app.image.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import app.image.BitmapLoader;

/**
 * The reminder plugin's shared parts: its limits and the loader of notification pictures.
 */
public final class AppComponents {
    public static final AppComponents INSTANCE = new AppComponents();

    public Config config = new Config();
    public Images images = new Images();

    public static AppComponents getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public Images getImages() {
        return images;
    }

    /** How often reminders may show. */
    public static class Config {
        /** between two shows of a built-in reminder */
        public long intervalMillis = TimeUnit.DAYS.toMillis(1);
        /** between two shows of a server reminder */
        public long windowMillis = TimeUnit.DAYS.toMillis(1);
        /** shows of one server reminder in one version */
        public int maxCount = 3;
        /** between two night shows */
        public long nightMillis = TimeUnit.HOURS.toMillis(12);
        /** paused or stopped by a reminder dialog's buttons; none by default */
        public app.ads.PlaybackController controller;

        public app.ads.PlaybackController getController() {
            return controller;
        }

        public long getIntervalMillis() {
            return intervalMillis;
        }

        public long getWindowMillis() {
            return windowMillis;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public long getNightMillis() {
            return nightMillis;
        }
    }

    public static class Images {
        /**
         * Assigning this field changes the loader that every later getLoader call returns.
         */
        public BitmapLoader loader = new UrlBitmapLoader();

        public BitmapLoader getLoader() {
            return loader;
        }
    }

    /** Fetches a picture over HTTP on a thread of its own. */
    public static class UrlBitmapLoader implements BitmapLoader {
        /**
         * Created on the main looper, so posted callbacks run on the UI thread whichever thread
         * builds the loader.
         */
        public final Handler main = new Handler(Looper.getMainLooper());

        @Override
        public void load(Context context, final String url, final Callback callback) {
            // Each call starts a new unpooled thread, so many loads at once start many threads.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = null;
                    String error = null;
                    try {
                        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                        // Connect and read each time out after 15 seconds, raising an exception
                        // that ends in onError.
                        connection.setConnectTimeout(15000);
                        connection.setReadTimeout(15000);
                        try {
                            InputStream in = connection.getInputStream();
                            try {
                                bitmap = BitmapFactory.decodeStream(in);
                            } finally {
                                // The stream is closed before disconnect even when decoding
                                // throws.
                                in.close();
                            }
                        } finally {
                            connection.disconnect();
                        }
                        if (bitmap == null) {
                            // decodeStream returns null for data it cannot decode; that case is
                            // reported with the address.
                            error = "not a picture: " + url;
                        }
                    } catch (Exception e) {
                        // Any exception, including a malformed address or an HTTP error status
                        // raised by getInputStream, becomes its toString text.
                        error = String.valueOf(e);
                    }
                    // Copied into final locals so the inner Runnable can capture them.
                    final Bitmap result = bitmap;
                    final String failure = error;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // Exactly one callback runs: the picture if it was decoded, otherwise
                            // the error text, which is never null on this path.
                            if (result != null) {
                                callback.onBitmap(result);
                            } else {
                                callback.onError(failure);
                            }
                        }
                    });
                }
            }).start();
        }
    }
}
