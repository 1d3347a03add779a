package app.clean.cleaner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class PendingListFactory extends Lambda<List<CrashLogManager>> implements Function0<List<CrashLogManager>> {

  public static final PendingListFactory INSTANCE =
      new PendingListFactory();

  public PendingListFactory() {
    super(0);
  }

  @Override
  public final List<CrashLogManager> invoke() {
    return new ArrayList<>();
  }
}
