/*
 * Action of the menu's third entry: invoke meets the Function0 contract by calling invoke_2, which
 * starts an activity from the menu activity with an Intent built around a decoded action string.
 */
package defPackage;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.common.StringDecoder;

public final class OpenThirdAction extends Lambda<Unit> implements Function0<Unit> {
    public final MenuActivity activity;

    public OpenThirdAction(MenuActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        this.activity.startActivity(new Intent(StringDecoder.decode("")));
    }
}
