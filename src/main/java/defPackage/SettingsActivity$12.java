/*
 * Click action for the about-us row: it asks the SettingsProvider instance from LOCATOR to start
 * its about-us activity with the given context. SettingsActivity pairs it with the aboutUsLabel
 * provider in the last item.
 */
package defPackage;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.StringDecoder;
import app.privacy.services.SettingsProvider;

public final class SettingsActivity$12 extends Lambda implements Function1 {
  public static final SettingsActivity$12 INSTANCE = new SettingsActivity$12();

  public SettingsActivity$12() {
    super(1);
  }

  @Override
  public Object invoke(Object o) {
    invokeAction((Context) o);
    return Unit.INSTANCE;
  }

  public final void invokeAction(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    SettingsProvider.LOCATOR.getInstance().startAboutUsActivity(context);
  }
}
