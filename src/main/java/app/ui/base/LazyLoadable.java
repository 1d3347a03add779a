/*
 * Interface for lazy-loading components, with a nested holder of static no-op callbacks that
 * LazyFragment's hooks call by default.
 */
package app.ui.base;

public interface LazyLoadable {

    // Default no-op implementations of the lazy-load callbacks.
    public static final class LazyDispatcher {

        public static void prepareLazy(LazyLoadable lazyLoadable) {
        }

        public static void firstLazyLoad(LazyLoadable lazyLoadable) {
        }

        public static void reLazyLoad(LazyLoadable lazyLoadable) {
        }

        public static void stopLazy(LazyLoadable lazyLoadable) {
        }
    }
}
