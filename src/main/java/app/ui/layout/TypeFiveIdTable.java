/*
 * Two int constants, each equal to the number in its name.
 */
package app.ui.layout;

public final class TypeFiveIdTable {
    public static final int resId_2131034460;
    public static final int resId_2131034461;

    static {
        resId_2131034460 = 2131034460;
        resId_2131034461 = 2131034461;
    }
}
