/*
 * Supplies a new empty ArrayList on each invoke; CleanTask uses this singleton as the lazy
 * initializer for its listener list.
 */
package app.clean.cleaner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class PendingListFactory extends Lambda<List<DoneCallback>> implements Function0<List<DoneCallback>> {

  public static final PendingListFactory INSTANCE =
      new PendingListFactory();

  public PendingListFactory() {
    super(0);
  }

  @Override
  public final List<DoneCallback> invoke() {
    return new ArrayList<>();
  }
}
