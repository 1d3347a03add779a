/*
 * Turns a Base64-encoded image string into a Drawable scaled for the current screen density. The
 * stream is closed quietly whether decoding succeeds or fails.
 */
package app.util.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayInputStream;
import java.io.Closeable;

import app.crypto.util.Base64Codec;

public class BitmapLoader {
    public static Drawable loadDrawable(String encoded, Context context) {
        // Treats the source image as 480 dpi.
        return decodeScaled(encoded, context, 480);
    }

    /**
     * Swallows any error from close, so cleanup never throws.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null)
                closeable.close();
        } catch (Throwable throwable) {
        }
    }

    public static Drawable decodeScaled(String encoded, Context context, int density) {
        BitmapDrawable drawable = null;
        ByteArrayInputStream inputStream = null;
        try {
            inputStream = new ByteArrayInputStream(Base64Codec.decode(encoded));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The decoder scales by inTargetDensity / inDensity. For example, a 200 px wide image
            // at 480 on a 240 dpi screen decodes 100 px wide. Zero or negative density falls back
            // to 240.
            options.inDensity = density > 0 ? density : 240;
            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            drawable = new BitmapDrawable(context.getResources(), bitmap);
        } catch (Throwable th) {
            closeQuietly(inputStream);
            return drawable;
        }
        closeQuietly(inputStream);
        return drawable;
    }
}
