/*
 * Gated clean task for the QQ scan type, reached through its static INSTANCE; the public
 * constructor still permits further instances.
 */
package app.clean.cleaner;

import app.scan.model.ScanType;

public final class AudioVolumeProbe extends GatedCleanTask {
    public static final AudioVolumeProbe INSTANCE = new AudioVolumeProbe();

    public AudioVolumeProbe() {
        super(null);
    }

    @Override
    public ScanType getScanType() {
        return ScanType.QQ;
    }
}
