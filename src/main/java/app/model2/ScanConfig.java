/*
 * A file group whose instances are flagged as priority when constructed.
 */
package app.model2;

import app.scan.grouping.FileGroup;

public final class ScanConfig extends FileGroup {
    {
        setPriority(true);
    }
}
