/*
 * Collects two hundred and one small int constants and twenty-six int arrays of larger hex values;
 * nothing here computes anything, and every value is fixed at compile time. Within each array the
 * values run in ascending order, and every entry with the 0x0101 prefix comes before every entry
 * with the 0x7f03 prefix. Arrays share many values with one another and with AttrIds, whose
 * thirty-nine constants all appear in styleArray08.
 */
package app.resources.ids;

public final class StyleableIds {

    /**
     * The single constants are all non-negative. Apart from twelve of them (0x56 and 0x74 through
     * 0x7e), none exceeds 0x1d, which is 29.
     */
    public static final int styleValue000 = 0x00000003;

    public static final int styleValue001 = 0x0000000b;

    public static final int styleValue002 = 0x00000006;

    public static final int styleValue003 = 0x00000004;

    /**
     * Zero recurs many times among these constants, and most small values recur as well, so a
     * value alone does not tell which constant supplied it.
     */
    public static final int styleValue004 = 0x00000000;

    public static final int styleValue005 = 0x00000008;

    public static final int styleValue007 = 0x00000005;

    public static final int styleValue008 = 0x00000008;

    public static final int styleValue009 = 0x00000005;

    public static final int styleValue010 = 0x00000008;

    public static final int styleValue011 = 0x00000004;

    /**
     * 0x74 is 116. It is one of the eleven values from 0x74 to 0x7e, and each of those eleven
     * occurs exactly once in this class.
     */
    public static final int styleValue012 = 0x00000074;

    public static final int styleValue013 = 0x0000000b;

    public static final int styleValue014 = 0x00000000;

    public static final int styleValue015 = 0x00000004;

    public static final int styleValue016 = 0x00000012;

    public static final int styleValue017 = 0x00000003;

    public static final int styleValue018 = 0x00000003;

    public static final int styleValue019 = 0x00000002;

    public static final int styleValue020 = 0x00000002;

    public static final int styleValue021 = 0x00000003;

    public static final int styleValue022 = 0x00000002;

    public static final int styleValue023 = 0x00000004;

    /**
     * 0x7a is 122, larger than the length of every array here except styleArray08, which has 127
     * entries.
     */
    public static final int styleValue024 = 0x0000007a;

    public static final int styleValue025 = 0x00000002;

    public static final int styleValue026 = 0x00000007;

    public static final int styleValue027 = 0x00000005;

    public static final int styleValue028 = 0x00000010;

    public static final int styleValue029 = 0x0000000e;

    public static final int styleValue030 = 0x00000010;

    public static final int styleValue031 = 0x0000000b;

    public static final int styleValue032 = 0x00000003;

    public static final int styleValue033 = 0x00000001;

    public static final int styleValue034 = 0x00000003;

    public static final int styleValue035 = 0x00000009;

    public static final int styleValue036 = 0x00000012;

    public static final int styleValue037 = 0x0000000e;

    public static final int styleValue038 = 0x00000007;

    public static final int styleValue039 = 0x00000001;

    public static final int styleValue040 = 0x00000007;

    public static final int styleValue041 = 0x00000006;

    public static final int styleValue042 = 0x00000000;

    public static final int styleValue043 = 0x0000007d;

    public static final int styleValue044 = 0x00000001;

    public static final int styleValue045 = 0x00000009;

    public static final int styleValue046 = 0x00000076;

    public static final int styleValue047 = 0x0000001a;

    public static final int styleValue048 = 0x00000008;

    public static final int styleValue049 = 0x00000000;

    public static final int styleValue050 = 0x00000002;

    public static final int styleValue051 = 0x0000000c;

    /**
     * 0x56 is 86, the only value in this class between 0x1e and 0x73.
     */
    public static final int styleValue052 = 0x00000056;

    public static final int styleValue053 = 0x00000077;

    public static final int styleValue054 = 0x00000002;

    public static final int styleValue055 = 0x00000006;

    public static final int styleValue056 = 0x00000001;

    public static final int styleValue057 = 0x0000000d;

    public static final int styleValue058 = 0x00000003;

    public static final int styleValue059 = 0x00000001;

    public static final int styleValue060 = 0x00000011;

    /**
     * 0x7b is 123, one of the high values that no array of 30 or fewer entries could hold as a
     * position.
     */
    public static final int styleValue061 = 0x0000007b;

    public static final int styleValue062 = 0x0000000a;

    public static final int styleValue063 = 0x00000002;

    public static final int styleValue064 = 0x0000001b;

    public static final int styleValue065 = 0x00000002;

    public static final int styleValue066 = 0x00000001;

    public static final int styleValue067 = 0x00000000;

    public static final int styleValue068 = 0x00000009;

    public static final int styleValue069 = 0x0000000c;

    public static final int styleValue070 = 0x00000014;

    public static final int styleValue071 = 0x00000019;

    public static final int styleValue072 = 0x00000001;

    public static final int styleValue073 = 0x00000019;

    public static final int styleValue074 = 0x00000001;

    public static final int styleValue075 = 0x00000008;

    public static final int styleValue076 = 0x00000002;

    public static final int styleValue077 = 0x0000000f;

    public static final int styleValue078 = 0x00000006;

    public static final int styleValue079 = 0x00000001;

    public static final int styleValue080 = 0x00000002;

    public static final int styleValue081 = 0x0000000e;

    public static final int styleValue082 = 0x00000001;

    public static final int styleValue083 = 0x00000007;

    /**
     * 0x1d (29) is the largest value outside the twelve high ones. It equals the length of
     * themeAttrs and is one below the length of styleArray21 (30).
     */
    public static final int styleValue084 = 0x0000001d;

    public static final int styleValue085 = 0x00000007;

    public static final int styleValue086 = 0x00000006;

    public static final int styleValue087 = 0x00000003;

    public static final int styleValue088 = 0x00000003;

    /**
     * 0x79 is 121; of the high values, only this and the others from 0x74 upward lie within 0 to
     * 126.
     */
    public static final int styleValue089 = 0x00000079;

    public static final int styleValue090 = 0x00000000;

    public static final int styleValue091 = 0x0000000f;

    public static final int styleValue092 = 0x0000001c;

    public static final int styleValue093 = 0x00000001;

    public static final int styleValue094 = 0x0000000c;

    public static final int styleValue095 = 0x0000000d;

    public static final int styleValue096 = 0x00000014;

    public static final int styleValue097 = 0x00000007;

    public static final int styleValue098 = 0x00000005;

    public static final int styleValue099 = 0x00000017;

    public static final int styleValue100 = 0x00000011;

    public static final int styleValue101 = 0x00000015;

    public static final int styleValue102 = 0x00000003;

    public static final int styleValue103 = 0x00000003;

    public static final int styleValue104 = 0x0000000d;

    public static final int styleValue105 = 0x00000000;

    public static final int styleValue106 = 0x00000015;

    public static final int styleValue107 = 0x00000002;

    public static final int styleValue108 = 0x00000005;

    public static final int styleValue109 = 0x00000003;

    public static final int styleValue110 = 0x00000001;

    public static final int styleValue111 = 0x00000004;

    /**
     * 0x1c (28) occurs here and at styleValue092, one below the 0x1d maximum of the low group.
     */
    public static final int styleValue112 = 0x0000001c;

    public static final int styleValue113 = 0x00000001;

    public static final int styleValue114 = 0x00000007;

    public static final int styleValue115 = 0x0000000f;

    public static final int styleValue116 = 0x00000001;

    public static final int styleValue117 = 0x00000001;

    public static final int styleValue118 = 0x00000014;

    public static final int styleValue119 = 0x00000013;

    public static final int styleValue120 = 0x0000000a;

    public static final int styleValue121 = 0x00000006;

    public static final int styleValue122 = 0x0000000c;

    public static final int styleValue123 = 0x00000011;

    public static final int styleValue124 = 0x0000000d;

    public static final int styleValue125 = 0x00000004;

    public static final int styleValue126 = 0x0000000f;

    public static final int styleValue127 = 0x00000000;

    /**
     * 0x78 is 120, another of the singly used high values.
     */
    public static final int styleValue128 = 0x00000078;

    public static final int styleValue129 = 0x00000002;

    public static final int styleValue130 = 0x00000000;

    public static final int styleValue131 = 0x00000000;

    public static final int styleValue132 = 0x00000002;

    public static final int styleValue133 = 0x00000006;

    public static final int styleValue134 = 0x00000004;

    public static final int styleValue135 = 0x0000000e;

    public static final int styleValue136 = 0x00000001;

    public static final int styleValue137 = 0x00000008;

    public static final int styleValue138 = 0x00000002;

    public static final int styleValue139 = 0x00000003;

    public static final int styleValue140 = 0x0000000b;

    public static final int styleValue141 = 0x00000010;

    /**
     * 0x7c is 124, two below the largest constant, styleValue190.
     */
    public static final int styleValue142 = 0x0000007c;

    public static final int styleValue143 = 0x0000001a;

    public static final int styleValue144 = 0x00000000;

    public static final int styleValue145 = 0x00000002;

    public static final int styleValue146 = 0x0000000d;

    public static final int styleValue147 = 0x0000000c;

    public static final int styleValue148 = 0x00000000;

    public static final int styleValue149 = 0x00000001;

    public static final int styleValue150 = 0x00000000;

    public static final int styleValue151 = 0x00000009;

    public static final int styleValue152 = 0x00000000;

    public static final int styleValue153 = 0x0000001b;

    public static final int styleValue154 = 0x00000002;

    public static final int styleValue155 = 0x00000002;

    /**
     * 0x75 is 117, one above the smallest high value, 0x74 at styleValue012.
     */
    public static final int styleValue156 = 0x00000075;

    public static final int styleValue157 = 0x00000012;

    public static final int styleValue158 = 0x00000003;

    public static final int styleValue159 = 0x00000000;

    public static final int styleValue160 = 0x00000007;

    public static final int styleValue161 = 0x0000000b;

    public static final int styleValue162 = 0x0000000e;

    public static final int styleValue163 = 0x00000005;

    public static final int styleValue164 = 0x00000005;

    public static final int styleValue165 = 0x00000000;

    public static final int styleValue166 = 0x00000000;

    public static final int styleValue167 = 0x00000005;

    public static final int styleValue168 = 0x0000000a;

    public static final int styleValue169 = 0x00000003;

    /**
     * 0x18 is 24; values in the 0x10 to 0x1d band recur less often than those below 0x10.
     */
    public static final int styleValue170 = 0x00000018;

    public static final int styleValue171 = 0x00000005;

    public static final int styleValue172 = 0x00000004;

    public static final int styleValue173 = 0x00000009;

    public static final int styleValue174 = 0x00000013;

    public static final int styleValue175 = 0x0000000a;

    public static final int styleValue176 = 0x00000000;

    public static final int styleValue177 = 0x0000000d;

    public static final int styleValue178 = 0x00000000;

    public static final int styleValue179 = 0x0000000a;

    public static final int styleValue180 = 0x00000000;

    public static final int styleValue181 = 0x0000000a;

    public static final int styleValue182 = 0x00000005;

    public static final int styleValue183 = 0x00000004;

    public static final int styleValue184 = 0x00000001;

    public static final int styleValue185 = 0x00000016;

    public static final int styleValue186 = 0x00000005;

    public static final int styleValue187 = 0x0000000f;

    public static final int styleValue188 = 0x0000000e;

    public static final int styleValue189 = 0x00000004;

    /**
     * 0x7e (126) is the largest single constant, equal to the last position of styleArray08.
     */
    public static final int styleValue190 = 0x0000007e;

    public static final int styleValue191 = 0x00000016;

    public static final int styleValue192 = 0x00000002;

    public static final int styleValue193 = 0x00000011;

    public static final int styleValue194 = 0x00000000;

    public static final int styleValue195 = 0x00000001;

    public static final int styleValue196 = 0x00000004;

    public static final int styleValue197 = 0x00000016;

    public static final int styleValue198 = 0x00000000;

    /**
     * The final constants return to the small range; 0x0c here equals 12 in decimal.
     */
    public static final int styleValue199 = 0x00000000;

    public static final int styleValue200 = 0x0000000c;

    public static final int styleValue201 = 0x00000004;

    /**
     * Twenty-nine entries, all with the 0x7f03 prefix, from 0x7f03004c at position 0 to 0x7f03054c
     * at position 28; the trailing comma adds no element. Ten of its values, 0x7f0300fa through
     * 0x7f0300ff plus 0x7f030236, 0x7f0302b1, 0x7f0304e9 and 0x7f030542, also appear in
     * styleArray21.
     */
    public static final int[] themeAttrs = {0x7f03004c,
            0x7f030053, 0x7f030054, 0x7f0300fa, 0x7f0300fb, 0x7f0300fc, 0x7f0300fd, 0x7f0300fe, 0x7f0300ff,
            0x7f030123, 0x7f030133, 0x7f030134, 0x7f03014c, 0x7f0301a1, 0x7f0301a7, 0x7f0301ad, 0x7f0301ae,
            0x7f0301b1, 0x7f0301bb, 0x7f0301c8, 0x7f030236, 0x7f030283, 0x7f0302b1, 0x7f0302b8, 0x7f0302b9,
            0x7f0304e9, 0x7f0304ec, 0x7f030542, 0x7f03054c,};

    /**
     * styleArray00 and styleArray01 each hold one value with the 0x0101 prefix; styleArray09 also
     * holds one, with the 0x7f03 prefix.
     */
    public static final int[] styleArray00 = {0x010100b3};

    public static final int[] styleArray01 = {0x0101013f};

    /**
     * Six entries, of which every one except 0x7f0300c6 also appears in themeAttrs.
     */
    public static final int[] styleArray02 = {0x7f03004c,
            0x7f030053, 0x7f0300c6, 0x7f0301a1, 0x7f0304ec, 0x7f03054c,};

    /**
     * Eight entries. Its 0x0101 value, 0x010100f2, is also the middle entry of styleArray24.
     */
    public static final int[] styleArray03 = {0x010100f2, 0x7f030082, 0x7f030083,
            0x7f03022a, 0x7f03022b, 0x7f030280, 0x7f030486, 0x7f030488,};

    public static final int[] styleArray04 = {0x01010119, 0x7f030497, 0x7f030540, 0x7f030541,};

    public static final int[] styleArray05 = {0x01010142, 0x7f03053d, 0x7f03053e, 0x7f03053f,};

    /**
     * All seven entries carry the 0x0101 prefix. The first, 0x01010034, is also the first entry of
     * styleArray07.
     */
    public static final int[] styleArray06 = {0x01010034, 0x0101016d, 0x0101016e, 0x0101016f, 0x01010170,
            0x01010392, 0x01010393,};

    /**
     * Twenty-one entries. 0x7f03018e, 0x7f030197, 0x7f030513 and 0x7f03052f appear here and in
     * styleArray20, where they are likewise the last values.
     */
    public static final int[] styleArray07 = {0x01010034, 0x7f030046, 0x7f030047, 0x7f030048, 0x7f030049,
            0x7f03004a, 0x7f03013c, 0x7f03013d, 0x7f03013e, 0x7f03013f, 0x7f030141, 0x7f030142, 0x7f030143,
            0x7f030144, 0x7f030178, 0x7f03018e, 0x7f030197, 0x7f0301dd, 0x7f030224, 0x7f030513, 0x7f03052f,};

    /**
     * The largest array at 127 entries (positions 0 to 126): two 0x0101 values, then 125 with the
     * 0x7f03 prefix, ending with 0x7f03057d. Every AttrIds constant is among them; for example,
     * AttrIds.attr06 (0x7f030012) sits at position 4 and AttrIds.attr01 (0x7f0301ba) at position
     * 72. Inserting or removing an entry shifts the position of everything after it.
     */
    public static final int[] styleArray08 = {0x01010057, 0x010100ae, 0x7f030010, 0x7f030011, 0x7f030012,
            0x7f030013, 0x7f030014, 0x7f030015, 0x7f030016, 0x7f030017, 0x7f030018, 0x7f030019, 0x7f03001a,
            0x7f03001b, 0x7f03001c, 0x7f03001e, 0x7f03001f, 0x7f030020, 0x7f030021, 0x7f030022, 0x7f030023,
            0x7f030024, 0x7f030025, 0x7f030026, 0x7f030027, 0x7f030028, 0x7f030029, 0x7f03002a, 0x7f03002b,
            0x7f03002c, 0x7f03002d, 0x7f03002e, 0x7f03002f, 0x7f030030, 0x7f030034, 0x7f030035, 0x7f030036,
            0x7f030037, 0x7f030038, 0x7f030045, 0x7f03006a, 0x7f03007b, 0x7f03007c, 0x7f03007d, 0x7f03007e,
            0x7f03007f, 0x7f030084, 0x7f030085, 0x7f0300a0, 0x7f0300a7, 0x7f0300dc, 0x7f0300dd, 0x7f0300de,
            0x7f0300df, 0x7f0300e0, 0x7f0300e1, 0x7f0300e2, 0x7f0300e9, 0x7f0300ea, 0x7f0300f0, 0x7f030107,
            0x7f030130, 0x7f030131, 0x7f030132, 0x7f030135, 0x7f030137, 0x7f030146, 0x7f030147, 0x7f030149,
            0x7f03014a, 0x7f03014b, 0x7f0301ad, 0x7f0301ba, 0x7f030226, 0x7f030227, 0x7f030228, 0x7f030229,
            0x7f03022c, 0x7f03022d, 0x7f03022e, 0x7f03022f, 0x7f030230, 0x7f030231, 0x7f030232, 0x7f030233,
            0x7f030234, 0x7f03029b, 0x7f03029c, 0x7f03029d, 0x7f0302b0, 0x7f0302b2, 0x7f030456, 0x7f030458,
            0x7f030459, 0x7f03045a, 0x7f030476, 0x7f030477, 0x7f030478, 0x7f030479, 0x7f030492, 0x7f030493,
            0x7f0304f3, 0x7f03051e, 0x7f030520, 0x7f030521, 0x7f030522, 0x7f030524, 0x7f030525, 0x7f030526,
            0x7f030527, 0x7f03052a, 0x7f03052b, 0x7f03054e, 0x7f03054f, 0x7f030550, 0x7f030551, 0x7f03056b,
            0x7f030574, 0x7f030575, 0x7f030576, 0x7f030577, 0x7f030578, 0x7f030579, 0x7f03057a, 0x7f03057b,
            0x7f03057c, 0x7f03057d,};

    public static final int[] styleArray09 = {0x7f030039};

    public static final int[] styleArray10 = {0x01010107, 0x7f030080, 0x7f030086, 0x7f030087,};

    /**
     * Nine entries, five with the 0x0101 prefix. 0x7f030134 is also in themeAttrs.
     */
    public static final int[] styleArray11 = {0x010100af, 0x010100c4, 0x01010126, 0x01010127, 0x01010128,
            0x7f030134, 0x7f030136, 0x7f030267, 0x7f030482,};

    public static final int[] styleArray12 = {0x010102ac, 0x010102ad,};

    /**
     * Six entries, all with the 0x0101 prefix. Every one except 0x010101e0 also appears in
     * styleArray14.
     */
    public static final int[] styleArray13 = {0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df,
            0x010101e0,};

    /**
     * Twenty-three entries: thirteen with the 0x0101 prefix, then ten with the 0x7f03 prefix,
     * ending with 0x7f030553.
     */
    public static final int[] styleArray14 = {0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194,
            0x010101de, 0x010101df, 0x010101e1, 0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5, 0x0101026f,
            0x7f03001d, 0x7f030031, 0x7f030033, 0x7f03003b, 0x7f0300f9, 0x7f0301b7, 0x7f0301b8, 0x7f030288,
            0x7f030481, 0x7f030553,};

    public static final int[] styleArray15 = {0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e, 0x0101012f,
            0x01010130, 0x01010131, 0x7f0302b6, 0x7f0304e7,};

    /**
     * Three entries. Its first value, 0x01010176, is also the second entry of styleArray19.
     */
    public static final int[] styleArray16 = {0x01010176, 0x010102c9, 0x7f03028f,};

    public static final int[] styleArray17 = {0x7f030291, 0x7f030297,};

    /**
     * Seventeen entries: four with the 0x0101 prefix, then thirteen with the 0x7f03 prefix.
     */
    public static final int[] styleArray18 = {0x010100da, 0x0101011f, 0x01010220, 0x01010264, 0x7f0300bf,
            0x7f0300f1, 0x7f03012b, 0x7f03019d, 0x7f0301b9, 0x7f0301de, 0x7f030453, 0x7f030454, 0x7f030474,
            0x7f030475, 0x7f0304e8, 0x7f0304f0, 0x7f03056d,};

    /**
     * Five entries. The last, 0x7f0302b1, also appears in themeAttrs and styleArray21.
     */
    public static final int[] styleArray19 = {0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7f0302b1,};

    /**
     * Sixteen entries: twelve with the 0x0101 prefix, then four with the 0x7f03 prefix.
     */
    public static final int[] styleArray20 = {0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a,
            0x0101009b, 0x01010161, 0x01010162, 0x01010163, 0x01010164, 0x010103ac, 0x01010585, 0x7f03018e,
            0x7f030197, 0x7f030513, 0x7f03052f,};

    /**
     * Thirty entries, the second largest array. Two carry the 0x0101 prefix, and ten of the rest
     * are shared with themeAttrs.
     */
    public static final int[] styleArray21 = {0x010100af, 0x01010140, 0x7f030081, 0x7f0300d7, 0x7f0300d8,
            0x7f0300fa, 0x7f0300fb, 0x7f0300fc, 0x7f0300fd, 0x7f0300fe, 0x7f0300ff, 0x7f030236, 0x7f030237,
            0x7f030260, 0x7f030268, 0x7f030281, 0x7f030282, 0x7f0302b1, 0x7f0304e9, 0x7f0304ea, 0x7f0304eb,
            0x7f030542, 0x7f030544, 0x7f030545, 0x7f030546, 0x7f030547, 0x7f030548, 0x7f030549, 0x7f03054a,
            0x7f03054b,};

    /**
     * Five entries; 0x010100da is also the first entry of styleArray18.
     */
    public static final int[] styleArray22 = {0x01010000, 0x010100da, 0x7f030293, 0x7f030296, 0x7f030531,};

    public static final int[] styleArray23 = {0x010100d4, 0x7f030055, 0x7f030056,};

    /**
     * Three entries with the 0x0101 prefix. 0x010100d0 also appears in styleArray13 and
     * styleArray14.
     */
    public static final int[] styleArray24 = {0x010100d0, 0x010100f2, 0x010100f3,};
}
