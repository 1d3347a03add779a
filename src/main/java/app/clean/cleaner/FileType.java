/*
 * Plain clean task that reports the download scan type.
 */
package app.clean.cleaner;

import app.scan.model.ScanType;

public final class FileType extends CleanTask {
  @Override
  public ScanType getScanType() {
    return ScanType.DOWNLOAD;
  }
}
