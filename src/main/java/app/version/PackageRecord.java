package app.version;

import java.io.Serializable;

/**
 * One record of the click, error, performance and screen logs that the uploaders keep in files
 * and send in batches.
 */
public class PackageRecord implements Serializable {
    private static final long serialVersionUID = 1L;
}
