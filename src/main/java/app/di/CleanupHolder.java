/*
 * Provides one shared cache factory, created on first request through a Kotlin lazy value.
 * Kotlin's default lazy mode is synchronized, so concurrent first calls still build only one
 * DefaultCacheFactory.
 */
package app.di;

import app.cache.factory.CacheFactory;
import app.cache.factory.DefaultCacheFactory;
import app.util5.EmptyHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CleanupHolder {

    public static final EmptyHolder instance = new EmptyHolder();
    /**
     * Runs HelperInitializer once, on the first call to getCleanupHelper, and caches the result.
     */
    public static final Lazy helperLazy = LazyKt.lazy(HelperInitializer.INSTANCE);

    public static final CacheFactory getCleanupHelper() {
        return (CacheFactory) helperLazy.getValue();
    }

    // Creates the cache factory on first access of helperLazy.
    public static final class HelperInitializer extends Lambda implements Function0 {
        public static final HelperInitializer INSTANCE = new HelperInitializer();

        public HelperInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            EmptyHolder holder = CleanupHolder.instance;
            return new DefaultCacheFactory();
        }
    }
}
