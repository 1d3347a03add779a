/*
 * Holds thirty-nine distinct int constants, written in hex, so other code can use a name instead
 * of repeating the literal; the class has no methods or state. Every value shares the upper half
 * 0x7f03, and each one is also an entry of StyleableIds.styleArray08, so changing a value here
 * without changing that array leaves the two out of step.
 */
package app.resources.ids;

public final class AttrIds {

    /**
     * As an example of that overlap, 0x7f0301ba is the entry at position 72 of styleArray08,
     * counting from zero.
     */
    public static final int attr01 = 0x7f0301ba;

    public static final int attr02 = 0x7f030476;

    public static final int attr03 = 0x7f030146;

    public static final int attr04 = 0x7f03002f;

    public static final int attr05 = 0x7f030084;

    public static final int attr06 = 0x7f030012;

    public static final int attr07 = 0x7f0300f0;

    public static final int attr08 = 0x7f03002c;

    public static final int attr09 = 0x7f03014b;

    public static final int attr10 = 0x7f030036;

    public static final int attr11 = 0x7f03001c;

    public static final int attr12 = 0x7f030458;

    public static final int attr13 = 0x7f0300a0;

    public static final int attr14 = 0x7f03001a;

    public static final int attr15 = 0x7f030045;

    public static final int attr16 = 0x7f03052b;

    public static final int attr17 = 0x7f0300e1;

    public static final int attr18 = 0x7f030030;

    public static final int attr19 = 0x7f0300dc;

    public static final int attr20 = 0x7f0300e0;

    public static final int attr21 = 0x7f030037;

    public static final int attr22 = 0x7f03022d;

    public static final int attr23 = 0x7f0300df;

    public static final int attr24 = 0x7f030019;

    public static final int attr25 = 0x7f030015;

    public static final int attr26 = 0x7f030028;

    public static final int attr27 = 0x7f030477;

    public static final int attr28 = 0x7f030132;

    public static final int attr29 = 0x7f0300de;

    public static final int attr30 = 0x7f030456;

    public static final int attr31 = 0x7f03054f;

    public static final int attr32 = 0x7f030017;

    public static final int attr33 = 0x7f03054e;

    public static final int attr34 = 0x7f03022c;

    public static final int attr35 = 0x7f030018;

    public static final int attr36 = 0x7f030493;

    public static final int attr37 = 0x7f030013;

    public static final int attr38 = 0x7f03029c;

    /**
     * Declaration order is not numeric order: attr39 (0x7f030038) is smaller than attr01
     * (0x7f0301ba), so look a value up by its name.
     */
    public static final int attr39 = 0x7f030038;
}
