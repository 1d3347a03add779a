/*
 * Holds a single boolean resource identifier as a fixed integer.
 */
package app.attribution.shim;

public final class BoolResIds {
    public static final int BOOL_1 = 2131034240;
}
