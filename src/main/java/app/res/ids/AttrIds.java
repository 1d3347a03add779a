/*
 * Holds fixed integer tables and has no methods, so all its state is static final fields set once
 * during class initialization. A long run of named int scalars comes first; every one of them lies
 * between 0 and 61. Int arrays follow, and their entries fall in two bands, one near 16.8 million
 * and one near 2.13 billion. Nothing in the class links a given scalar to a given array, though
 * the largest scalar, 61, equals the last valid index of the longest array, attrArr271, which has
 * 62 entries.
 */
package app.res.ids;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java's implicit
 * public one still allows new AttrIds(), but such an object carries nothing because every member
 * is static.
 */
public final class AttrIds {

  /**
   * Each scalar is a static final int with a constant initializer, which makes it a compile-time
   * constant. The Java compiler copies such values into the classes that use them, so changing a
   * number here only takes effect in those classes after they are recompiled.
   */
  public static final int attr1 = 33;

  /**
   * Values repeat across names. attr2, attr23, attr28, attr30 and others are all 0, and attr3 and
   * attr6 are both 27. A number therefore cannot be mapped back to a single name, and two names
   * with the same value cannot both be case labels in one switch, because the compiler rejects
   * duplicate labels.
   */
  public static final int attr2 = 0;

  public static final int attr3 = 27;

  public static final int attr4 = 31;

  public static final int attr5 = 4;

  public static final int attr6 = 27;

  public static final int attr7 = 23;

  public static final int attr8 = 38;

  public static final int attr9 = 30;

  public static final int attr10 = 2;

  public static final int attr11 = 43;

  public static final int attr12 = 12;

  public static final int attr13 = 2;

  public static final int attr14 = 1;

  public static final int attr15 = 2;

  public static final int attr16 = 5;

  public static final int attr17 = 34;

  public static final int attr18 = 30;

  public static final int attr19 = 14;

  public static final int attr20 = 8;

  public static final int attr21 = 46;

  public static final int attr22 = 1;

  public static final int attr23 = 0;

  public static final int attr24 = 4;

  public static final int attr25 = 5;

  public static final int attr26 = 18;

  public static final int attr27 = 2;

  public static final int attr28 = 0;

  public static final int attr29 = 41;

  public static final int attr30 = 0;

  public static final int attr31 = 14;

  public static final int attr32 = 3;

  public static final int attr33 = 10;

  public static final int attr34 = 48;

  public static final int attr35 = 6;

  public static final int attr36 = 0;

  public static final int attr37 = 4;

  public static final int attr38 = 11;

  public static final int attr39 = 31;

  public static final int attr40 = 21;

  public static final int attr41 = 4;

  public static final int attr42 = 32;

  public static final int attr43 = 3;

  public static final int attr44 = 8;

  public static final int attr45 = 5;

  public static final int attr46 = 9;

  public static final int attr47 = 1;

  public static final int attr48 = 36;

  public static final int attr49 = 9;

  public static final int attr50 = 0;

  public static final int attr51 = 2;

  public static final int attr52 = 4;

  public static final int attr53 = 6;

  public static final int attr54 = 4;

  public static final int attr55 = 40;

  public static final int attr56 = 11;

  public static final int attr57 = 10;

  public static final int attr58 = 16;

  public static final int attr59 = 1;

  public static final int attr60 = 0;

  public static final int attr61 = 34;

  public static final int attr62 = 1;

  public static final int attr63 = 20;

  public static final int attr64 = 13;

  public static final int attr65 = 45;

  public static final int attr66 = 5;

  public static final int attr67 = 5;

  public static final int attr68 = 1;

  public static final int attr69 = 0;

  public static final int attr70 = 22;

  public static final int attr71 = 1;

  public static final int attr72 = 3;

  public static final int attr73 = 7;

  public static final int attr74 = 55;

  public static final int attr75 = 5;

  public static final int attr76 = 32;

  public static final int attr77 = 19;

  public static final int attr78 = 0;

  public static final int attr79 = 35;

  public static final int attr80 = 2;

  public static final int attr81 = 0;

  public static final int attr82 = 6;

  public static final int attr83 = 1;

  public static final int attr84 = 3;

  public static final int attr85 = 14;

  public static final int attr86 = 3;

  public static final int attr87 = 22;

  public static final int attr88 = 15;

  public static final int attr89 = 39;

  public static final int attr90 = 4;

  public static final int attr91 = 6;

  public static final int attr92 = 0;

  public static final int attr93 = 11;

  public static final int attr94 = 44;

  public static final int attr95 = 8;

  public static final int attr96 = 25;

  public static final int attr97 = 3;

  public static final int attr98 = 20;

  public static final int attr99 = 1;

  public static final int attr100 = 7;

  public static final int attr101 = 38;

  public static final int attr102 = 11;

  public static final int attr103 = 23;

  public static final int attr104 = 10;

  public static final int attr105 = 10;

  public static final int attr106 = 54;

  public static final int attr107 = 6;

  public static final int attr108 = 13;

  public static final int attr109 = 9;

  public static final int attr110 = 0;

  public static final int attr111 = 1;

  public static final int attr112 = 4;

  public static final int attr113 = 0;

  public static final int attr114 = 26;

  public static final int attr115 = 28;

  public static final int attr116 = 2;

  public static final int attr117 = 47;

  /**
   * At 60, attr118 is the second-largest scalar. Only attr203 is higher.
   */
  public static final int attr118 = 60;

  public static final int attr119 = 1;

  public static final int attr120 = 12;

  public static final int attr121 = 20;

  public static final int attr122 = 7;

  public static final int attr123 = 26;

  public static final int attr124 = 6;

  public static final int attr125 = 8;

  public static final int attr126 = 22;

  public static final int attr127 = 0;

  public static final int attr128 = 5;

  public static final int attr129 = 24;

  public static final int attr130 = 3;

  public static final int attr131 = 1;

  public static final int attr132 = 10;

  public static final int attr133 = 6;

  public static final int attr134 = 24;

  public static final int attr135 = 1;

  public static final int attr136 = 19;

  public static final int attr137 = 2;

  public static final int attr138 = 1;

  public static final int attr139 = 39;

  public static final int attr140 = 0;

  public static final int attr141 = 25;

  public static final int attr142 = 4;

  public static final int attr143 = 56;

  public static final int attr144 = 29;

  public static final int attr145 = 4;

  public static final int attr146 = 4;

  public static final int attr147 = 49;

  public static final int attr148 = 37;

  public static final int attr149 = 2;

  public static final int attr150 = 9;

  public static final int attr151 = 8;

  public static final int attr152 = 1;

  public static final int attr153 = 3;

  public static final int attr154 = 7;

  public static final int attr155 = 23;

  public static final int attr156 = 7;

  public static final int attr157 = 14;

  public static final int attr158 = 24;

  public static final int attr159 = 7;

  public static final int attr160 = 6;

  public static final int attr161 = 15;

  public static final int attr162 = 9;

  public static final int attr163 = 21;

  public static final int attr164 = 15;

  public static final int attr165 = 0;

  public static final int attr166 = 2;

  public static final int attr167 = 4;

  public static final int attr168 = 16;

  public static final int attr169 = 51;

  public static final int attr170 = 7;

  public static final int attr171 = 5;

  public static final int attr172 = 8;

  public static final int attr173 = 2;

  public static final int attr174 = 17;

  public static final int attr175 = 1;

  public static final int attr176 = 40;

  public static final int attr177 = 58;

  public static final int attr178 = 2;

  public static final int attr179 = 3;

  public static final int attr180 = 13;

  public static final int attr181 = 5;

  public static final int attr182 = 50;

  public static final int attr183 = 7;

  public static final int attr184 = 57;

  public static final int attr185 = 6;

  public static final int attr186 = 20;

  public static final int attr187 = 0;

  public static final int attr188 = 5;

  public static final int attr189 = 16;

  public static final int attr190 = 19;

  public static final int attr191 = 6;

  public static final int attr192 = 12;

  public static final int attr193 = 9;

  public static final int attr194 = 1;

  public static final int attr195 = 19;

  public static final int attr196 = 1;

  public static final int attr197 = 3;

  public static final int attr198 = 13;

  public static final int attr199 = 21;

  public static final int attr200 = 18;

  public static final int attr201 = 35;

  public static final int attr202 = 3;

  /**
   * At 61, attr203 is the largest scalar, and no scalar is below 0. 61 is the highest index that
   * can be used with attrArr271, which has 62 entries, and it is beyond the end of every other
   * array here.
   */
  public static final int attr203 = 61;

  public static final int attr204 = 1;

  public static final int attr205 = 0;

  public static final int attr206 = 17;

  public static final int attr207 = 2;

  public static final int attr208 = 10;

  public static final int attr209 = 12;

  public static final int attr210 = 7;

  public static final int attr211 = 0;

  public static final int attr212 = 42;

  public static final int attr213 = 0;

  public static final int attr214 = 17;

  public static final int attr215 = 12;

  public static final int attr216 = 8;

  public static final int attr217 = 28;

  public static final int attr218 = 8;

  public static final int attr219 = 14;

  public static final int attr220 = 9;

  public static final int attr221 = 8;

  public static final int attr222 = 3;

  public static final int attr223 = 0;

  public static final int attr224 = 6;

  public static final int attr225 = 9;

  public static final int attr226 = 18;

  public static final int attr227 = 11;

  public static final int attr228 = 0;

  public static final int attr229 = 0;

  public static final int attr230 = 36;

  public static final int attr231 = 33;

  public static final int attr232 = 59;

  public static final int attr233 = 0;

  public static final int attr234 = 29;

  public static final int attr235 = 15;

  public static final int attr236 = 1;

  public static final int attr237 = 5;

  public static final int attr238 = 2;

  public static final int attr239 = 5;

  public static final int attr240 = 2;

  public static final int attr241 = 7;

  public static final int attr242 = 0;

  public static final int attr243 = 1;

  public static final int attr244 = 1;

  public static final int attr245 = 16;

  /**
   * attr246 is the last scalar. Everything after it is an array.
   */
  public static final int attr246 = 6;

  /**
   * For arrays, final fixes only the reference, not the contents. Any code can still overwrite an
   * element, and because there is one shared array per field, every reader would see the change.
   * Unlike the scalars, array contents are not copied into calling classes at compile time. The
   * two entries here are adjacent numbers.
   */
  public static final int[] themeAttrs = {2130903581, 2130903582};

  /**
   * Every array in this class lists its entries in strictly ascending order, with any values near
   * 16.8 million ahead of those near 2.13 billion. Each entry's meaning to a reader is its
   * position, so inserting or reordering entries shifts the position of everything after that
   * point.
   */
  public static final int[] attrArr248 = {2130903117, 2130903127, 2130903129, 2130903471, 2130903649, 2130903687, 2130904426};

  /**
   * This array has 13 entries. Its last two, 2130904187 and 2130904190, are the same pair that
   * makes up attrArr262.
   */
  public static final int[] attrArr249 = {16843840, 2130903125, 2130903136, 2130903137, 2130903138, 2130903139, 2130903140, 2130903142, 2130903143, 2130903144, 2130903452, 2130904187, 2130904190};

  /**
   * This array has 41 entries, indices 0 to 40. The first six are from the lower band and the rest
   * from the upper band.
   */
  public static final int[] attrArr250 = {16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903203, 2130903204, 2130903205, 2130903206, 2130903208, 2130903209, 2130903210, 2130903212, 2130903213, 2130903214, 2130903215, 2130903216, 2130903217, 2130903218, 2130903223, 2130903224, 2130903225, 2130903227, 2130903231, 2130903232, 2130903233, 2130903234, 2130903235, 2130903236, 2130903237, 2130903384, 2130903462, 2130903474, 2130903478, 2130904161, 2130904187, 2130904190, 2130904195, 2130904364, 2130904368};

  public static final int[] attrArr251 = {2130903202, 2130903219, 2130903220, 2130903221, 2130904186, 2130904201, 2130904202};

  /**
   * The first entry of this array, 2130903134, is the only entry of attrArr253.
   */
  public static final int[] attrArr252 = {2130903134, 2130903135};

  /**
   * This is a one-element array, so 0 is its only valid index.
   */
  public static final int[] attrArr253 = {2130903134};

  public static final int[] attrArr254 = {2130903505, 2130903589};

  public static final int[] attrArr255 = {16843017, 16843264, 2130903449};

  /**
   * Another single-entry array, which also makes 0 its only valid index.
   */
  public static final int[] attrArr256 = {16843296};

  public static final int[] attrArr257 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903125, 2130903126, 2130903310, 2130903372, 2130903473, 2130903475, 2130903476, 2130903477, 2130903479, 2130903480, 2130904161, 2130904187, 2130904190, 2130904293, 2130904294};

  public static final int[] attrArr258 = {16843277, 2130903334, 2130903335, 2130903336, 2130903337, 2130904151, 2130904446, 2130904447, 2130904448};

  public static final int[] attrArr259 = {16843191, 16843192, 16843193, 16843194, 2130903489, 2130903498, 2130903499, 2130903506, 2130903507, 2130903511};

  /**
   * This array holds the same two values as attrArr261, yet the two are separate array objects. A
   * == comparison between them is false, while Arrays.equals returns true.
   */
  public static final int[] attrArr260 = {2130903174, 2130904424};

  public static final int[] attrArr261 = {2130903174, 2130904424};

  /**
   * The same value sits at different positions in different arrays, so an index taken from one
   * array cannot be reused on another. For example, 2130904187 is at index 0 here, at index 11 in
   * attrArr249 and at index 36 in attrArr250.
   */
  public static final int[] attrArr262 = {2130904187, 2130904190};

  /**
   * These two values form the tail of attrArr264, but each one sits one position earlier here. For
   * example, 2130903588 is index 1 in this array and index 2 in attrArr264.
   */
  public static final int[] attrArr263 = {16844159, 2130903588};

  public static final int[] attrArr264 = {16842804, 16844159, 2130903588};

  public static final int[] attrArr265 = {2130903141};

  public static final int[] attrArr266 = {2130903305, 2130903306, 2130903307, 2130903308, 2130903309, 2130903311, 2130903312, 2130903313, 2130903314, 2130903315};

  public static final int[] attrArr267 = {16843039, 2130903090, 2130903102, 2130903122, 2130903125, 2130903126, 2130903372, 2130903647};

  /**
   * This array has 25 entries. The first 22 run consecutively from 2130904309 to 2130904330, and
   * the last three are 2130904332 to 2130904334, leaving one value skipped.
   */
  public static final int[] attrArr268 = {2130904309, 2130904310, 2130904311, 2130904312, 2130904313, 2130904314, 2130904315, 2130904316, 2130904317, 2130904318, 2130904319, 2130904320, 2130904321, 2130904322, 2130904323, 2130904324, 2130904325, 2130904326, 2130904327, 2130904328, 2130904329, 2130904330, 2130904332, 2130904333, 2130904334};

  /**
   * This array has 16 entries. Indices 0 to 11 hold lower-band values and indices 12 to 15 hold
   * upper-band values.
   */
  public static final int[] attrArr269 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903438, 2130903447, 2130904339, 2130904367};

  public static final int[] attrArr270 = {2130904365};

  /**
   * At 62 entries, indices 0 to 61, this is the longest array in the class. It is the only one
   * that every scalar above can index without going out of bounds.
   */
  public static final int[] attrArr271 = {16842766, 16842906, 16843088, 2130903151, 2130903152, 2130903153, 2130903154, 2130903155, 2130903156, 2130903157, 2130903158, 2130903159, 2130903160, 2130903161, 2130903316, 2130903317, 2130903318, 2130903319, 2130903320, 2130903321, 2130903376, 2130903377, 2130903378, 2130903379, 2130903380, 2130903381, 2130903385, 2130903386, 2130903387, 2130903388, 2130903389, 2130903390, 2130903391, 2130903458, 2130903459, 2130903460, 2130903461, 2130903465, 2130903466, 2130903467, 2130903468, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903723, 2130903724, 2130903725, 2130903731, 2130903732, 2130903733, 2130904187, 2130904190, 2130904278, 2130904279, 2130904280, 2130904281, 2130904282, 2130904301, 2130904302, 2130904303};

  /**
   * This is the last array, with three entries, so its valid indices are 0 to 2.
   */
  public static final int[] attrArr272 = {16842804, 2130903382, 2130903383};

}
