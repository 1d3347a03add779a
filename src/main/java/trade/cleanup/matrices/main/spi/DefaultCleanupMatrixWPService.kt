package trade.cleanup.matrices.main.spi

import android.content.Context
import app.core.base.diagnostics.crash.CrashLogManager
import app.privacy.services.PaidCoolDownScanner
import app.privacy.services.StringProvider
import app.privacy.services.TextProvider
import app.parcel.Frame
import defPackage.AboutPage
import defPackage.WebPage.Launcher

class DefaultCleanupMatrixWPService : CleanupMatrixWPService {
    override fun startAboutUsActivity(context: Context) {
        AboutPage.launch(context)
    }

    override fun getAppVersion(context: Context): String {
        return StringProvider.getInstance().getVersion(context)
    }

    override fun startUserAgreementActivity(context: Context) {
        Launcher.launch(context, TextProvider.getInstance().getUserAgreement(context))
    }

    override fun startPrivacyPolicyActivity(context: Context) {
        Launcher.launch(context, TextProvider.getInstance().getPrimaryText(context))
    }

    override fun startPersonalInfoManifestActivity(context: Context) {
        Launcher.launch(context, StringProvider.getInstance().getPersonalInfo(context))
    }

    override fun startThirdPartyInfoManifestActivity(context: Context) {
        Launcher.launch(context, StringProvider.getInstance().getThirdParty(context))
    }

    override fun fornax(context: Context): Boolean {
        return CrashLogManager.check(context)
    }

    override fun startPaidCoolDownScanningActivity(context: Context, processScanActivity:Frame) {
        PaidCoolDownScanner.getInstance().startPaidCoolDownScanningActivity(context, processScanActivity)
    }
}
