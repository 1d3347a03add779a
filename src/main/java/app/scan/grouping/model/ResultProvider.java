/*
 * Supplies a finished scan result made of its group list and total size.
 */
package app.scan.grouping.model;

public interface ResultProvider {
    ScanResult2 getResult();
}
