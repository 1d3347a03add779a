/*
 * Holds integer constants from 0 to 109 and ten int arrays of attribute ids, with no methods, so
 * nothing runs here and no call order applies. Other code only reads these static final fields.
 * Each int constant is a compile-time constant, so javac copies its value into the code that reads
 * it, and an edit reaches that code only once it is recompiled. Many values repeat under names
 * with a Second, Third and later suffix. Nothing in the class ties a constant to one array, so its
 * meaning depends on the array it is used with.
 */
package app.ui.styleable;

/**
 * Styleable attribute indices and the attribute id arrays they index into.
 */
public final class Strings2 {

  /**
   * Holds the same value as index80Second, but the two are separate constants, so changing one
   * leaves the other at 80.
   */
  public static final int index80 = 80;

  public static final int index88 = 88;

  public static final int index3 = 3;

  public static final int index59 = 59;

  public static final int index74 = 74;

  public static final int index70 = 70;

  public static final int index4 = 4;

  public static final int index77 = 77;

  public static final int index17 = 17;

  /**
   * First of ten constants that all hold 0, index0 through index0Tenth; each picks the first
   * element of the array it is used with, e.g. themeAttrs[0] and alternateAttrs[0], which are both
   * 16842948.
   */
  public static final int index0 = 0;

  public static final int index20 = 20;

  public static final int index80Second = 80;

  /**
   * 11 equals frameworkOnlyAttrs.length, so with that array this value is one past the last
   * element and throws ArrayIndexOutOfBoundsException; there only 0 to 10 are valid.
   */
  public static final int index11 = 11;

  public static final int index16 = 16;

  public static final int index30 = 30;

  public static final int index98 = 98;

  public static final int index20Second = 20;

  public static final int index95 = 95;

  public static final int index81 = 81;

  public static final int index2 = 2;

  public static final int index27 = 27;

  public static final int index55 = 55;

  public static final int index3Second = 3;

  public static final int index56 = 56;

  public static final int index55Second = 55;

  /**
   * 9 equals menuAttrs.length, so it is one past that array's end; only positions 0 to 8 are valid
   * there.
   */
  public static final int index9 = 9;

  public static final int index1 = 1;

  public static final int index55Third = 55;

  public static final int index57 = 57;

  /**
   * Values above 90 fit only themeAttrs (length 110) and extendedThemeAttrs (length 112); against
   * alternateAttrs (length 91) or any shorter array they throw ArrayIndexOutOfBoundsException.
   */
  public static final int index104 = 104;

  public static final int index1Second = 1;

  /**
   * The same position reads different ids in arrays that share most entries: themeAttrs[28] is
   * 2130903131, while extendedThemeAttrs[28] is 16843840, because the latter has two extra ids
   * earlier in its list.
   */
  public static final int index28 = 28;

  public static final int index40 = 40;

  public static final int index58 = 58;

  public static final int index25 = 25;

  /**
   * 5 is the last valid position of appOnlyAttrs (length 6) and one past the end of compactAttrs
   * and tintAttrs, which both have length 5.
   */
  public static final int index5 = 5;

  public static final int index13 = 13;

  public static final int index69 = 69;

  public static final int index19 = 19;

  public static final int index7 = 7;

  public static final int index78 = 78;

  public static final int index58Second = 58;

  public static final int index49 = 49;

  public static final int index4Second = 4;

  public static final int index18 = 18;

  public static final int index71 = 71;

  public static final int index23 = 23;

  public static final int index60 = 60;

  public static final int index5Second = 5;

  public static final int index79 = 79;

  public static final int index83 = 83;

  public static final int index43 = 43;

  public static final int index108 = 108;

  public static final int index96 = 96;

  public static final int index17Second = 17;

  public static final int index100 = 100;

  public static final int index19Second = 19;

  public static final int index61 = 61;

  public static final int index88Second = 88;

  public static final int index0Second = 0;

  public static final int index26 = 26;

  public static final int index6 = 6;

  public static final int index2Second = 2;

  public static final int index97 = 97;

  public static final int index101 = 101;

  public static final int index6Second = 6;

  public static final int index67 = 67;

  public static final int index39 = 39;

  public static final int index2Third = 2;

  public static final int index89 = 89;

  public static final int index8 = 8;

  public static final int index45 = 45;

  public static final int index29 = 29;

  public static final int index77Second = 77;

  public static final int index15 = 15;

  public static final int index59Second = 59;

  public static final int index105 = 105;

  public static final int index6Third = 6;

  public static final int index54 = 54;

  public static final int index10 = 10;

  public static final int index20Third = 20;

  public static final int index79Second = 79;

  public static final int index66 = 66;

  public static final int index82 = 82;

  public static final int index0Third = 0;

  public static final int index5Third = 5;

  public static final int index84 = 84;

  public static final int index21 = 21;

  public static final int index73 = 73;

  public static final int index37 = 37;

  public static final int index61Second = 61;

  public static final int index18Second = 18;

  public static final int index54Second = 54;

  public static final int index69Second = 69;

  public static final int index49Second = 49;

  public static final int index85 = 85;

  public static final int index0Fourth = 0;

  /**
   * 68 equals reducedAttrs.length, so unlike index67 it cannot be used with that array.
   */
  public static final int index68 = 68;

  public static final int index94 = 94;

  public static final int index12 = 12;

  public static final int index45Second = 45;

  public static final int index1Third = 1;

  public static final int index15Second = 15;

  public static final int index72 = 72;

  /**
   * 91 equals alternateAttrs.length, so it is out of range there even though it fits themeAttrs
   * and extendedThemeAttrs.
   */
  public static final int index91 = 91;

  public static final int index44 = 44;

  public static final int index13Second = 13;

  public static final int index41 = 41;

  public static final int index84Second = 84;

  public static final int index58Third = 58;

  public static final int index9Second = 9;

  public static final int index18Third = 18;

  public static final int index103 = 103;

  public static final int index25Second = 25;

  public static final int index9Third = 9;

  public static final int index14 = 14;

  public static final int index21Second = 21;

  public static final int index47 = 47;

  public static final int index24 = 24;

  public static final int index65 = 65;

  public static final int index66Second = 66;

  public static final int index16Second = 16;

  public static final int index32 = 32;

  public static final int index15Third = 15;

  public static final int index63 = 63;

  public static final int index75 = 75;

  public static final int index4Third = 4;

  public static final int index3Third = 3;

  public static final int index35 = 35;

  public static final int index26Second = 26;

  public static final int index74Second = 74;

  public static final int index6Fourth = 6;

  public static final int index73Second = 73;

  public static final int index21Third = 21;

  public static final int index23Second = 23;

  public static final int index30Second = 30;

  public static final int index8Second = 8;

  public static final int index78Second = 78;

  public static final int index10Second = 10;

  public static final int index61Third = 61;

  public static final int index8Third = 8;

  public static final int index27Second = 27;

  public static final int index44Second = 44;

  public static final int index40Second = 40;

  public static final int index71Second = 71;

  public static final int index4Fourth = 4;

  public static final int index5Fourth = 5;

  public static final int index47Second = 47;

  public static final int index1Fourth = 1;

  public static final int index29Second = 29;

  public static final int index28Second = 28;

  public static final int index62 = 62;

  public static final int index19Third = 19;

  public static final int index76 = 76;

  public static final int index7Second = 7;

  public static final int index92 = 92;

  public static final int index6Fifth = 6;

  public static final int index3Fourth = 3;

  public static final int index90 = 90;

  public static final int index56Second = 56;

  public static final int index23Third = 23;

  public static final int index53 = 53;

  public static final int index102 = 102;

  public static final int index48 = 48;

  public static final int index27Third = 27;

  public static final int index14Second = 14;

  public static final int index60Second = 60;

  public static final int index22 = 22;

  public static final int index48Second = 48;

  public static final int index10Third = 10;

  public static final int index22Second = 22;

  public static final int index53Second = 53;

  public static final int index41Second = 41;

  public static final int index16Third = 16;

  public static final int index68Second = 68;

  public static final int index1Fifth = 1;

  public static final int index24Second = 24;

  public static final int index107 = 107;

  public static final int index38 = 38;

  public static final int index50 = 50;

  public static final int index8Fourth = 8;

  public static final int index83Second = 83;

  public static final int index22Third = 22;

  public static final int index20Fourth = 20;

  public static final int index42 = 42;

  public static final int index28Third = 28;

  public static final int index51 = 51;

  public static final int index85Second = 85;

  public static final int index86 = 86;

  public static final int index1Sixth = 1;

  public static final int index7Third = 7;

  public static final int index87 = 87;

  public static final int index60Third = 60;

  public static final int index39Second = 39;

  public static final int index7Fourth = 7;

  public static final int index3Fifth = 3;

  public static final int index0Fifth = 0;

  public static final int index2Fourth = 2;

  public static final int index90Second = 90;

  public static final int index57Second = 57;

  public static final int index99 = 99;

  public static final int index93 = 93;

  public static final int index63Second = 63;

  public static final int index43Second = 43;

  public static final int index13Third = 13;

  public static final int index59Third = 59;

  public static final int index64 = 64;

  public static final int index56Third = 56;

  public static final int index81Second = 81;

  public static final int index67Second = 67;

  public static final int index31 = 31;

  public static final int index7Fifth = 7;

  public static final int index65Second = 65;

  public static final int index82Second = 82;

  public static final int index18Fourth = 18;

  public static final int index4Fifth = 4;

  public static final int index76Second = 76;

  public static final int index3Sixth = 3;

  public static final int index64Second = 64;

  public static final int index36 = 36;

  public static final int index57Third = 57;

  public static final int index8Fifth = 8;

  public static final int index62Second = 62;

  public static final int index72Second = 72;

  public static final int index87Second = 87;

  public static final int index0Sixth = 0;

  public static final int index3Seventh = 3;

  public static final int index46 = 46;

  public static final int index63Third = 63;

  public static final int index0Seventh = 0;

  public static final int index4Sixth = 4;

  public static final int index0Eighth = 0;

  public static final int index1Seventh = 1;

  public static final int index0Ninth = 0;

  public static final int index75Second = 75;

  public static final int index51Second = 51;

  public static final int index24Third = 24;

  public static final int index4Seventh = 4;

  public static final int index19Fourth = 19;

  /**
   * The largest constant in the class, 109, is exactly the last position of themeAttrs;
   * extendedThemeAttrs has positions 110 and 111, which no constant here reaches.
   */
  public static final int index109 = 109;

  public static final int index34 = 34;

  public static final int index1Eighth = 1;

  public static final int index5Fifth = 5;

  public static final int index2Fifth = 2;

  public static final int index1Ninth = 1;

  public static final int index62Third = 62;

  public static final int index70Second = 70;

  public static final int index34Second = 34;

  public static final int index86Second = 86;

  public static final int index50Second = 50;

  public static final int index17Third = 17;

  public static final int index52 = 52;

  /**
   * Last of the ten constants that hold 0; since each is a separate constant, giving one a new
   * value leaves the other nine unchanged.
   */
  public static final int index0Tenth = 0;

  public static final int index46Second = 46;

  public static final int index89Second = 89;

  public static final int index42Second = 42;

  /**
   * Last of six constants holding 2; against shapeAttrs or appAttrPair, whose length is 2, this
   * value is one past the end.
   */
  public static final int index2Sixth = 2;

  /**
   * 110 ids in ascending order, with the 1684xxxx values before the 2130xxxxxx values. Inserting
   * or removing an id shifts every later element by one place, so each index constant that points
   * past that spot would then read a different id.
   */
  public static final int[] themeAttrs = new int[] {
    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 
    16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 
    16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 
    2130903101, 2130903131, 2130903132, 2130903133, 2130903199, 2130903285, 2130903286, 2130903355, 2130903418, 
    2130903419, 2130903420, 2130903421, 2130903422, 2130903423, 2130903424, 2130903425, 2130903426, 
    2130903427, 2130903428, 2130903429, 2130903430, 2130903432, 2130903433, 2130903434, 2130903435, 
    2130903436, 2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 
    2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 
    2130903542, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 
    2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 
    2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 
    2130903566, 2130903567, 2130903568, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 
    2130903575, 2130903576, 2130903577, 2130903674, 2130903675, 2130903715, 2130903722, 2130904415, 
    2130904417, 2130904428
  };

  /**
   * 91 ids in ascending order. Many of them also occur in themeAttrs but at other positions; for
   * example 16843039 is at position 7 here and at position 9 in themeAttrs.
   */
  public static final int[] alternateAttrs = new int[] {
    16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 
    16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130903131, 2130903132, 
    2130903133, 2130903199, 2130903282, 2130903285, 2130903286, 2130903418, 2130903419, 2130903420, 
    2130903421, 2130903422, 2130903423, 2130903424, 2130903425, 2130903426, 2130903427, 2130903428, 
    2130903429, 2130903430, 2130903432, 2130903433, 2130903434, 2130903435, 2130903436, 2130903519, 
    2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 
    2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 
    2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550, 
    2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 
    2130903559, 2130903560, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 
    2130903567, 2130903568, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 
    2130903576, 2130903577, 2130903580
  };

  /**
   * Only positions 0 and 1 exist, so any constant above 1 is out of range for this array.
   */
  public static final int[] appAttrPair = new int[] {
    2130903288, 2130903726
  };

  /**
   * 112 ids: the themeAttrs list plus 16843189, 16843190 and 2130903343, and without 2130904428,
   * so 110 + 3 - 1 = 112. From position 13 on, entries sit two places later than in themeAttrs,
   * and three places later after 2130903343; for example 2130903355 is at 34 in themeAttrs and at
   * 37 here.
   */
  public static final int[] extendedThemeAttrs = new int[] {
    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 
    16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 
    16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 
    16843560, 16843701, 16843702, 16843770, 16843840, 2130903101, 2130903131, 2130903132, 
    2130903133, 2130903199, 2130903285, 2130903286, 2130903343, 2130903355, 2130903418, 2130903419, 
    2130903420, 2130903421, 2130903422, 2130903423, 2130903424, 2130903425, 2130903426, 2130903427, 
    2130903428, 2130903429, 2130903430, 2130903432, 2130903433, 2130903434, 2130903435, 2130903436, 
    2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 
    2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 
    2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550, 
    2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 
    2130903559, 2130903560, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 
    2130903567, 2130903568, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 
    2130903576, 2130903577, 2130903674, 2130903675, 2130903715, 2130903722, 2130904415, 2130904417
  };

  /**
   * Nine ascending ids, none of which appears in any other array in this class.
   */
  public static final int[] menuAttrs = new int[] {
    2130903108, 2130903325, 2130903326, 2130903327, 2130903328, 2130903329, 2130903330, 2130903332, 
    2130903333
  };

  /**
   * 68 ids, valid positions 0 to 67. Unlike themeAttrs it skips 2130903558, and it ends with four
   * ids found in no other array here.
   */
  public static final int[] reducedAttrs = new int[] {
    16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 
    16843702, 2130903131, 2130903132, 2130903133, 2130903199, 2130903285, 2130903286, 2130903527, 
    2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 
    2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 
    2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 
    2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903559, 2130903560, 
    2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 
    2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 
    2130903650, 2130903654, 2130903662, 2130903664
  };

  /**
   * Six ids, all in the 2130xxxxxx range; five of them also appear in themeAttrs, while 2130903673
   * appears only here.
   */
  public static final int[] appOnlyAttrs = new int[] {
    2130903101, 2130903355, 2130903673, 2130903675, 2130903715, 2130904415
  };

  /**
   * Five ids, each also present in themeAttrs; for example 2130904428 is at position 4 here and is
   * themeAttrs' last element, at position 109.
   */
  public static final int[] compactAttrs = new int[] {
    16842972, 16843551, 2130903558, 2130903674, 2130904428
  };

  /**
   * 2130903287 here is also at position 0 of tintAttrs, so the same id is read with index 1 from
   * this array and index 0 from that one.
   */
  public static final int[] shapeAttrs = new int[] {
    16842960, 2130903287
  };

  /**
   * 11 ids, all below the 2130xxxxxx range and all also in themeAttrs, where 16843552 to 16843560
   * occupy positions 14 to 22.
   */
  public static final int[] frameworkOnlyAttrs = new int[] {
    16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 
    16843560, 16843770, 16843840
  };

  /**
   * Five ascending ids, valid positions 0 to 4. The last four are the consecutive values
   * 2130904156 to 2130904159, which appear in no other array here.
   */
  public static final int[] tintAttrs = new int[] {
    2130903287, 2130904156, 2130904157, 2130904158, 2130904159
  };
}
