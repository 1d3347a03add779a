/*
 * Turns numeric codes into display text and folds a list of junk entries into one total per group.
 * lookupCode compares the code against a fixed set of values and returns StringDecoder output, or
 * the caller's fallback when nothing matches. mergeJunk sorts each entry into a group with
 * ScriptDetector and keeps the first entry of each group as its running total. Because it reuses
 * that entry, mergeJunk changes objects from the input list instead of building new ones.
 */
package app.about;

import java.util.ArrayList;

import app.clean.result.CleanItem;
import app.clean.result.JunkItem;

import app.common.StringDecoder;
import app.filesize.ScriptDetector;

/**
 * Both methods are static, and the class has no fields, so nothing is kept between calls.
 */
public final class SegmentUtils {
    // Maps a known code to its decoded text; unknown codes fall back to the given string.
    public static final String lookupCode(final Integer num, final String str) {
        String strDecode;
        // Each branch tests a different code, so the order of the chain does not affect the
        // result. A null num fails every test and reaches the fallback at the end.
        if (num != null && num.intValue() == 1000) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1001) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1002) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1003) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1023) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1004) {
            strDecode = StringDecoder.decode("hurghMPt");
        } else if (num != null && num.intValue() == 1027) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1006) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1007) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1035) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1037) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1036) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1008) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1009) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1010) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1015) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1012) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1013) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1030) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1031) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1032) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1033) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1034) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1038) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1016) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1017) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1020) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1021) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1022) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1024) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1025) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1026) {
            strDecode = StringDecoder.decode("");
        } else if (num != null && num.intValue() == 1028) {
            strDecode = StringDecoder.decode("");
        } else {
            // Code 1029 is handled here instead of in its own branch. Codes with no branch, such
            // as 1005, 1011, 1014, 1018 and 1019, return str. String.valueOf gives the text "null"
            // for a null str rather than returning null.
            strDecode = (num == null || num.intValue() != 1029) ? String.valueOf(str) : StringDecoder.decode("");
        }
        return strDecode;
    }

    // Folds the items into at most one item per group, summing sizes and joining children.
    public static final ArrayList<JunkItem> mergeJunk(ArrayList<JunkItem> arrayList) {
        // The returned list is new, but every element in it is an object taken from the input
        // list.
        ArrayList<JunkItem> arrayList2 = new ArrayList<>();
        // There are three accumulators. junkItem holds entries that are in neither group,
        // junkItem2 holds group C and junkItem3 holds group B. Each starts as the first entry seen
        // of its group.
        JunkItem junkItem = null;
        JunkItem junkItem2 = null;
        JunkItem junkItem3 = null;
        // A null element in the list throws a NullPointerException when its priority is read.
        for (JunkItem junkItem4 : arrayList) {
            // Group C is tested before group B, so an entry that matches both is counted as C.
            if (ScriptDetector.INSTANCE.isCodeGroupC(junkItem4.priority)) {
                if (junkItem2 == null) {
                    // Only the first entry of a group is relabelled. It then becomes the
                    // accumulator, so its size and children grow as later entries of the same
                    // group arrive.
                    junkItem4.label = StringDecoder.decode("");
                } else {
                    // Children move only when both lists exist. If either list is null, the later
                    // entry's children are dropped, but its size is still added.
                    ArrayList<CleanItem> arrayList3 = junkItem4.items;
                    if (arrayList3 != null) {
                        ArrayList<CleanItem> arrayList4 = junkItem2.items;
                        if (arrayList4 != null) {
                            arrayList4.addAll(arrayList3);
                        }
                    }
                    junkItem2.size += junkItem4.size;
                    // Pointing the loop variable back at the accumulator keeps junkItem2 the same
                    // at the next step. The merged entry is not kept anywhere else.
                    junkItem4 = junkItem2;
                }
                junkItem2 = junkItem4;
            } else if (ScriptDetector.INSTANCE.isCodeGroupB(junkItem4.priority)) {
                if (junkItem3 == null) {
                    // This is the same first-entry rule as for group C: the entry gets its label
                    // and then becomes the group B total.
                    junkItem4.label = StringDecoder.decode("");
                } else {
                    ArrayList<CleanItem> arrayList5 = junkItem4.items;
                    if (arrayList5 != null) {
                        ArrayList<CleanItem> arrayList6 = junkItem3.items;
                        if (arrayList6 != null) {
                            arrayList6.addAll(arrayList5);
                        }
                    }
                    junkItem3.size += junkItem4.size;
                    junkItem4 = junkItem3;
                }
                junkItem3 = junkItem4;
            } else {
                if (junkItem == null) {
                    // Entries that fall into neither group get their own label here and are
                    // collected under junkItem.
                    junkItem4.label = StringDecoder.decode("");
                } else {
                    ArrayList<CleanItem> arrayList7 = junkItem4.items;
                    if (arrayList7 != null) {
                        ArrayList<CleanItem> arrayList8 = junkItem.items;
                        if (arrayList8 != null) {
                            arrayList8.addAll(arrayList7);
                        }
                    }
                    junkItem.size += junkItem4.size;
                    junkItem4 = junkItem;
                }
                junkItem = junkItem4;
            }
        }
        // The output order is fixed as other, then C, then B, whatever the input order. An empty
        // input returns an empty list. For example, inputs C size 10, other size 5 and C size 7
        // give the list [other 5, C 17].
        if (junkItem != null) {
            arrayList2.add(junkItem);
        }
        if (junkItem2 != null) {
            arrayList2.add(junkItem2);
        }
        if (junkItem3 != null) {
            arrayList2.add(junkItem3);
        }
        return arrayList2;
    }
}
