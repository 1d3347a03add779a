/*
 * Holds two fixed integer constants, with no code that computes or checks them.
 */
package app.ui.picker.dialog2;

public final class BoolIds {
    public static final int BOOL_01 = 2131034451;
    public static final int BOOL_02 = 2131034455;
}
