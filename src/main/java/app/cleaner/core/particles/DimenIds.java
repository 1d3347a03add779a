package app.cleaner.core.particles;

import com.selmelor.bjgjercts.R;

/** Sizes of the particles ParticleView draws. */
public final class DimenIds {
    public static final int minRadius = R.dimen.particle_min_radius;
    public static final int maxRadius = R.dimen.particle_max_radius;

    private DimenIds() {
    }
}
