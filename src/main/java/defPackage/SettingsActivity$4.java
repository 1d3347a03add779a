/*
 * Click action for the second settings row: it opens WebPageActivity on the text from
 * TextProvider's getSecondaryText, and SettingsActivity pairs it with the secondaryTextLabel
 * provider.
 */
package defPackage;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.StringDecoder;
import app.privacy.services.TextProvider;

public final class SettingsActivity$4 extends Lambda implements Function1 {
  public static final SettingsActivity$4 INSTANCE = new SettingsActivity$4();

  public SettingsActivity$4() {
    super(1);
  }

  @Override
  public Object invoke(Object o) {
    // The cast fails with ClassCastException for a non-Context argument; the Unit return satisfies
    // Function1.
    invokeAction((Context) o);
    return Unit.INSTANCE;
  }

  public final void invokeAction(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    WebPageActivity.Launcher.startDefault(WebPageActivity.LAUNCHER, context, TextProvider.LOCATOR.getInstance()
        .getSecondaryText(context), false, 4, null);
  }
}
