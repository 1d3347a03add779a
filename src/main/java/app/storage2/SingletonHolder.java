/*
 * Holds one shared Impl instance, created when the class loads.
 */
package app.storage2;

public final class SingletonHolder {
    public static final Impl INSTANCE = new Impl();

    public static final class Impl {
    }
}
