/*
 * Classifies a text by lowercasing it with Locale.ROOT and checking which decoded keywords it
 * contains, then maps the first matching keyword group to an id from ColorIds. detectScript walks
 * a fixed priority chain, so a text that matches several groups gets the id of the earliest one.
 * isCodeGroupA, D and E are separate any-of keyword tests on the same lowercased form, while
 * isCodeGroupB and C compare an int against fixed values. No state is kept, so the methods can be
 * called in any order.
 */
package app.filesize;

import java.util.Locale;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;
import app.init.impl.ColorIds;

public final class ScriptDetector {

   /**
    * Single shared instance; the class has no fields, so every caller gets the same results for
    * the same input.
    */
   public static final ScriptDetector INSTANCE = new ScriptDetector();

   /**
    * Returns the id of the first group found, tested in this order: two keywords for colorId05,
    * two for colorId06, two for colorId03, one for colorId02, one for colorId04, then the groups
    * below. Each test is a plain substring check, so a keyword inside a longer word still counts.
    */
   public final int detectScript(String context) {
      // A null input throws NullPointerException before any matching starts.
      Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
      // Locale.ROOT makes lowercasing independent of the device language; since contains is later
      // called with ignoreCase false, only lowercase keywords can ever match.
      String lowercase = context.toLowerCase(Locale.ROOT);
      Intrinsics.checkNotNullExpressionValue(lowercase, StringDecoder.decode(""));


      // Each group is written as negated tests, so a match lands in the else branch further down:
      // colorId05 for this pair, then colorId06 and colorId03 for the next two levels.
      if (((!StringsKt.contains(lowercase, StringDecoder.decode(""), false)) && (!StringsKt.contains(lowercase, StringDecoder.decode(""), false)))) {
         //not found
         if (((!StringsKt.contains(lowercase, StringDecoder.decode(""), false)) && (!StringsKt.contains(lowercase, StringDecoder.decode(""), false)))) {
            //not found
            if (((!StringsKt.contains(lowercase, StringDecoder.decode(""), false)) && (!StringsKt.contains(lowercase, StringDecoder.decode(""), false)))) {
               //not found
               if (StringsKt.contains(lowercase, StringDecoder.decode(""), false)) {
                  return ColorIds.colorId02;
               }
               else if (StringsKt.contains(lowercase, StringDecoder.decode(""), false)) {
                  return ColorIds.colorId04;
               }
               else {
                  // If any of these three keywords is present, the block is skipped and colorId07
                  // is returned.
                  if ((!StringsKt.contains(lowercase, StringDecoder.decode(""), false))
                          && (!StringsKt.contains(lowercase, StringDecoder.decode(""), false))
                          && (!StringsKt.contains(lowercase, StringDecoder.decode(""), false))) {
                     if (StringsKt.contains(lowercase, StringDecoder.decode(""), false)) {
                        return ColorIds.colorId09;
                     }
                     // Any of these four keywords also falls through to colorId07; only text that
                     // matches none of them reaches the ternary, which gives colorId08 when none
                     // of its fourteen keywords appear.
                     if ((!StringsKt.contains(lowercase, StringDecoder.decode(""), false))
                             && (!StringsKt.contains(lowercase, StringDecoder.decode(""), false))
                             && (!StringsKt.contains(lowercase, StringDecoder.decode(""), false))
                             && (!StringsKt.contains(lowercase, StringDecoder.decode(""), false))) {
                        // -1 when any string of the first list matches, -2 when any of the second does
                        return ((!StringsKt.contains(lowercase, StringDecoder.decode(""), false))
                                && (!StringsKt.contains(lowercase, StringDecoder.decode(""), false))
                                && (!StringsKt.contains(lowercase, StringDecoder.decode(""), false))
                                && (!StringsKt.contains(lowercase, StringDecoder.decode(""), false))
                                && (!StringsKt.contains(lowercase, StringDecoder.decode(""), false))
                                && (!StringsKt.contains(lowercase, StringDecoder.decode(""), false))
                                && (!StringsKt.contains(lowercase, StringDecoder.decode(""), false))
                                && (!StringsKt.contains(lowercase, StringDecoder.decode(""), false))
                                && (!StringsKt.contains(lowercase, StringDecoder.decode(""), false))
                                && (!StringsKt.contains(lowercase, StringDecoder.decode(""), false)))
                                ? (((!StringsKt.contains(lowercase, StringDecoder.decode(""), false))
                                && (!StringsKt.contains(lowercase, StringDecoder.decode(""), false))
                                && (!StringsKt.contains(lowercase, StringDecoder.decode(""), false))
                                && (!StringsKt.contains(lowercase, StringDecoder.decode(""), false)))
                                ? ColorIds.colorId08 : -2)
                                : -1;
                     }
                  }
                  // Shared result for both fall-through groups above.
                  return ColorIds.colorId07;
               }
            }
            else {
               return ColorIds.colorId03;
            }
         }
         else {
            return ColorIds.colorId06;
         }
      }
      else {
         return ColorIds.colorId05;
      }
   }

   public final boolean isCodeGroupA(String destFilms) {

      Intrinsics.checkNotNullParameter(destFilms, StringDecoder.decode(""));
      String mFilms = destFilms.toLowerCase(Locale.ROOT);
      Intrinsics.checkNotNullExpressionValue(mFilms, StringDecoder.decode(""));
      // True if any of four decoded keywords occurs in the lowercased text; the checks stop at the
      // first hit.
      return (StringsKt.contains(mFilms, StringDecoder.decode(""), false) || StringsKt.contains(mFilms, StringDecoder.decode(""), false) || StringsKt.contains(mFilms, StringDecoder.decode(""), false) || StringsKt.contains(mFilms, StringDecoder.decode(""), false));
   }

   public final boolean isCodeGroupB(int destFilms) {

      // Exact match against two fixed codes; any other value, including a negative one, gives
      // false.
      return destFilms == 138 || destFilms == 140;
   }

   public final boolean isCodeGroupC(int destFilms) {
      // Exact match against three fixed codes; every other value gives false.
      return destFilms == 131 || destFilms == 137 || destFilms == 145;
   }

   public final boolean isCodeGroupD(String destFilms) {
      Intrinsics.checkNotNullParameter(destFilms, StringDecoder.decode(""));
      String mFilms01 = destFilms.toLowerCase(Locale.ROOT);

      Intrinsics.checkNotNullExpressionValue(mFilms01, StringDecoder.decode(""));
      // Any-of test over ten decoded keywords, stopping at the first hit.
      return StringsKt.contains(mFilms01, StringDecoder.decode(""), false)
              || StringsKt.contains(mFilms01, StringDecoder.decode(""), false)
              || StringsKt.contains(mFilms01, StringDecoder.decode(""), false)
              || StringsKt.contains(mFilms01, StringDecoder.decode(""), false)
              || StringsKt.contains(mFilms01, StringDecoder.decode(""), false)
              || StringsKt.contains(mFilms01, StringDecoder.decode(""), false)
              || StringsKt.contains(mFilms01, StringDecoder.decode(""), false)
              || StringsKt.contains(mFilms01, StringDecoder.decode(""), false)
              || StringsKt.contains(mFilms01, StringDecoder.decode(""), false)
              || StringsKt.contains(mFilms01, StringDecoder.decode(""), false);
   }

   public final boolean isCodeGroupE(String destFilms) {
      Intrinsics.checkNotNullParameter(destFilms, StringDecoder.decode(""));
      String mFilms = destFilms.toLowerCase(Locale.ROOT);
      Intrinsics.checkNotNullExpressionValue(mFilms, StringDecoder.decode(""));
      // Same any-of pattern as isCodeGroupA, with its own four keywords.
      return StringsKt.contains(mFilms, StringDecoder.decode(""), false) || StringsKt.contains(mFilms, StringDecoder.decode(""), false) || StringsKt.contains(mFilms, StringDecoder.decode(""), false) || StringsKt.contains(mFilms, StringDecoder.decode(""), false);
   }
}
