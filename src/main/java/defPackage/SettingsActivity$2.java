/*
 * Click action for the terms row: it opens WebPageActivity on the URL from StringProvider's
 * getTermsUrl, and SettingsActivity pairs it with the termsLabel provider in the fourth item.
 */
package defPackage;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.StringDecoder;
import app.privacy.services.StringProvider;

public final class SettingsActivity$2 extends Lambda implements Function1 {
  public static final SettingsActivity$2 INSTANCE = new SettingsActivity$2();

  public SettingsActivity$2() {
    super(1);
  }

  @Override
  public Object invoke(Object o) {
    invokeAction((Context) o);
    return Unit.INSTANCE;
  }

  public final void invokeAction(Context context) {
    // A null context throws here, so no page is started.
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    WebPageActivity.Launcher.startDefault(WebPageActivity.LAUNCHER, context, StringProvider.LOCATOR.getInstance()
        .getTermsUrl(context), false, 4, null);
  }
}
