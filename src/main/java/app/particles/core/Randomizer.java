/*
 * Wraps a time-seeded java.util.Random to give the particle code integers in inclusive ranges,
 * doubles in [0, max + 1), a random sign, and a Gaussian sample kept inside (-1, 1).
 */
package app.particles.core;

import java.util.Random;

public final class Randomizer {
    public final Random random = new Random(System.currentTimeMillis());


    public final int nextIntInRange(int min, int max, boolean gaussian) {
        return nextIntUpTo(max - min, gaussian) + min;
    }

    public final int nextIntUpTo(int max, boolean gaussian) {
        // Both branches yield 0..max: the Gaussian one takes |g| in [0, 1) times (max + 1) and
        // truncates, skewing results toward 0, while the uniform one is evenly spread.
        return gaussian ? (int) (Math.abs(nextGaussian()) * (max + 1)) : this.random.nextInt(max + 1);
    }

    // Gaussian sample scaled into the open range (-1, 1); values outside are drawn again
    public final double nextGaussian() {
        // Dividing by 3 keeps about 99.7% of draws inside the range, so the recursive redraw is
        // rare.
        double gaussian = this.random.nextGaussian() / 3;
        return ((gaussian > -1.0d ? 1 : (gaussian == -1.0d ? 0 : -1)) <= 0 || (gaussian > 1.0d ? 1 : (gaussian == 1.0d ? 0 : -1)) >= 0) ? nextGaussian() : gaussian;
    }

    public final double nextDoubleUpTo(int max) {
        return this.random.nextDouble() * (max + 1);
    }

    public final int nextSign() {
        return this.random.nextBoolean() ? 1 : -1;
    }

    /**
     * Default-argument helper: bit 2 of mask forces uniform sampling, and obj is ignored.
     */
    public static int nextIntInRangeDefault(Randomizer randomizer, int min, int max, boolean gaussian, int mask, Object obj) {
        if ((mask & 4) != 0) {
            gaussian = false;
        }
        return randomizer.nextIntInRange(min, max, gaussian);
    }
}
