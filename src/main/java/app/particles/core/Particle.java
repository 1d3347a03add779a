/*
 * Simulates one falling sprite. The constructor draws a random starting state through reset,
 * update moves the particle by its velocity on each call and handles the bottom edge, and draw
 * renders either a scaled bitmap or a circle with a lazily created paint. A Randomizer supplies
 * every random choice. The shared ParticleConfig sets the area (maxX, maxY), the ranges for
 * radius, speed and alpha, the spread angle, and the fade and wrap-around switches. The looping
 * and wrapped flags together decide whether a particle that falls past maxY restarts or stays
 * parked below the edge.
 */
package app.particles.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.common.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class Particle {
    public final ParticleConfig config;
    /**
     * While true, a particle that leaves the bottom restarts; reset always sets it back to true.
     */
    public boolean looping;
    public final Randomizer snapshot;
    public double velocityY;
    public double velocityX;
    public Bitmap bitmap;
    public Paint paint;
    public double y;
    public double x;
    public int alpha;
    /**
     * Set only when a particle is parked below maxY with looping off; update then picks a full
     * random restart instead of a restart at the top.
     */
    public boolean wrapped;
    public int radius;

    public Particle(Randomizer snapshot, ParticleConfig config) {
        Intrinsics.checkNotNullParameter(snapshot, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(config, StringDecoder.decode(""));
        this.snapshot = snapshot;
        this.config = config;
        this.alpha = 255;
        this.looping = true;
        // Calls reset with a null y, so the start y is random as described in reset.
        resetDefault(this, null, 1, null);
    }

    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, StringDecoder.decode(""));
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            // The bitmap's top-left corner sits at (x, y), while the circle below is centred
            // there.
            canvas.drawBitmap(bitmap, (float) this.x, (float) this.y, getPaint());
            return;
        }
        canvas.drawCircle((float) this.x, (float) this.y, this.radius, getPaint());
    }

    public final void update() {
        this.x += this.velocityX;
        this.y += this.velocityY;
        if (this.y > this.config.getMaxY()) {
            if (this.looping) {
                // a particle parked while looping was off gets a fresh random start
                if (this.wrapped) {
                    this.wrapped = false;
                    resetDefault(this, null, 1, null);
                } else {
                    // Restarting at -radius lets the particle re-enter just above the top edge,
                    // with a fresh x, velocity and alpha.
                    reset(Double.valueOf(-(double) this.radius));
                }
            } else {
                // park the particle just below the bottom edge
                this.y = (double) this.config.getMaxY() + this.radius;
                this.wrapped = true;
            }
        }

        if (this.config.isFade()) {
            // Alpha scales linearly with the distance still left to maxY: with alpha 200 and maxY
            // 1000, y = 750 gives 200 * 0.25 = 50, so particles fade out as they fall.
            getPaint().setAlpha((int) (this.alpha * (0.0f + (((float) ((this.config.getMaxY() - this.y) - 0.0d)) / (this.config.getMaxY() - 0.0f)))));
        }
    }

    public final boolean isAlive() {
        // A non-looping particle counts as alive only while strictly between 0 and maxY, so one
        // parked at maxY + radius is not alive.
        return this.looping || (this.y > 0.0d && this.y < this.config.getMaxY());
    }

    public final Paint getPaint() {
        if (this.paint == null) {
            // Flag 1 is Paint.ANTI_ALIAS_FLAG, and color -1 is opaque white.
            Paint paint = new Paint(1);
            paint.setColor(-1);
            paint.setStyle(Paint.Style.FILL);
            this.paint = paint;
        }
        Paint paint2 = this.paint;
        Intrinsics.checkNotNull(paint2);
        return paint2;
    }

    public final void reset(Double yPos) {
        this.looping = true;
        // The Gaussian-weighted draw gives minRadius + |g| * (maxRadius - minRadius + 1),
        // truncated, so radii near minRadius are the most likely.
        this.radius = this.snapshot.nextIntInRange(this.config.getMinRadius(), this.config.getMaxRadius(), true);
        if (this.config.getBitmap() != null) {
            // The bitmap is scaled to radius by radius pixels, so radius acts as its side length.
            this.bitmap = Bitmap.createScaledBitmap(this.config.getBitmap(), this.radius, this.radius, false);
        }
        // speed grows linearly with the radius between the configured bounds
        float f = ((float) (this.radius - this.config.getMinRadius()) / (this.config.getMaxRadius() - this.config.getMinRadius()) * (this.config.getMaxSpeed() - this.config.getMinSpeed())) + this.config.getMinSpeed();
        // The angle is uniform in [0, angle + 1) with a random sign and is measured from straight
        // down: sin gives the horizontal part and cos the vertical part. With angle 0 the tilt
        // stays under one degree.
        double angle = this.snapshot.nextDoubleUpTo(this.config.getAngle()) * this.snapshot.nextSign();
        double radians = Math.toRadians(angle);
        this.velocityX = Math.sin(radians) * f;
        this.velocityY = Math.cos(radians) * f;
        // Alpha is a uniform integer in [minAlpha, maxAlpha], both ends included.
        this.alpha = Randomizer.nextIntInRangeDefault(this.snapshot, this.config.getMinAlpha(), this.config.getMaxAlpha(), false, 4, null);
        getPaint().setAlpha(this.alpha);
        this.x = this.snapshot.nextDoubleUpTo(this.config.getMaxX());
        if (yPos != null) {
            this.y = yPos.doubleValue();
        } else {
            // With wrap-around on, y lands anywhere in [0, maxY + 1). Otherwise the next line
            // shifts it into [-maxY - radius, 1 - radius), so the particle starts above the area.
            this.y = this.snapshot.nextDoubleUpTo(this.config.getMaxY());
            if (this.config.isWrapAround()) {
                return;
            }
            // start above the visible area
            this.y = (this.y - this.config.getMaxY()) - this.radius;
        }
    }

    /**
     * Default-argument helper: bit 0 of mask forces y to null, and obj is ignored.
     */
    public static void resetDefault(Particle particle, Double d, int mask, Object obj) {
        if ((mask & 1) != 0) {
            d = null;
        }
        particle.reset(d);
    }

    /**
     * Immutable settings read by every particle built with them; the min/max pairs are used as
     * inclusive ranges.
     */
    public static final class ParticleConfig {
        public final Bitmap bitmap;
        public final boolean fade;
        public final int maxAlpha;
        public final int maxRadius;
        public final int maxSpeed;
        public final int minAlpha;
        public final int minRadius;
        public final int minSpeed;
        public final int maxX;
        public final int maxY;
        public final int angle;
        public final boolean wrapAround;

        public ParticleConfig(int maxX, int maxY, Bitmap bitmap, int minAlpha, int maxAlpha, int angle, int minRadius, int maxRadius, int minSpeed, int maxSpeed, boolean fade, boolean wrapAround) {
            this.maxX = maxX;
            this.maxY = maxY;
            this.bitmap = bitmap;
            this.minAlpha = minAlpha;
            this.maxAlpha = maxAlpha;
            this.angle = angle;
            this.minRadius = minRadius;
            this.maxRadius = maxRadius;
            this.minSpeed = minSpeed;
            this.maxSpeed = maxSpeed;
            this.fade = fade;
            this.wrapAround = wrapAround;
        }

        public final int getMaxSpeed() {
            return this.maxSpeed;
        }


        public final int getMaxAlpha() {
            return this.maxAlpha;
        }


        public final int getMinRadius() {
            return this.minRadius;
        }

        public final int getMaxX() {
            return this.maxX;
        }

        public final int getMaxY() {
            return this.maxY;
        }

        public final int getMinSpeed() {
            return this.minSpeed;
        }

        public final int getMaxRadius() {
            return this.maxRadius;
        }

        public final Bitmap getBitmap() {
            return this.bitmap;
        }


        public final boolean isWrapAround() {
            return this.wrapAround;
        }


        public final int getMinAlpha() {
            return this.minAlpha;
        }

        public final int getAngle() {
            return this.angle;
        }

        public final boolean isFade() {
            return this.fade;
        }
    }
}
