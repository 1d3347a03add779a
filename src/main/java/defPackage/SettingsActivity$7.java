/*
 * Click action paired with the version row's label in SettingsActivity; invoking it only runs the
 * null check on the context and returns Unit.
 */
package defPackage;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.StringDecoder;

public final class SettingsActivity$7 extends Lambda implements Function1 {
  public static final SettingsActivity$7 INSTANCE = new SettingsActivity$7();

  public SettingsActivity$7() {
    super(1);
  }

  @Override
  public Object invoke(Object o) {
    // Returning Unit lets the adapter's click handler call it like every other action.
    invokeAction((Context) o);
    return Unit.INSTANCE;
  }

  // Clicking the version row does nothing.
  public final void invokeAction(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode("Chg="));
  }
}
