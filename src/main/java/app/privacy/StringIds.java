/*
 * Holds eight numbered int literals and gives them the names the duplicate screens read, with
 * string2 exposed under two names.
 */
package app.privacy;

public final class StringIds {
    public static final int string1 = 2131689618;
    public static final int string2 = 2131689619;
    public static final int string3 = 2131689621;
    public static final int string4 = 2131689626;
    public static final int string5 = 2131689635;
    public static final int string6 = 2131689631;
    public static final int string7 = 2131689623;
    public static final int string8 = 2131689625;

    // names the duplicate screens read
    public static final int confirmMessage = string1;
    public static final int itemCountFormat = string2;
    /**
     * ITEM_COUNT and itemCountFormat hold the same value, so changing string2 changes both at
     * once.
     */
    public static final int ITEM_COUNT = string2;
    public static final int duplicateCountFormat = string3;
    public static final int searchHint = string4;
    public static final int deleteSelectedFormat = string5;
    public static final int deselectAll = string6;
    public static final int selectAll = string7;
    public static final int selectedSizeFormat = string8;
}
