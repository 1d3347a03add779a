/*
 * Contract giving an app id, label texts and scan options.
 */
package app.clean.model;

public interface ScanConfig {
    String getAppId();

    ScanLabels getLabels();

    ScanOptions getScanOptions();
}
