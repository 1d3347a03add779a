/*
 * Pairs an array of thirteen attribute ids with index constants naming each array position,
 * attrIndex0 through attrIndex12.
 */
package app.privacy;

public final class StyleableAttrs {
    public static final int attrIndex0 = 0;
    public static final int attrIndex1 = 1;
    /**
     * Declared in text order, 10 to 12 before 2, but each value equals its own suffix.
     */
    public static final int attrIndex10 = 10;
    public static final int attrIndex11 = 11;
    public static final int attrIndex12 = 12;
    public static final int attrIndex2 = 2;
    public static final int attrIndex3 = 3;
    public static final int attrIndex4 = 4;
    public static final int attrIndex5 = 5;
    public static final int attrIndex6 = 6;
    public static final int attrIndex7 = 7;
    public static final int attrIndex8 = 8;
    public static final int attrIndex9 = 9;
    /**
     * Each attrIndexN is a position in this array, so attrIndex1 selects the second entry;
     * reordering the array without the indices breaks that match.
     */
    public static final int[] attrResIds = {16843037, 2130903243, 2130903244, 2130903245, 2130903246, 2130903247, 2130903248, 2130903249, 2130903250, 2130903251, 2130903252, 2130903253, 2130903254};
}
