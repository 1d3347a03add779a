/*
 * Animates 50 particles drawn from one icon bitmap. onDraw draws the live particles and posts
 * updateParticles to a background FrameThread, which advances them and requests the next frame
 * with postInvalidateOnAnimation, closing the loop. The particles array is shared by the UI
 * thread, which draws it, and the frame thread, which updates it. When no particle is alive the
 * view sets itself GONE, which stops the loop, and going GONE resets every particle. FrameThread
 * exists only between attach and detach, so scheduleFrame must not run outside that window.
 */
package defPackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import app.cleaner.core.particles.DimenIds;
import app.about.ResIds;
import app.particles.core.Particle;
import app.particles.core.Randomizer;
import app.common.StringDecoder;

public final class ParticleView extends View {
    /**
     * Fixed at 50, this sets both the array length and the loop bound in createParticles.
     */
    public final int particleCount;
    public final int minSpeed;
    public final int maxSpeed;
    public final int maxX;
    public final int minRadius;
    public final int maxRadius;
    public final int maxAlpha;
    public final int angle;
    public final boolean flipX;
    public final boolean flipY;
    public final Bitmap particleBitmap;
    public Particle[] particles;
    public FrameThread frameThread;

    public ParticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(attrs, StringDecoder.decode(""));

        this.particleCount = 50;
        Drawable drawable = ContextCompat.getDrawable(context, ResIds.particleIcon);
        // A null drawable leaves particleBitmap null, and that null is passed on in every
        // ParticleConfig. A drawable that is neither a bitmap nor a vector makes toBitmap throw
        // IllegalArgumentException here, in the constructor.
        this.particleBitmap = drawable != null ? toBitmap(drawable) : null;
        this.minSpeed = 150;
        this.maxSpeed = 250;
        this.maxX = 10;
        this.minRadius = context.getResources().getDimensionPixelSize(DimenIds.minRadius);
        this.maxRadius = context.getResources().getDimensionPixelSize(DimenIds.maxRadius);
        this.maxAlpha = 2;
        this.angle = 8;
        this.flipX = false;
        this.flipY = false;

        // Renders the view into a hardware layer, since it is redrawn on every animation frame.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public final Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            Intrinsics.checkNotNullExpressionValue(bitmap, StringDecoder.decode(""));
            return bitmap;
        } else if (drawable instanceof VectorDrawable) {
            return vectorToBitmap((VectorDrawable) drawable);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    /**
     * Rasterizes the vector at its intrinsic size into an ARGB_8888 bitmap, with bounds covering
     * the whole canvas so the image fills it. A non-positive intrinsic width or height makes
     * createBitmap throw.
     */
    public final Bitmap vectorToBitmap(VectorDrawable vectorDrawable) {
        Bitmap bitmap = Bitmap.createBitmap(
                vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        Intrinsics.checkNotNullExpressionValue(bitmap, StringDecoder.decode(""));
        return bitmap;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A fresh thread is created and started on every attach, pairing with the quit in
        // onDetachedFromWindow.
        frameThread = new FrameThread();
    }

    @Override
    public void onDetachedFromWindow() {
        HandlerThread thread = frameThread;
        if (thread == null) {
            // frameThread is only created once the view is attached
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        // Quitting the looper drops any update still queued, so no particle update runs after
        // detach.
        thread.quit();
        super.onDetachedFromWindow();
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Particles are rebuilt on every size change, so their bounds always match the current
        // width and height, and any previous particle state is discarded.
        particles = createParticles();
    }

    /**
     * All particles share one Randomizer and one config snapshot of the current size and tuning
     * values.
     */
    public final Particle[] createParticles() {
        Randomizer randomizer = new Randomizer();
        Particle.ParticleConfig config = new Particle.ParticleConfig(
                getWidth(), getHeight(), particleBitmap,
                minSpeed, maxSpeed, maxX, minRadius,
                maxRadius, maxAlpha, angle, flipX, flipY
        );

        Particle[] list = new Particle[particleCount];
        for (int i = 0; i < particleCount; i++) {
            list[i] = new Particle(randomizer, config);
        }
        return list;
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        Intrinsics.checkNotNullParameter(changedView, StringDecoder.decode(""));
        super.onVisibilityChanged(changedView, visibility);

        // Only this view's own switch to GONE triggers the reset; visibility changes reported for
        // ancestors are ignored, and nothing happens before the first size change creates the
        // array.
        if (changedView == this && visibility == View.GONE && particles != null) {
            for (Particle p : particles) {
                Particle.resetDefault(p, null, 1, null);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, StringDecoder.decode(""));
        super.onDraw(canvas);

        // In the layout editor preview nothing is drawn and no frame is scheduled.
        if (isInEditMode()) return;

        Particle[] arr = particles;
        // The list stays null when particles has not been created yet, and that null sends the
        // check below into the hide branch.
        List<Particle> newParticles = arr == null ? null : new ArrayList<>();
        if (arr != null) {
            for (Particle p : arr) {
                if (p.isAlive() && newParticles != null) {
                    newParticles.add(p);
                }
            }
        }

        // The check passes only for a non-null, non-empty list. For example, if all 50 particles
        // have died, the list is empty, the view goes GONE, and no further frame is scheduled.
        if (Intrinsics.areEqual(newParticles != null ? !newParticles.isEmpty() : null, true)) {
            for (Particle p : newParticles) {
                p.draw(canvas);
            }
            scheduleFrame();
        } else {
            setVisibility(View.GONE);
        }
    }

    // Posts a particle update to the background frame thread
    public final void scheduleFrame() {
        FrameThread thread = frameThread;
        if (thread == null) {
            // Throws when called before onAttachedToWindow has created the thread.
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        thread.getHandler().post(() -> updateParticles(this));
    }

    /**
     * Runs on the frame thread and advances only the particles that are alive. If none was alive,
     * no invalidate is requested, no onDraw follows and the loop stops; otherwise
     * postInvalidateOnAnimation queues the next onDraw on the UI thread.
     */
    public static final void updateParticles(ParticleView v) {
        Intrinsics.checkNotNullParameter(v, StringDecoder.decode(""));
        Particle[] arr = v.particles;
        if (arr == null) return;

        boolean updated = false;
        for (Particle p : arr) {
            if (p.isAlive()) {
                p.update();
                updated = true;
            }
        }

        if (updated) {
            v.postInvalidateOnAnimation();
        }
    }

    public static final class FrameThread extends HandlerThread {
        public final Handler handler;

        public FrameThread() {
            super(StringDecoder.decode(""));
            // The thread must be started before getLooper is called, because getLooper returns
            // null for a thread that is not alive; the handler therefore runs its posts on this
            // thread.
            start();
            handler = new Handler(getLooper());
        }

        public final Handler getHandler() {
            return handler;
        }
    }
}
