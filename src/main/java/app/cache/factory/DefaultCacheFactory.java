/*
 * Implements CacheFactory by building a new object on each call: a ResultConverter as the
 * RuleSource, an ImageCacheScanner as the ScanListener and a QueryTaskImpl as the QueryTask.
 */
package app.cache.factory;

import app.imgcache.scan.ImageCacheScanner;
import app.imgcache.scan.ScanListener;
import app.rules.source.ResultConverter;
import app.rules.source.RuleSource;
import app.query.QueryTask;
import app.query.QueryTaskImpl;

public final class DefaultCacheFactory implements CacheFactory {

    @Override
    public RuleSource createScanTask() {
        return new ResultConverter();
    }

    @Override
    public ScanListener createUpdateTask() {
        return new ImageCacheScanner();
    }

    @Override
    public QueryTask createQueryTask() {
        return new QueryTaskImpl();
    }
}
