/*
 * Starts the TabConfig activity from any context and lets the caller adjust the intent first
 * through an optional callback.
 */
package app.about;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import defPackage.TabConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

public final class ActivityLaunchKt {
    public static final void launch(Context context,
                                    Function1<? super Intent, Unit> block) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intent intent = new Intent(context, TabConfig.class);
        // Outside an Activity there is no task to join, so Android rejects the start unless
        // FLAG_ACTIVITY_NEW_TASK is set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The callback runs after the flag is added, so it can still add extras or change flags
        // before the start; a null callback is skipped.
        if (null != block) {
            block.invoke(intent);
        }
        context.startActivity(intent);
    }
}
