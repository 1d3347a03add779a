/*
 * Holds 37 named int constants and no behaviour. Each is a static final int with a constant
 * initializer, so the compiler copies its value into every class that reads it. A changed value
 * therefore reaches those callers only after they are recompiled.
 */
package app.ui.anim;

public final class ResAttrIds {

    /**
     * All 37 values are distinct, so each can serve as a switch case label or map key without a
     * clash.
     */
    public static final int attrId1 = 2130904046;

    public static final int attrId2 = 2130904064;
    public static final int attrId3 = 2130904037;

    public static final int attrId4 = 2130903806;
    public static final int attrId5 = 2130903853;
    public static final int attrId6 = 2130903040;
    public static final int attrId7 = 2130904035;
    public static final int attrId8 = 2130903781;
    public static final int attrId9 = 2130904045;
    public static final int attrId10 = 2130903836;
    public static final int attrId11 = 2130903777;
    public static final int attrId12 = 2130904063;
    public static final int attrId13 = 2130903875;
    public static final int attrId14 = 2130903769;
    public static final int attrId15 = 2130903849;

    public static final int attrId16 = 2130904125;
    public static final int attrId17 = 2130904030;
    public static final int attrId18 = 2130903809;
    public static final int attrId19 = 2130903876;
    public static final int attrId20 = 2130904022;
    public static final int attrId21 = 2130903837;
    public static final int attrId22 = 2130904048;
    public static final int attrId23 = 2130904005;

    public static final int attrId24 = 2130903743;

    public static final int attrId25 = 2130903047;
    public static final int attrId26 = 2130903779;
    public static final int attrId27 = 2130904065;
    public static final int attrId28 = 2130904036;
    public static final int attrId29 = 2130903980;
    public static final int attrId30 = 2130904062;
    public static final int attrId31 = 2130903055;
    public static final int attrId32 = 2130904047;
    public static final int attrId33 = 2130903742;
    public static final int attrId34 = 2130904067;
    public static final int attrId35 = 2130903043;
    public static final int attrId36 = 2130904049;
    public static final int attrId37 = 2130903838;
}
