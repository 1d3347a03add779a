/*
 * Holds 113 int index constants with values from 0 to 33, and ten int arrays with 2 to 34 entries
 * each. An index picks an element only when paired with an array. The scalars are compile-time
 * constants that callers inline. The arrays are shared objects: final fixes only the reference, so
 * any code can overwrite an element and every reader sees the change.
 */
package app.ui.anim;

// Attribute indices into the styleable arrays below, and the arrays themselves.
public final class StyleableIds {

    /**
     * Repeated values are not clashes, because the same position holds different entries in
     * different arrays.
     */
    public static final int styleAttr1 = 8;
    public static final int styleAttr2 = 6;
    public static final int styleAttr3 = 15;
    public static final int styleAttr4 = 2;
    public static final int styleAttr5 = 1;

    public static final int styleAttr6 = 5;
    public static final int styleAttr7 = 17;
    public static final int styleAttr8 = 18;
    public static final int styleAttr9 = 3;
    public static final int styleAttr10 = 0;

    /**
     * Any index of 22 or more, such as this 24, fits only styleArr3, the one array here with more
     * than 22 entries. Using it on a shorter array throws ArrayIndexOutOfBoundsException.
     */
    public static final int styleAttr11 = 24;
    public static final int styleAttr12 = 12;
    public static final int styleAttr13 = 11;
    public static final int styleAttr14 = 9;
    public static final int styleAttr15 = 13;
    public static final int styleAttr16 = 16;
    public static final int styleAttr17 = 19;
    public static final int styleAttr18 = 14;
    public static final int styleAttr19 = 1;
    public static final int styleAttr20 = 6;
    public static final int styleAttr21 = 4;
    public static final int styleAttr22 = 5;
    public static final int styleAttr23 = 16;
    public static final int styleAttr24 = 1;
    public static final int styleAttr25 = 2;
    public static final int styleAttr26 = 1;
    public static final int styleAttr27 = 5;
    public static final int styleAttr28 = 7;
    public static final int styleAttr29 = 14;
    public static final int styleAttr30 = 2;
    public static final int styleAttr31 = 6;
    public static final int styleAttr32 = 6;
    public static final int styleAttr33 = 1;
    public static final int styleAttr34 = 18;
    public static final int styleAttr35 = 0;

    public static final int styleAttr36 = 1;
    public static final int styleAttr37 = 17;
    public static final int styleAttr38 = 3;
    public static final int styleAttr39 = 0;
    public static final int styleAttr40 = 3;
    public static final int styleAttr41 = 23;
    public static final int styleAttr42 = 8;
    public static final int styleAttr43 = 7;
    public static final int styleAttr44 = 0;
    public static final int styleAttr45 = 2;
    public static final int styleAttr46 = 30;
    public static final int styleAttr47 = 6;
    public static final int styleAttr48 = 10;
    public static final int styleAttr49 = 0;
    public static final int styleAttr50 = 3;
    public static final int styleAttr51 = 13;
    public static final int styleAttr52 = 0;
    public static final int styleAttr53 = 9;
    public static final int styleAttr54 = 0;
    public static final int styleAttr55 = 2;
    public static final int styleAttr56 = 27;
    public static final int styleAttr57 = 15;
    public static final int styleAttr58 = 8;
    public static final int styleAttr59 = 13;
    public static final int styleAttr60 = 2;
    public static final int styleAttr61 = 9;
    public static final int styleAttr62 = 12;
    public static final int styleAttr63 = 4;
    public static final int styleAttr64 = 20;
    public static final int styleAttr65 = 3;
    public static final int styleAttr66 = 1;
    public static final int styleAttr67 = 11;
    public static final int styleAttr68 = 10;

    public static final int styleAttr69 = 8;
    public static final int styleAttr70 = 1;
    public static final int styleAttr71 = 3;
    public static final int styleAttr72 = 1;
    public static final int styleAttr73 = 4;
    public static final int styleAttr74 = 10;
    public static final int styleAttr75 = 8;
    public static final int styleAttr76 = 25;
    public static final int styleAttr77 = 9;
    public static final int styleAttr78 = 7;

    public static final int styleAttr79 = 4;
    public static final int styleAttr80 = 15;
    public static final int styleAttr81 = 12;
    public static final int styleAttr82 = 10;
    /**
     * At 22 this is one past the last position of styleArr9, so of these arrays it is in range
     * only for styleArr3.
     */
    public static final int styleAttr83 = 22;
    public static final int styleAttr84 = 20;
    public static final int styleAttr85 = 14;
    public static final int styleAttr86 = 1;
    public static final int styleAttr87 = 4;
    public static final int styleAttr88 = 7;

    public static final int styleAttr89 = 29;
    public static final int styleAttr90 = 4;
    public static final int styleAttr91 = 11;
    public static final int styleAttr92 = 32;
    public static final int styleAttr93 = 11;
    public static final int styleAttr94 = 28;
    public static final int styleAttr95 = 19;
    public static final int styleAttr96 = 0;

    public static final int styleAttr97 = 0;
    /**
     * At 33 this is the largest index here, and it addresses the last of styleArr3's 34 entries.
     */
    public static final int styleAttr98 = 33;
    public static final int styleAttr99 = 26;
    public static final int styleAttr100 = 5;
    public static final int styleAttr101 = 0;
    public static final int styleAttr102 = 7;
    public static final int styleAttr103 = 16;
    public static final int styleAttr104 = 3;
    public static final int styleAttr105 = 31;
    public static final int styleAttr106 = 21;
    public static final int styleAttr107 = 6;
    public static final int styleAttr108 = 5;
    public static final int styleAttr109 = 8;
    public static final int styleAttr110 = 5;
    public static final int styleAttr111 = 2;
    public static final int styleAttr112 = 7;
    public static final int styleAttr113 = 21;

    /**
     * Each array lists its values in ascending order. Inserting a value moves every later entry up
     * one position, so any index constant pointing at or past that spot must grow by one. With two
     * entries, this array accepts only indices 0 and 1.
     */
    public static final int[] styleArr1 = {
            2130903883, 2130903884 };
    /**
     * With four entries, valid indices are 0 to 3.
     */
    public static final int[] styleArr2 = {
            2130903782, 2130903822, 2130903964,
            2130904119 };
    /**
     * With 34 entries (positions 0 to 33), this is the only array long enough for indices above
     * 21. Its four smaller values come first because of the ascending order.
     */
    public static final int[] styleArr3 = {
            16843039, 16843040,
            16843071, 16843072,
            2130903748, 2130903749,
            2130903752, 2130903753,
            2130903754, 2130903755,
            2130903877, 2130903887,
            2130903888, 2130903889,
            2130903890, 2130903907,
            2130903908, 2130903909,
            2130903910, 2130903911,
            2130903912, 2130903938,
            2130903946, 2130903947,
            2130903948, 2130903949,
            2130903961, 2130903962,
            2130903963, 2130904121,
            2130904122, 2130904123,
            2130904124, 2130904145 };
    /**
     * Another two-entry array, so only indices 0 and 1 are in range.
     */
    public static final int[] styleArr4 = { 16843173, 2130903897 };
    public static final int[] styleArr5 = {
            2130903885, 2130903886 };
    /**
     * With nine entries, indices run 0 to 8. Its first two values match styleArr7 at the same
     * positions, but the third differs, so shared indexing stops at 1.
     */
    public static final int[] styleArr6 = {
            16842901, 16842904, 2130903747,
            2130903900, 2130903922, 2130904089,
            2130904090, 2130904144, 2130904146
    };
    /**
     * With twelve entries, indices run 0 to 11. 16843039 is element 3 here but element 0 of
     * styleArr3, so an index worked out for one array cannot be reused on the other.
     */
    public static final int[] styleArr7 = {
            16842901, 16842904, 16842923,
            16843039, 16843087,
            16843091, 16843101,
            16843287, 2130903902, 2130903903,
            2130903904, 2130904087
    };
    /**
     * With nine entries, indices run 0 to 8. 2130903748 sits at position 1 here and at position 4
     * in styleArr3.
     */
    public static final int[] styleArr8 = {
            2130903746, 2130903748, 2130903749,
            2130903878, 2130903938, 2130903939,
            2130903940, 2130903941, 2130903942
    };
    /**
     * With 22 entries, valid indices run 0 to 21, so index 22 already falls outside this array.
     */
    public static final int[] styleArr9 = {
            2130903965, 2130903966, 2130903967,
            2130903968, 2130903969,
            2130903970, 2130903971,
            2130903972, 2130903973,
            2130903974, 2130903975, 2130903976,
            2130903977, 2130903978, 2130904068,
            2130904069, 2130904070, 2130904071, 2130904072,
            2130904073, 2130904074, 2130904075
    };
    /**
     * With 18 entries, indices run 0 to 17. Its first value also appears at position 2 of
     * styleArr7, so the same value needs a different index in each array.
     */
    public static final int[] styleArr10 = {
            16842923, 2130904126,
            2130904127, 2130904128, 2130904129,
            2130904130, 2130904131,
            2130904132, 2130904133,
            2130904134, 2130904135, 2130904136,
            2130904137, 2130904138, 2130904139,
            2130904140, 2130904141, 2130904142
    };
}
