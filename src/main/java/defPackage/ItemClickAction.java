/*
 * Runs a menu row's action on tap: invoke calls onClick and returns Unit, and onClick fetches the
 * entry at the stored position from the activity's lazily built list and invokes that entry's
 * action.
 */
package defPackage;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.StringDecoder;

/** Runs the action of the menu entry at the given position. */
public final class ItemClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final MenuActivity activity;
    /**
     * Row index captured when the row is bound, read again on each click.
     */
    public final int position;

    public ItemClickAction(MenuActivity activity, int position) {
        super(1);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public Unit invoke(View view) {
        onClick(view);
        return Unit.INSTANCE;
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode("Chg="));
        ((MenuActivity.MenuItem) MenuActivity.getItems(this.activity).get(this.position)).getAction().invoke();
    }
}
