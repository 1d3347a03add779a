/*
 * Exposes one shared Instance object whose class has no members.
 */
package app.callback2;

public final class Defaults {

    public static final Instance instance = new Instance();

    public static final class Instance {
    }
}
