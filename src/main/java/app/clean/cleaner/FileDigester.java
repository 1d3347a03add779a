/*
 * Gated clean task that reports the WeChat scan type; its INSTANCE field holds a shared singleton.
 */
package app.clean.cleaner;

import app.scan.model.ScanType;

public final class FileDigester extends GatedCleanTask {

    public static final FileDigester INSTANCE =
            new FileDigester();

    public FileDigester() {
        super(null);
    }

    @Override
    public ScanType getScanType() {
        return ScanType.WECHAT;
    }
}
