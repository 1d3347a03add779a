/*
 * Plain clean task that reports the audio scan type.
 */
package app.clean.cleaner;

import app.scan.model.ScanType;

public final class MediaType extends CleanTask {
  @Override
  public ScanType getScanType() {
    return ScanType.AUDIO;
  }
}
