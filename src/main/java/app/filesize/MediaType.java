/*
 * Maps a key string to a display label drawn from Android string resources, and returns the key
 * itself whenever no label can be found. The work sits in a stateless nested Companion reached
 * through the static companion field, so callers write MediaType.companion.resolveString(context,
 * key) and never build a MediaType. Inside, the key's hashCode selects one of 57 switch branches,
 * an equals test confirms the exact key, and Context.getString loads the resource named by a
 * FileType constant. Every miss ends in the same fall-back to the key, whether there is no
 * Context, an unknown hash or a hash collision.
 */
package app.filesize;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.code.base.main.FileType;
import app.common.StringDecoder;

/**
 * Carries no fields or instance methods; it only hosts the companion lookup.
 */
public final class MediaType {
    /**
     * Created once when the class loads. The null argument selects the marker constructor, which
     * simply delegates to the no-argument one.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Keeps no fields, so the single shared instance holds nothing between calls. Every result
     * depends only on the arguments and the Context's resources.
     */
    public static final class Companion {
        /**
         * Public, so extra instances can be made, but they behave the same as the shared one
         * because there is no state.
         */
        public Companion() {
        }

        /**
         * The marker argument is ignored; it only gives this constructor a signature distinct from
         * the no-argument one.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        // Looks up the localized label for a known key; falls back to the key itself.
        public final String resolveString(Context context, String str) {
            // Left unassigned here because every switch branch, default included, stores either a
            // loaded label or null. The check after the switch therefore always reads a definite
            // value.
            String string;
            // A null key is rejected with an exception before the Context check, so even a call
            // without a Context must pass a non-null key.
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            // Without a Context no resources can be reached, so the switch is skipped and the key
            // is returned as its own label.
            if (context == null) {
                return str;
            }
            // hashCode only narrows the key to one branch, and distinct strings can share a hash,
            // so each branch still compares the whole key with equals. Case labels must be unique,
            // so a new key whose hash matches an existing case has to go in as another equals test
            // inside that branch, not as a new case.
            switch (str.hashCode()) {
                // Every branch follows this pattern. For a key hashing to -2120675329, a
                // successful equals loads the label and breaks out. Otherwise the label is null
                // and the method later returns the key unchanged.
                case -2120675329:
                    if (str.equals(StringDecoder.decode(""))) {
                        // getString resolves the id against the Context's current configuration,
                        // so the label follows the device language. An id with no string resource
                        // makes getString throw rather than fall back to the key.
                        string = context.getString(FileType.typeLabelN2120675329);
                        break;
                    }
                    // This is the collision path: a different key that merely shares this hash
                    // lands here and is treated as unknown. The break keeps it from running into
                    // the next case.
                    string = null;
                    break;
                case -2038615522:
                    if (str.equals(StringDecoder.decode(""))) {
                        // Some branches pass constants named resId and others typeLabel. getString
                        // treats both alike, so each must hold the id of a string resource.
                        string = context.getString(FileType.resId2131690010);
                        break;
                    }
                    string = null;
                    break;
                case -1915149847:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabelN1915149847);
                        break;
                    }
                    string = null;
                    break;
                case -1908562493:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabelN1908562493);
                        break;
                    }
                    string = null;
                    break;
                case -1891145135:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabelN1891145135);
                        break;
                    }
                    string = null;
                    break;
                case -1811685190:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabelN1811685190);
                        break;
                    }
                    string = null;
                    break;
                case -1755907144:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.resId2131689977);
                        break;
                    }
                    string = null;
                    break;
                case -1754663749:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.resId2131690002);
                        break;
                    }
                    string = null;
                    break;
                case -1700047207:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabelN1700047207);
                        break;
                    }
                    string = null;
                    break;
                case -1669110557:
                    if (str.equals(StringDecoder.decode(""))) {
                        // This label is also loaded by the 1727614557 branch, so editing the
                        // resource changes the text shown for two different keys.
                        string = context.getString(FileType.typeLabelN1669110557);
                        break;
                    }
                    string = null;
                    break;
                case -1483956085:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabelN1483956085);
                        break;
                    }
                    string = null;
                    break;
                case -1343238371:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabelN1343238371);
                        break;
                    }
                    string = null;
                    break;
                case -1020867756:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabelN1020867756);
                        break;
                    }
                    string = null;
                    break;
                case -846336950:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabelN846336950);
                        break;
                    }
                    string = null;
                    break;
                case -823447921:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabelN823447921);
                        break;
                    }
                    string = null;
                    break;
                case -813237949:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabelN813237949);
                        break;
                    }
                    string = null;
                    break;
                // Neighbouring hash values say nothing about related keys. Each branch stands
                // alone, and only its own equals test decides the match.
                case -810275024:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.resId2131689968);
                        break;
                    }
                    string = null;
                    break;
                case -809692330:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabelN809692330);
                        break;
                    }
                    string = null;
                    break;
                case -809561566:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabelN809561566);
                        break;
                    }
                    string = null;
                    break;
                // Only the branch chosen by the hash runs decode and equals. Each lookup therefore
                // costs one hash, at most one comparison and at most one resource read.
                case -449530899:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabelN449530899);
                        break;
                    }
                    string = null;
                    break;
                case -448647272:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabelN448647272);
                        break;
                    }
                    string = null;
                    break;
                case -285965560:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.resId2131689996);
                        break;
                    }
                    string = null;
                    break;
                case -281739383:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabelN281739383);
                        break;
                    }
                    string = null;
                    break;
                case -279051337:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabelN279051337);
                        break;
                    }
                    string = null;
                    break;
                // Whatever getString returns is used as is; no trimming or formatting is applied
                // to the label.
                case -244196304:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.resId2131690015);
                        break;
                    }
                    string = null;
                    break;
                case -166766955:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabelN166766955);
                        break;
                    }
                    string = null;
                    break;
                case -166089302:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.resId2131690017);
                        break;
                    }
                    string = null;
                    break;
                // decode is invoked each time this branch is reached, and nothing in this method
                // keeps its result between calls.
                case -153571307:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabelN153571307);
                        break;
                    }
                    string = null;
                    break;
                case -152509819:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabelN152509819);
                        break;
                    }
                    string = null;
                    break;
                case -133473494:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.resId2131689987);
                        break;
                    }
                    string = null;
                    break;
                // The order of the branches has no effect on the result. A key has exactly one
                // hash code, so at most one branch can run for it.
                case 97772937:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.resId2131690023);
                        break;
                    }
                    string = null;
                    break;
                case 117450501:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabel117450501);
                        break;
                    }
                    string = null;
                    break;
                case 181630330:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabel181630330);
                        break;
                    }
                    string = null;
                    break;
                case 541284364:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabel541284364);
                        break;
                    }
                    string = null;
                    break;
                case 624412687:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabel624412687);
                        break;
                    }
                    string = null;
                    break;
                case 757332242:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.resId2131689959);
                        break;
                    }
                    string = null;
                    break;
                case 757601913:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabel757601913);
                        break;
                    }
                    string = null;
                    break;
                case 764748798:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabel764748798);
                        break;
                    }
                    string = null;
                    break;
                case 776638238:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.resId2131690032);
                        break;
                    }
                    string = null;
                    break;
                // Adding or removing a branch only changes which keys get a label. An unlisted key
                // still resolves, to itself, rather than failing.
                case 1056668679:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabel1056668679);
                        break;
                    }
                    string = null;
                    break;
                case 1125198671:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabel1125198671);
                        break;
                    }
                    string = null;
                    break;
                case 1193342910:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabel1193342910);
                        break;
                    }
                    string = null;
                    break;
                case 1199283497:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabel1199283497);
                        break;
                    }
                    string = null;
                    break;
                // Resources are read through the Context passed in, so two Contexts whose
                // configurations differ can yield different labels for the same key.
                case 1205232350:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabel1205232350);
                        break;
                    }
                    string = null;
                    break;
                case 1242143981:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.resId2131689985);
                        break;
                    }
                    string = null;
                    break;
                case 1308528162:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabel1308528162);
                        break;
                    }
                    string = null;
                    break;
                case 1327564487:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabel1327564487);
                        break;
                    }
                    string = null;
                    break;
                case 1432927599:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.resId2131690021);
                        break;
                    }
                    string = null;
                    break;
                // equals compares exact characters, so case matters. A key with different letter
                // case either hashes elsewhere or fails this test, and comes back unchanged.
                case 1472023453:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.resId2131689988);
                        break;
                    }
                    string = null;
                    break;
                case 1487570293:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabel1487570293);
                        break;
                    }
                    string = null;
                    break;
                case 1557988616:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabel1557988616);
                        break;
                    }
                    string = null;
                    break;
                // getString is called without format arguments, so any placeholders in a string
                // resource are returned unfilled.
                case 1714691271:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.resId2131689995);
                        break;
                    }
                    string = null;
                    break;
                case 1727614557:
                    if (str.equals(StringDecoder.decode(""))) {
                        // Loads the same FileType.typeLabelN1669110557 label as the -1669110557
                        // branch, so two distinct keys display identical text.
                        string = context.getString(FileType.typeLabelN1669110557);
                        break;
                    }
                    string = null;
                    break;
                case 1774829608:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabel1774829608);
                        break;
                    }
                    string = null;
                    break;
                // Every branch assigns the label and then breaks, and none runs on into the next
                // case, so a later case can never overwrite a match.
                case 1916975694:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.resId2131689964);
                        break;
                    }
                    string = null;
                    break;
                case 1945591845:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.typeLabel1945591845);
                        break;
                    }
                    string = null;
                    break;
                // This is the last listed hash; a key whose hash matches none of the cases goes to
                // default.
                case 2016438951:
                    if (str.equals(StringDecoder.decode(""))) {
                        string = context.getString(FileType.resId2131690003);
                        break;
                    }
                    string = null;
                    break;
                // An unlisted hash means an unrecognized key. The null here sends it to the key
                // fallback below, the same outcome as a failed equals inside a branch.
                default:
                    string = null;
                    break;
            }
            // Only a branch whose equals test passed can leave a non-null label, and that label is
            // returned as loaded.
            if (string != null) {
                return string;
            }
            // Unknown keys and collisions end here and return the caller's key unchanged, so the
            // method never returns null for a non-null key.
            return str;
        }
    }
}
