/*
 * Holds an array of four attribute IDs and the constants 0 to 3 that index its entries.
 */
package app.init;

public final class AttrIds {
    public static final int ATTR_0 = 0;
    public static final int ATTR_1 = 1;
    public static final int ATTR_2 = 2;
    public static final int ATTR_3 = 3;
    public static final int[] themeAttrs = {2130903738, 2130903739, 2130904212, 2130904213};
}
