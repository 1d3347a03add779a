/*
 * Implements SettingsProvider by forwarding each request to the module that handles it: the app
 * version from CleanupMatrixWPService, feature switches from MainVariants, navigation to AboutPage
 * and LogoutPage, and state and scan timing as sends through the StateBroadcastReceiver and
 * SignalReceiver helpers. The single INSTANCE holds no state of its own, so its methods carry no
 * ordering rule. Only getAppVersion requires its backing service to be present.
 */
package app.about;

import android.content.Context;
import android.content.Intent;

import defPackage.AboutPage;
import defPackage.LogoutPage;

import trade.cleanup.matrices.main.spi.CleanupMatrixWPService;
import trade.cleanup.matrices.main.spi.MainVariants;

import app.privacy.services.SettingsProvider;

import app.scan.model.ScanType;

import app.common.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MainFeatureBridge implements SettingsProvider {

    public static final MainFeatureBridge INSTANCE = new MainFeatureBridge();

    @Override
    public String getAppVersion(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // getOrThrow makes this call fail when no service is available, unlike the switches below,
        // which use getOrNull.
        return CleanupMatrixWPService.Companion.getOrThrow().getAppVersion(context);
    }

    @Override
    public boolean shouldShowHornAudio() {
        // With no variants available, the feature reports false, so callers treat it as off.
        MainVariants variants = MainVariants.Companion.getOrNull();
        return variants != null && variants.shouldShowHornAudio();
    }

    @Override
    public boolean shouldShowPennyPurchaseDialog() {
        MainVariants variants = MainVariants.Companion.getOrNull();
        return variants != null && variants.shouldShowPennyPurchaseDialog();
    }

    @Override
    public void startAboutUsActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        AboutPage.Companion.start(context);
    }

    @Override
    public void setFlag(Context context, boolean enabled) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // The flag is handed to StateBroadcastReceiver's helper rather than stored, so nothing
        // here remembers the value.
        StateBroadcastReceiver.helper.sendState(context, enabled);
    }

    @Override
    public void setScanTime(Context context, ScanType scanType, long delayMillis) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(scanType, StringDecoder.decode(""));
        // The scan type and delay go out unchanged through SignalReceiver's companion.
        SignalReceiver.companion.send(context, scanType, delayMillis);
    }

    @Override
    public void onResult(Context context, Function0<Unit> onConfirm) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // The confirm callback is passed to LogoutPage rather than run here.
        LogoutPage.Companion.start(context, onConfirm);
    }

    @Override
    public void startActivity(Context context, Function1<? super Intent, Unit> block) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // The block receives an Intent to fill in before ActivityLaunchKt.launch starts it.
        ActivityLaunchKt.launch(context, block);
    }
}
