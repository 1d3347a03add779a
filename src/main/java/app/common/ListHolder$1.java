/*
 * A zero-argument function object producing lists of callbacks that take an AttributionNature.
 */
package app.common;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.attribution.callback.AttributionNature;

/* Supplies a new, empty list of settings callbacks. */
public final class ListHolder$1 extends Lambda<List<Function1<? super AttributionNature, ? extends Unit>>> implements Function0<List<Function1<? super AttributionNature, ? extends Unit>>> {
    public static final ListHolder$1 INSTANCE = new ListHolder$1();

    public ListHolder$1() {
        super(0);
    }

    @Override
    public final List<Function1<? super AttributionNature, ? extends Unit>> invoke() {
        // Each call builds a new ArrayList, so callers never share or see another caller's
        // entries; the list starts empty and is mutable.
        return new ArrayList<>();
    }
}
