package app.image;

import android.content.Context;
import android.graphics.Bitmap;

/** Loads a picture from its address and hands it back on the main thread. */
public interface BitmapLoader {

    void load(Context context, String url, Callback callback);

    interface Callback {
        void onBitmap(Bitmap bitmap);

        void onError(String error);
    }
}
