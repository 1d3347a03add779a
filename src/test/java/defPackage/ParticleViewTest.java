/*
 * Lays out a 300 × 300 ParticleView and draws one frame onto a Canvas subclass that counts the
 * draws. The count must equal the view's particle count.
 */
package defPackage;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The particle layer draws each live particle once a frame. */
@RunWith(RobolectricTestRunner.class)
public class ParticleViewTest {

    @Test
    public void aFrameDrawsEachParticleOnce() {
        ParticleView view = new ParticleView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        view.layout(0, 0, 300, 300);
        // Assigns a frame thread before drawing and quits it afterwards, so the thread does not
        // outlive the test.
        view.frameThread = new ParticleView.FrameThread();
        int[] drawn = {0};
        // Counts both bitmap and circle draws, so each particle is counted once whichever form it
        // draws in.
        view.onDraw(new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                drawn[0]++;
            }

            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                drawn[0]++;
            }
        });
        view.frameThread.quit();
        assertEquals(view.particleCount, drawn[0]);
    }
}
