/*
 * Click handler that the adapter attaches to the version row; like the caption-row handler, it
 * fetches the item's action and runs it with the RecyclerView's context. For the version item that
 * action is SettingsActivity$7, so a tap has no visible effect.
 */
package defPackage;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.StringDecoder;

public final class SettingsActivity$11$1_ extends Lambda implements Function1 {
  public final SettingsActivity.MenuItem $item;
  public final RecyclerView $view$inlined;

  public SettingsActivity$11$1_(SettingsActivity.MenuItem item, RecyclerView view) {
    super(1);
    this.$item = item;
    this.$view$inlined = view;
  }

  @Override
  public Object invoke(Object o) {
    onClick((View) o);
    return Unit.INSTANCE;
  }

  public final void onClick(View view) {
    Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
    Function1<Context, Unit> action = $item.getAction();
    Context context = $view$inlined.getContext();
    // Throws if getContext returned null, before the action runs.
    Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
    action.invoke(context);
  }
}
