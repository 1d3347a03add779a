/*
 * Supplies four display strings: title, summary, detail and hint.
 */
package app.clean.model;

public interface ScanLabels {
    String getTitle();

    String getSummary();

    String getDetail();

    String getHint();
}
