/*
 * Declares no members of its own; it only extends EngineProvider.
 */
package app.imgcache.scan;

import app.cache.factory.EngineProvider;

public interface ScanListener extends EngineProvider {

}
