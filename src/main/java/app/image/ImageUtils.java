/*
 * Decodes image files at reduced size and derives simple pixel statistics from them.
 * computeHistogram and isMostlyUniform both read only the bounds first and pass them to
 * calculateInSampleSize so the image decodes near 256 pixels a side. They then work on the decoded
 * pixels through toGray: computeHistogram reduces the image to a 64-bin colour histogram, and
 * isMostlyUniform reports whether most pixels are very dark or very bright.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

public class ImageUtils {
    public volatile static boolean busy = false;


    /**
     * Ignores alpha and truncates toward zero, so opaque white 0xFFFFFFFF gives 254, and a colour
     * of exactly 0 short-circuits to 0.
     */
    public static int toGray(int c) {
        if (c == 0) {
            return 0;
        }
        int red = (c & 0x00ff0000) >> 16;
        int green = (c & 0x0000ff00) >> 8;
        int blue = c & 0x000000ff;
        return (int) (red * 0.2989 + green * 0.587 + blue * 0.114);
    }



    /**
     * Returns null when either source side is under 256 pixels or the decoded bitmap is under 64
     * on a side, and throws if decoding fails; otherwise width and height hold the original size
     * and histogram holds 64 counts.
     */
    public static ImageData computeHistogram(String filePath) throws Exception {
        ImageData imageData = new ImageData();
        BitmapFactory.Options ops = new BitmapFactory.Options();
        /*设置为true，不实际解析图片*/
        ops.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, ops);
        if (ops.outWidth < 256 || ops.outHeight < 256) {
            return null;
        }
        imageData.width = ops.outWidth;
        imageData.height = ops.outHeight;
        /*因为内存限制，缩放图片所需要的大小*/
        int sampleSize = calculateInSampleSize(ops, 256, 256);
        ops.inSampleSize = sampleSize;
        /*不再解析图片的大小*/
        ops.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeFile(filePath, ops);

        if (bitmap == null) {
            throw new Exception("parse failed.");
        }
        int length = 64;
        int[] colorPart = new int[length];
        for (int i = 0; i < length; i++) {
            colorPart[i] = 0;
        }
        int totalLuminance = 0;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        if (width < 64 || height < 64) {
            return null;
        }

        float scaleWidth = (float) length / width;
        float scaleHeight = (float) length / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // Rescales to about 64x64 with filtering, ignoring aspect ratio, so the histogram counts
        // roughly 4096 pixels.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

        width = bitmap.getWidth();
        height = bitmap.getHeight();

        // buffer sized for the 64x64 scaled bitmap
        int[] pixels = new int[length * length];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                int index = i * width + j;
                int pixel;
                try {
                    pixel = pixels[index];
                } catch (Exception e) {
                    // An index past the buffer reads as pixel 0, which lands in bin 0.
                    pixel = 0;
                }
                int red = (pixel & 0x00ff0000) >> 16;
                int green = (pixel & 0x0000ff00) >> 8;
                int blue = pixel & 0x000000ff;
                int luminance = toGray(pixel) & 0xff;
                red = red / 64;
                green = green / 64;
                blue = blue / 64;
                luminance = luminance / 64;
                totalLuminance += luminance;
                // Each channel is cut to four levels (0..3), giving a bin in 0..63; for 0xFF80C040
                // that is 2*16 + 3*4 + 1 = 45.
                int idx = red * 16 + green * 4 + blue;
                colorPart[idx] = colorPart[idx] + 1;
            }
        }

        imageData.histogram = colorPart;

        int mean = totalLuminance / (width * height);

        return imageData;
    }



    /**
     * 计算一个图片的类型。
     *
     * @param filePath 图片文件路径
     * @return true：图片为 不常用图片，false：表示 常用 的图片。
     */
    public static boolean isMostlyUniform(String filePath) {
        // Returns true only when the decoded image is mostly very dark or mostly very bright, and
        // false for an empty path or an undecodable file.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }


        BitmapFactory.Options ops = new BitmapFactory.Options();
        /*设置为true，不实际解析图片*/
        ops.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, ops);

        /*因为内存限制，缩放图片所需要的大小*/
        int sampleSize = calculateInSampleSize(ops, 256, 256);
        ops.inSampleSize = sampleSize;
        /*不再解析图片的大小*/
        ops.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeFile(filePath, ops);

        if (bitmap == null) {
            return false;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int[] pixel = new int[width * height];
        bitmap.getPixels(pixel, 0, width, 0, 0, width, height);

        //灰度
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int idxx = i * width + j;
                pixel[idxx] = toGray(pixel[idxx]);
            }
        }

        int dark = 0;
        int darkPlus = 0;
        int bright = 0;
        int brightPlus = 0;

        int pi;
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                int idx = j * width + i;

                try {
                    pi = pixel[idx];
                } catch (Exception e) {
                    pi = 0;
                }

                // Dark means gray of at most 51 (255*0.2), and bright means above 204 (255*0.8).
                if (pi <= 255 * 0.2) {
                    dark++;
                } else {
                    darkPlus++;
                }

                if (pi > 255 * 0.8) {
                    bright++;
                } else {
                    brightPlus++;
                }
            }
        }


        // Each probability weights matching pixels by 0.2 and the rest by 0.8, so it drops below
        // 0.3 only when more than 5/6 of the pixels match: an all-dark image gives 0.2, and an all
        // mid-gray image gives 0.8.
        double brightProbability = (bright * 0.2 + brightPlus * 0.8) / (width * height * 1.0);
        double darkProbability = (dark * 0.2 + darkPlus * 0.8) / (width * height * 1.0);
        if (darkProbability < 0.3) {
            // 黑灰和白灰的概率比较小，认为这是个不常用的图片
            return true;
        }

        if (brightProbability < 0.3) {
            return true;
        }
        return false;
    }

    /**
     * Returns 1 when the image already fits; otherwise it returns the larger of the rounded height
     * and width ratios so the decode stays near the requested size.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio >= widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

}
