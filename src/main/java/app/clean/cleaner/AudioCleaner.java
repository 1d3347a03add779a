/*
 * Gated clean task bound to the AUDIO scan type, shared through a static INSTANCE, though the
 * constructor stays public.
 */
package app.clean.cleaner;

import app.scan.model.ScanType;

public final class AudioCleaner extends GatedCleanTask {
    public static final AudioCleaner INSTANCE = new AudioCleaner();

    public AudioCleaner() {
        super(null);
    }

    @Override
    public ScanType getScanType() {
        return ScanType.AUDIO;
    }
}
