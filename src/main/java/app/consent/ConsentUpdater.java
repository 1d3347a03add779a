package app.consent;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.ixdezo.helper.PrefsAccessor;
import app.info3.PageRef;
import app.info3.VipRequester;
import app.privacy.services.SettingsProvider;
import app.sdk.AuthManager;
import app.core.SdkFacade;
import bolts.Task;

public final class ConsentUpdater {
    public static final ConsentUpdater instance = new ConsentUpdater();

    public final void scheduleSync(boolean force) {
        if (!force) {
            long lastSync = PrefsAccessor.INSTANCE.getLastSyncTime();
            if (System.currentTimeMillis() - lastSync < 8 * 60 * 60 * 1000L) {
                return;
            }
        }
        Task.callInBackground(() -> syncVipInfo(force));
    }
    public static final Unit syncVipInfo(boolean force) {
        try {
            PageRef pageRef = VipRequester.INSTANCE.fetchPayInfo();
            if (pageRef != null && pageRef.getPage() == 1 && force) {
                if (pageRef.getTime() - System.currentTimeMillis() > 1000L * 60 * 60 * 24 * 365 * 10) {
                    AuthManager.INSTANCE.setSkipCheck(true);
                }
                PrefsAccessor.INSTANCE.putLongTimestamp(pageRef.getTime());
                AuthManager.INSTANCE.setLoggedIn(true);
            } else if (pageRef != null && pageRef.getPage() == 2) {
                AuthManager.INSTANCE.setLoggedIn(false);
                PrefsAccessor.INSTANCE.putLongTimestamp(0L);
                PrefsAccessor.INSTANCE.putInt(pageRef.getPage());
            }
            PrefsAccessor.INSTANCE.putLastSyncTime(System.currentTimeMillis());
            SettingsProvider settingsProvider = SettingsProvider.LOCATOR.getInstance();
            Context context = SdkFacade.getContext();
            Intrinsics.checkNotNullExpressionValue(context, app.common.StringDecoder.decode(""));
            settingsProvider.setFlag(context, AuthManager.INSTANCE.isLoggedIn());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

}
