/*
 * Supplies SettingsManager with the JSON of running experiments, or null when none are running.
 */
package app.experiment

import app.settings.store.SettingsManager

object ExperimentDataSupplier : SettingsManager.KeySupplier {
    override fun provideKey(): String? {
        return ExperimentCenter.getExperimentsJson()
    }
}
