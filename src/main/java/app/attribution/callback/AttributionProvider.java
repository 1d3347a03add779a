/*
 * Single-method source of the attribution result for a given context.
 */
package app.attribution.callback;

import android.content.Context;

public abstract interface AttributionProvider {
    public abstract AttributionNature getAttribution(Context paramContext);
}
