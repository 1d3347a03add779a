package trade.cleanup.matrices.audiocleaning.bean

import app.clean.result.CleanItem

/** One audio file of the audio cleaning list, with its name and whether it is chosen for deleting. */
data class AudioCleanItemBean(val item: CleanItem, var name: String?) {
    var chose: Boolean = false
}
