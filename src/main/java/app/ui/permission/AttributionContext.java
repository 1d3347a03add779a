package app.ui.permission;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;
import com.lib.permission.ui.internal.PermissionConfig;
import com.lib.permission.ui.internal.PermissionManager;
import permission.strings.adapter.StrategyFactory;
import app.res.extra.ExtraIds;

public final class AttributionContext {
    public static final AttributionContext INSTANCE = new AttributionContext();

    public final void init(Application application) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        PermissionConfig.Builder builder = new PermissionConfig.Builder();
        builder.setStrategy(StrategyFactory.build(application, ExtraIds.extraId));
        builder.setCancelable(true);
        PermissionManager.init(builder.build());
        PermissionManager.setTag(StringDecoder.decode(""));
        PermissionManager.addHandler(StringDecoder.decode(""), new CrashLogManager());
    }
}
