package app.experiment

import app.settings.store.SettingsManager

/**
 * Each provide call can finish expired experiments as a side effect.
 */
object ExperimentDataSupplier : SettingsManager.KeySupplier {
    override fun provide(): String? {
        return ExperimentCenter.getExperimentsJson()
    }
}
