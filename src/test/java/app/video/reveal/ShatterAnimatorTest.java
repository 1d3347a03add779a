package app.video.reveal;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShatterAnimatorTest {

    /** A view whose visible part is smaller than one shard still shatters, into one shard. */
    @Test
    public void aVisibleAreaSmallerThanAShardGivesOneShard() {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);

        ShatterAnimator animator = new ShatterAnimator(new View(RuntimeEnvironment.getApplication()), bitmap, new Rect(0, 0, 1, 1));

        assertEquals(1, animator.shards.length);
    }
}
