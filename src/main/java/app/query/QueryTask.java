package app.query;

import app.cache.factory.EngineProvider;

/**
 * Resolver for results that carry a head entry (CacheFactory.createQueryTask); written from its
 * callers, the class had no file.
 */
public interface QueryTask extends EngineProvider {
}
