/*
 * Plain mutable holder that pairs a running flag with a CleanItem view and a JunkItem particle; it
 * has no logic beyond getters and setters.
 */
package app.particles.scene;

import app.clean.result.CleanItem;
import app.clean.result.JunkItem;

public final class ParticleScene {
    public boolean running;
    public CleanItem view;
    public JunkItem particle;

    public CleanItem getView() {
        return this.view;
    }

    public void setParticle(final JunkItem particle) {
        this.particle = particle;
    }

    public boolean isRunning() {
        return this.running;
    }

    public void setView(final CleanItem view) {
        this.view = view;
    }

    public void setRunning(final boolean z) {
        this.running = z;
    }

    public JunkItem getParticle() {
        return this.particle;
    }
}
