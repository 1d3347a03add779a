/*
 * Pairs a CleanItem with a mutable Int type, expected to be one of the three companion constants.
 */
package trade.cleanup.matrices.videocleaning.bean

import app.clean.result.CleanItem

data class DownCleanItemBean(val item:CleanItem,var type:Int) {
    companion object{
        const val TYPE_DEL=0
        const val TYPE_CB_ADD=1
        const val TYPE_CB_REMOVE=2
    }
}
