/*
 * Maps a string key to a localized string for display, through the static Companion, since the
 * class itself holds no state. resolve takes the key's hashCode, uses a switch on that hash to
 * pick one candidate, confirms it with an equals check against a decoded constant, and takes the
 * matching resource id from WidgetIds. The string is then read from the given Context. A call
 * without a context, or a key that no case confirms, returns the key unchanged.
 */
package app.format;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.common.StringDecoder;

import app.init.impl.WidgetIds;

public final class ResourceNameResolver {

    /**
     * The single shared Companion, built through the marker constructor with a null marker;
     * callers reach resolve as ResourceNameResolver.Companion.resolve.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {}

        // Constructor taking the Kotlin marker, used for the static instance.
        public Companion(DefaultConstructorMarker marker) {
            // The marker is ignored and may be null, so both constructors yield the same empty
            // object.
            this();
        }

        /**
         * Resolves a known name key to its localized string. Without a context,
         * or for an unknown key, the name is returned unchanged.
         */
        public final String resolve(Context context, String name) {
            // This check comes before name is used, so with a null context even a null name comes
            // back as is.
            if (context == null) return name;
            // Zero means "no match"; Android never assigns 0 as a valid resource id, so it can
            // safely mark the miss until the lookup at the end.
            int resId = 0;
            // name must be non-null from here, because calling hashCode on null throws
            // NullPointerException. The hash only narrows the choice to one case; the equals
            // inside that case confirms it, because two different strings can share a hash.
            switch (name.hashCode()) {
                // Every case follows this pattern. For example, a key hashing to -2120675329 lands
                // here, and only if it also equals the decoded constant does resId become
                // WidgetIds.widgetId139. A different string with the same hash fails equals,
                // leaves resId at 0 and breaks out as a miss.
                case -2120675329: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId139; break;
                case -2038615522: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId140; break;
                case -1915149847: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId141; break;
                case -1908562493: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId142; break;
                case -1891145135: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId103; break;
                case -1811685190: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId104; break;
                case -1755907144: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId26; break;
                case -1754663749: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId143; break;
                case -1700047207: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId144; break;
                case -1669110557: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId145; break;
                case -1483956085: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId106; break;
                case -1343238371: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId146; break;
                case -1020867756: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId147; break;
                case -846336950: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId148; break;
                case -823447921: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId109; break;
                case -813237949: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId149; break;
                case -810275024: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId16; break;
                case -809692330: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId111; break;
                case -809561566: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId150; break;
                case -449530899: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId113; break;
                case -448647272: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId151; break;
                case -285965560: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId07; break;
                case -281739383: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId115; break;
                case -279051337: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId152; break;
                case -244196304: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId38; break;
                case -166766955: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId153; break;
                case -166089302: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId154; break;
                case -153571307: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId118; break;
                case -152509819: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId155; break;
                case -133473494: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId08; break;
                // The cases run in ascending hash order, negatives first. Each hash appears once,
                // since Java rejects duplicate case labels, so each key maps to at most one id.
                case 97772937:   if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId120; break;
                case 117450501:  if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId121; break;
                case 181630330:  if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId122; break;
                case 541284364:  if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId123; break;
                case 624412687:  if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId30; break;
                case 757332242:  if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId13; break;
                case 757601913:  if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId156; break;
                case 764748798:  if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId125; break;
                case 776638238:  if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId126; break;
                case 1056668679: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId157; break;
                case 1125198671: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId158; break;
                case 1193342910: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId129; break;
                case 1199283497: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId159; break;
                case 1205232350: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId160; break;
                case 1242143981: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId14; break;
                case 1308528162: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId132; break;
                case 1327564487: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId161; break;
                case 1432927599: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId04; break;
                case 1472023453: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId162; break;
                case 1487570293: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId163; break;
                case 1557988616: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId164; break;
                case 1714691271: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId165; break;
                case 1727614557: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId166; break;
                case 1774829608: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId167; break;
                case 1916975694: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId42; break;
                case 1945591845: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId168; break;
                case 2016438951: if (name.equals(StringDecoder.decode(""))) resId = WidgetIds.widgetId169; break;
                // A key whose hash matches no case ends here, with the same 0 it started with.
                default: resId = 0; break;
            }
            // getString runs only for a nonzero id. If the id does not exist in the app's
            // resources, Context.getString throws Resources.NotFoundException, which this method
            // does not catch.
            String resolved = resId != 0 ? context.getString(resId) : null;
            // The fallback applies on a miss, where resolved was set to null above, so any unknown
            // key is shown as its raw name rather than as null.
            return resolved != null ? resolved : name;
        }
    }
}
