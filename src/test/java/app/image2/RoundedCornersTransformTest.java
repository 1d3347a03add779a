package app.image2;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoundedCornersTransformTest {

    /** One transformation serves many loads: cropping an image to a wide slot leaves the radius it was made with. */
    @Test
    public void theRadiusStaysTheSameAcrossImages() {
        RoundedCornersTransform transform = new RoundedCornersTransform(RuntimeEnvironment.getApplication(), 20f);
        BitmapPoolAdapter pool = new BitmapPoolAdapter();

        transform.transform(pool, Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), 100, 50);
        transform.transform(pool, Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), 100, 50);

        assertEquals(20f, transform.radius, 0f);
    }

    /** A portrait image in a square slot is cropped to its width, not stretched past it. */
    @Test
    public void aPortraitImageIsCroppedToASquareOfItsWidth() {
        RoundedCornersTransform transform = new RoundedCornersTransform(RuntimeEnvironment.getApplication(), 20f);
        Bitmap result = transform.transform(new BitmapPoolAdapter(), Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888), 50, 50);

        assertEquals(100, result.getWidth());
        assertEquals(100, result.getHeight());
    }
}
