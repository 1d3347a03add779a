/*
 * Plain clean task that reports the QQ scan type.
 */
package app.clean.cleaner;

import app.scan.model.ScanType;

public final class Strings2 extends CleanTask {
  @Override
  public ScanType getScanType() {
    return ScanType.QQ;
  }
}
