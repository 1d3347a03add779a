/*
 * Holds two integer dimension resource ids as compile-time constants.
 */
package app.about;

public final class DimenIds {

    public static final int dimenId01 = 2131099768;

    public static final int dimenId02 = 2131099814;
}
