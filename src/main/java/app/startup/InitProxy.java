/*
 * A singleton ScheduleProvider that forwards work to other components. schedule passes its
 * context, file type, items and callback unchanged to ImageRecycleTasks.stageAsync, with no check
 * of its own. initialize rejects a null context and then starts the photo-clean screen. getId
 * always reports 2.
 */
package app.startup;

import android.content.Context;

import defPackage.PhotoCleanActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.clean.result.CleanItem;
import app.common.StringDecoder;
import app.privacy.services.ScheduleProvider;
import app.storage.db.page.ImageRecycleTasks;

public final class InitProxy implements ScheduleProvider {
  public static final InitProxy INSTANCE = new InitProxy();

  @Override
  public void schedule(Context context, Integer fileType, List<CleanItem> items,
                          Function0<Unit> callback) {
    ImageRecycleTasks.INSTANCE.stageAsync(context, fileType, items, callback);
  }

  @Override
  public void initialize(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    PhotoCleanActivity.Companion.start(context);
  }

  @Override
  public Integer getId() {
    return 2;
  }
}
