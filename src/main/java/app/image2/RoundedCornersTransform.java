/*
 * Glide transformation that center-crops a bitmap to the output aspect ratio and paints it through
 * a shader into a rounded rectangle. Corners whose flag is set are repainted square afterwards.
 * The crop keeps source resolution, and the radius is rescaled so it matches the configured value
 * at output size. setCorners must be called before the transform runs for the flags to take
 * effect.
 */
package app.image2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundedCornersTransform extends BitmapTransformation {
    /**
     * Corner radius in pixels at the requested output size, not at source size.
     */
    public float radius;
    /**
     * A true flag makes that corner square; false leaves it rounded.
     */
    public boolean topLeftCorner, topRightCorner, bottomLeftCorner, bottomRightCorner;

    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only the class name goes into the disk cache key.
        messageDigest.update(RoundedCornersTransform.class.getName().getBytes());
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // 计算裁剪的宽度和高度
        int width, height;
        // Example for output 200x100 and source 400x300: the ratio is 0.5, so the crop is 400x200.
        // A 400x150 source would overflow, so it becomes 150 high and 300 wide.
        if (outWidth > outHeight) {
            // 目标宽高比 > 1
            float targetRatio = (float) outHeight / outWidth;
            width = toTransform.getWidth();
            height = (int) (toTransform.getWidth() * targetRatio);
            if (height > toTransform.getHeight()) {
                height = toTransform.getHeight();
                width = (int) (toTransform.getHeight() * ((float) outWidth / outHeight));
            }
        } else if (outWidth < outHeight) {
            // 目标宽高比 < 1
            float targetRatio = (float) outWidth / outHeight;
            height = toTransform.getHeight();
            width = (int) (toTransform.getHeight() * targetRatio);
            if (width > toTransform.getWidth()) {
                width = toTransform.getWidth();
                height = (int) (toTransform.getWidth() * ((float) outHeight / outWidth));
            }
        } else {
            // 目标宽高比 == 1
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            width = size;
            height = size;
        }
        //根据剪切宽高重新设置圆角大小
        float radius = this.radius * (float)height / (float)outHeight;
        // 从原始位图中裁剪出中间部分
        Bitmap source = toTransform;
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            // Allocated directly if the pool hands back no bitmap.
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        // Half the excess on each axis centers the crop. For 400x300 cropped to 400x200, dy is 50,
        // and the shader shifts up 50 so the middle rows are drawn.
        int dx = (source.getWidth() - width) / 2;
        int dy = (source.getHeight() - height) / 2;
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // The rectangle covers the whole result bitmap, so the image fills it with rounded
        // corners.
        RectF rectF = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // 用直角矩形覆盖不需要圆角的角
        if (this.topLeftCorner) {
            // Each overlay is a radius-sized square drawn with the same shader paint, so it fills
            // the corner with image pixels and makes that corner square.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (this.topRightCorner) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        if (this.bottomLeftCorner) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (this.bottomRightCorner) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        return result;
    }
    /**
     * Arguments are in the order top-left, top-right, bottom-left, bottom-right; true squares that
     * corner.
     */
    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeftCorner = topLeft;
        this.topRightCorner = topRight;
        this.bottomLeftCorner = bottomLeft;
        this.bottomRightCorner = bottomRight;
    }
}
