package app.storage2;

/**
 * Written: ResidualScanner creates one per residual scan and hands it to
 * app.cleaner.ResidualFileScanner, which needs nothing from it; no file held the class.
 */
public final class Encoder {
}
