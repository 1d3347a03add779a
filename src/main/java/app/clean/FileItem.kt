package app.clean

import android.app.Application
import app.callback2.ScanModule
import app.clean.model.ScanConfig
import app.clean.model.ScanOptions
import app.contract.Initializer
import app.rules.RuleUpdater

class FileItem {
    companion object {
        fun init(application: Application, dependencies: ScanConfig) {
            setApp(application)
            appId = dependencies.appId
            val config = dependencies.scanOptions
            // A null scanConfig falls back to a default-built one, so scanConfig is always set
            // after init.
            scanConfig = config ?: ScanOptions.Builder().build()
            apiConfig = dependencies.labels
            // Every call re-applies the application, appId and both configs, but the startup task
            // and rule sync run only on the first call that sees the state as not 1.
            if (initState.get() == 1) return
            initState.set(1)
            (ScanModule.cacheInitializer.value as Initializer).initialize()
            startSync()
        }

        fun startSync() {
            RuleUpdater.Holder.INSTANCE.updateRules(true, false)
            RuleUpdater.Holder.INSTANCE.updateDescriptions(true, false)
        }
    }
}
