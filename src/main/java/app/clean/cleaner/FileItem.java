/*
 * Plain clean task that reports the deep-clean scan type.
 */
package app.clean.cleaner;

import app.scan.model.ScanType;

public final class FileItem extends CleanTask {

  @Override
  public ScanType getScanType() {
    return ScanType.DEEP_CLEAN;
  }
}
