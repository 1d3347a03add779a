/*
 * Two fixed int constants, where statusBarColor is another name for boolId01's value.
 */
package app.init.impl;

public final class BoolIds {
    public static final int boolId01 = 2131034436;
    public static final int boolId02 = 2131034437;

    public static final int statusBarColor = boolId01;
}
