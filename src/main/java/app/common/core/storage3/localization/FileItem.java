/*
 * Turns a raw label string into user-facing text by matching it against a fixed table of labels
 * produced by StringDecoder.decode, where each label is paired with one string resource read
 * through an Android Context. FileItem keeps no state of its own; its only field is the static
 * Companion instance, and callers reach the lookup through FileItem.Companion.resolveName. The
 * lookup first switches on the label's hashCode and then confirms the match with equals against
 * the decoded label, so a matching hash alone never selects a resource. When no label matches,
 * when the Context is null, or when the resource read yields null, the caller gets back the same
 * name it passed in.
 */
package app.common.core.storage3.localization;

import android.content.Context;

import app.common.StringDecoder;
import app.storage3.StringResIds;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FileItem {
    /**
     * A single shared instance, created once at class initialization through the marker
     * constructor with a null argument. CrashLogManager has no fields, so sharing this instance
     * carries no per-call state between callers.
     */
    public static final CrashLogManager Companion = new CrashLogManager(null);

    /**
     * A static nested class, so it needs no FileItem instance. It holds no fields, so an instance
     * made through the public no-arg constructor behaves exactly like Companion.
     */
    public static final class CrashLogManager {
        /**
         * Does nothing. Both construction paths end here.
         */
        public CrashLogManager() {
        }

        /**
         * The DefaultConstructorMarker parameter only gives this overload a distinct signature.
         * Its value is never read, and Companion passes null.
         */
        public /* synthetic */ CrashLogManager(DefaultConstructorMarker constructorMarker) {
            // Delegating here means anything later added to the no-arg constructor also applies to
            // Companion.
            this();
        }

        // Maps a raw label to its localized string resource; unknown labels are returned unchanged.
        public final String resolveName(Context context, String name) {
            // Holds the resource text for whichever case matched. It is assigned inside each
            // branch and read only within that same branch before returning.
            String string;
            // A null Context returns before any hashing. As a result, a null name with a null
            // Context comes back as null, while a null name with a non-null Context throws
            // NullPointerException at name.hashCode().
            if (context == null) {
                // Without a Context no resource can be read, so the raw name is the result.
                return name;
            }
            // String-switch idiom with 55 cases: hashCode picks at most one candidate case, then
            // equals decides. Example: "abc".hashCode() is 97*961 + 98*31 + 99 = 96354, which
            // matches no case label. Control therefore skips the whole switch and reaches the
            // final return of name, with no decode or resource call made.
            switch (name.hashCode()) {
                // The case labels run in ascending numeric order from -2120675329 to 2016438951.
                // This order does not affect the result, because a given hash can match only one
                // case.
                case -2120675329:
                    // The equality check is needed because distinct strings can share a hash. A
                    // name with hash -2120675329 but different text fails here and breaks out to
                    // the fallback. The label is decoded again on every call that reaches this
                    // case; nothing is cached.
                    if (name.equals(StringDecoder.decode(""))) {
                        // Context.getString resolves the id against that Context's current
                        // resources, so the text follows the locale and configuration of the
                        // Context passed in.
                        string = context.getString(StringResIds.stringRes04);
                        // If the resource read yields null, the raw name is used instead. Every
                        // path from a non-null name therefore returns a non-null String.
                        if (string == null) {
                            return name;
                        }
                        // Returning at once means no later case and no final fallback runs once a
                        // label has matched.
                        return string;
                    }
                    // Reached only when the hash matched but the text did not. The break leads to
                    // the shared fallback at the end of the method, not into another case.
                    break;
                // Every case from here repeats the same four steps: decode and compare, read the
                // resource, fall back on null, return. Only the hash label and the StringResIds
                // field differ.
                case -2038615522:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes02);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case -1915149847:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes03);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case -1908562493:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes06);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                // Decoding happens inside the case body, after the hash has matched. Names whose
                // hash matches no case therefore never trigger a decode call.
                case -1891145135:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes07);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case -1811685190:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes10);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case -1755907144:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes13);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case -1754663749:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes14);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                // Each StringResIds field from stringRes01 to stringRes55 appears in exactly one
                // case, so no two labels in this table point at the same resource field.
                case -1700047207:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes16);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                // The resource numbering does not follow hash order. This case uses stringRes30
                // although its neighbours use stringRes16 and stringRes17, so read the field name
                // in each case rather than infer it from position.
                case -1669110557:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes30);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case -1483956085:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes17);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case -1343238371:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes18);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case -1020867756:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes19);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case -846336950:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes22);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case -823447921:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes23);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                // The hashes -813237949, -810275024, -809692330 and -809561566 lie close together
                // but are separate cases. Each must equal its own decoded label, so a nearby hash
                // never counts as a match.
                case -813237949:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes05);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case -810275024:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes11);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case -809692330:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes24);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case -809561566:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes15);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                // Matching is exact and case-sensitive. A name that differs from a label only in
                // letter case or surrounding spaces fails the equals check, and usually the hash
                // as well, and is returned unchanged.
                case -449530899:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes25);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case -448647272:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes20);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case -285965560:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes26);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case -281739383:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes27);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case -279051337:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes28);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case -244196304:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes29);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                // getString(int) is called without format arguments, so any placeholders in the
                // resource text are returned exactly as written.
                case -166766955:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes31);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case -153571307:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes32);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case -152509819:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes33);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case -133473494:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes35);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                // This is the first non-negative hash label. The sign of a hashCode carries no
                // meaning; it comes from int overflow in the 31-multiplier polynomial.
                case 97772937:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes37);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case 117450501:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes38);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case 181630330:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes39);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case 541284364:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes40);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case 624412687:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes36);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                // If a resource id does not exist in the app's resources, getString throws
                // Resources.NotFoundException rather than returning null. The null fallback does
                // not catch that case.
                case 757332242:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes08);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case 757601913:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes41);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case 764748798:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes42);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                // This case maps to stringRes01, the lowest-numbered field, even though it sits
                // mid-table by hash. Where a case sits in the switch has no effect on which label
                // it serves.
                case 776638238:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes01);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case 1125198671:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes43);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case 1193342910:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes44);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case 1199283497:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes45);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case 1205232350:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes46);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                // Adding a label needs two things: a new case keyed on the exact hashCode of the
                // decoded text, and a matching StringResIds field. If the hash is wrong, the
                // equals branch below it can never be reached.
                case 1242143981:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes47);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case 1308528162:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes48);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                // Changing the StringResIds field in one case changes the text for that single
                // label only, since no other case refers to stringRes21.
                case 1327564487:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes21);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case 1432927599:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes49);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case 1472023453:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes09);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case 1487570293:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes12);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case 1557988616:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes50);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case 1714691271:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes51);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case 1727614557:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes53);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                case 1774829608:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes52);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                // Java rejects duplicate case labels. Two labels that shared a hash would have to
                // sit as chained equals checks inside one case; every case here compares against a
                // single label.
                case 1916975694:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes34);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                // stringRes54 and stringRes55 close the table. The order of fields in StringResIds
                // has no bearing on how a name is looked up.
                case 1945591845:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes54);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
                // The last and highest case label. A name whose hash is above it, or falls between
                // any two labels, goes straight to the final return.
                case 2016438951:
                    if (name.equals(StringDecoder.decode(""))) {
                        string = context.getString(StringResIds.stringRes55);
                        if (string == null) {
                            return name;
                        }
                        return string;
                    }
                    break;
            }
            // This is the shared fallback for unknown names and for hash collisions whose text
            // does not match. Because the input is returned unchanged, callers may end up showing
            // the raw label whenever no resource entry exists for it.
            return name;
        }
    }
}
