/*
 * Holds a shared monitor object that ResultConverter locks while it builds a snapshot.
 */
package app.callback2;

public final class Locks {
    public static final Locks INSTANCE = new Locks();

    public static final Object lock = new Object();
}
