/*
 * Holds one int constant whose value repeats the number in its name.
 */
package app.ui.layout;

public final class SingleIdHolder {
    public static final int resId_2131755821;

    static {
        resId_2131755821 = 2131755821;
    }
}
