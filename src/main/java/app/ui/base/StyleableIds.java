/*
 * Index constants 0 to 3 matching positions in the four-element styleableAttrs id array.
 */
package app.ui.base;

public final class StyleableIds {

    public static final int styleable1 = 1;

    public static final int styleable2 = 2;

    public static final int styleable3 = 3;

    public static final int styleable0 = 0;

    public static final int[] styleableAttrs = {2130903239, 2130903240, 2130903241, 2130903242};
}
