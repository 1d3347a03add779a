/*
 * Declares one method that maps a TypedScanResult to a ScanSnapshot.
 */
package app.cache.factory;

import app.clean.result.ScanSnapshot;
import app.scan.model2.TypedScanResult;

public interface EngineProvider {
    ScanSnapshot resolve(TypedScanResult r);
}
