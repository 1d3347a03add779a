/*
 * Declares settings-screen operations: app version text, two show or hide checks, starting
 * activities, a result callback, a flag setter and recording a scan time per ScanType. Its Locator
 * fetches the implementation from the AppContextType service map under the shared lock and throws
 * MissingInstanceException when it is absent; DefaultImpls supplies the bridge for calling
 * startActivity without a configure function.
 */
package app.privacy.services;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.locks.Lock;

import app.common.StringDecoder;
import app.scan.model.ScanType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import framework.core.service.common.AppContextType;
import framework.core.service.common.MissingInstanceException;

public interface SettingsProvider {
    Locator LOCATOR = Locator.locator;

    String getAppVersion(Context context);

    boolean shouldShowHornAudio();

    boolean shouldShowPennyPurchaseDialog();

    void startAboutUsActivity(Context context);

    void startActivity(Context context, Function1<? super Intent, Unit> configure);

    void onResult(Context context, Function0<Unit> callback);

    void setFlag(Context context, boolean enabled);

    void setScanTime(Context context, ScanType scanType, long time);

    public static final class Locator {
        public static final Locator locator = new Locator();

        public final SettingsProvider getInstance() {
            Lock lock = AppContextType.instance.getLock();
            lock.lock();
            SettingsProvider settingsProvider;
            try {
                Object instance = AppContextType.instance.getServices().get(SettingsProvider.class);
                // Anything that does not implement SettingsProvider counts as absent.
                if (!(instance instanceof SettingsProvider)) {
                    instance = null;
                }
                settingsProvider = (SettingsProvider) instance;
            } finally {
                lock.unlock();
            }
            if (settingsProvider == null) {
                String name = SettingsProvider.class.getName();
                throw new MissingInstanceException(name);
            }
            return settingsProvider;
        }
    }

    // Bridges for calls that leave out arguments; each set bit in mask selects a default value.
    public final static class DefaultImpls {
        public static void startActivity$default(SettingsProvider settingsProvider, Context context, Function1 configure, int mask, Object obj) {
            // A non-null trailing argument is rejected before the mask is examined.
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(""));
            }
            // Bit value 2 stands for the second parameter, configure: with mask 2 or 3, null goes
            // to startActivity, while with mask 0 or 1 the caller's function is kept.
            if ((mask & 2) != 0) {
                configure = null;
            }
            settingsProvider.startActivity(context, configure);
        }
    }
}
