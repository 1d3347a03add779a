/*
 * Default provider for CleanupMatrixWPService that hands each call to another component. AboutPage
 * and WebPageActivity open the screens, with content supplied by the locator-backed StringProvider
 * and TextProvider. FornaxStatus answers the boolean check, and PaidCoolDownScanner opens the
 * scanning screen. The class holds no state, and each call asks its locator again.
 */
package trade.cleanup.matrices.main.spi

import android.content.Context
import sdk.fornax.FornaxStatus
import app.privacy.services.PaidCoolDownScanner
import app.privacy.services.StringProvider
import app.privacy.services.TextProvider
import app.parcel.Frame
import defPackage.AboutPage
import defPackage.WebPageActivity

/**
 * ServiceLoader creates this class through its implicit no-argument constructor when it is
 * registered as a provider.
 */
class DefaultCleanupMatrixWPService : CleanupMatrixWPService {
    override fun startAboutUsActivity(context: Context) {
        AboutPage.Companion().start(context)
    }

    /**
     * Narrows the interface's nullable return type to String, so this implementation always gives
     * a non-null version.
     */
    override fun getAppVersion(context: Context): String {
        return StringProvider.LOCATOR.getInstance().getVersion(context)
    }

    override fun startUserAgreementActivity(context: Context) {
        // The four web-page methods differ only in the content argument; false, 4 and null are
        // passed unchanged to startDefault.
        WebPageActivity.Launcher.startDefault(WebPageActivity.LAUNCHER, context, TextProvider.LOCATOR.getInstance().getSecondaryText(context), false, 4, null)
    }

    override fun startPrivacyPolicyActivity(context: Context) {
        WebPageActivity.Launcher.startDefault(WebPageActivity.LAUNCHER, context, TextProvider.LOCATOR.getInstance().getPrimaryText(context), false, 4, null)
    }

    override fun startPersonalInfoManifestActivity(context: Context) {
        WebPageActivity.Launcher.startDefault(WebPageActivity.LAUNCHER, context, StringProvider.LOCATOR.getInstance().getPersonalInfo(context), false, 4, null)
    }

    override fun startThirdPartyInfoManifestActivity(context: Context) {
        WebPageActivity.Launcher.startDefault(WebPageActivity.LAUNCHER, context, StringProvider.LOCATOR.getInstance().getThirdParty(context), false, 4, null)
    }

    /**
     * The context argument is ignored; the result is whatever FornaxStatus.isAvailable() reports.
     */
    override fun fornax(context: Context): Boolean {
        return FornaxStatus.isAvailable()
    }

    override fun startPaidCoolDownScanningActivity(context: Context, processScanActivity:Frame) {
        // The frame is passed through untouched to the resolved scanner.
        PaidCoolDownScanner.locator.resolve().startPaidCoolDownScanningActivity(context, processScanActivity)
    }
}
