/*
 * Declares three factory methods that return a RuleSource, a ScanListener and a QueryTask.
 */
package app.cache.factory;

import app.imgcache.scan.ScanListener;
import app.rules.source.RuleSource;
import app.query.QueryTask;

public interface CacheFactory {
    RuleSource createScanTask();

    ScanListener createUpdateTask();

    QueryTask createQueryTask();
}
