/*
 * Label provider for the version row: it resolves Strings.versionLabel with the given context; the
 * adapter shows this label beside the app version, and the row's action does nothing.
 */
package defPackage;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.StringDecoder;
import app.shared.core.settings.Strings;

public final class SettingsActivity$6 extends Lambda<String> implements Function1<Context, String> {
  public static final SettingsActivity$6 INSTANCE = new SettingsActivity$6();

  public SettingsActivity$6() {
    super(1);
  }

  @Override
  public final String invoke(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    // Resolved again on each bind, not cached.
    String string = context.getString(Strings.versionLabel);
    Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
    return string;
  }
}
