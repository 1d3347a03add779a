/*
 * Holds one string resource identifier as a fixed integer.
 */
package app.attribution.shim;

public final class StringResIds {
    public static final int STRING_1 = 2131755804;
}
