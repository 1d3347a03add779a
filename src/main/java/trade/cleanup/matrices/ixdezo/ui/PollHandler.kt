/*
 * Dispatches main-looper messages to VipViewModel: arg1 1000 starts a rights check, with arg2 1 or
 * 2 choosing the polling flag, and arg1 2000 raises retryCount until it passes five, then reloads
 * goods.
 */
package trade.cleanup.matrices.ixdezo.ui

import android.os.Handler
import android.os.Looper
import android.os.Message

class PollHandler(private val owner: VipViewModel, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.arg1) {
            1000 -> {
                when (msg.arg2) {
                    1 -> owner.checkRights(true)
                    2 -> owner.checkRights(false)
                }
            }

            2000 -> {
                if (owner.retryCount > 5) {
                    owner.loadGoodsList()
                } else {
                    owner.retryCount += 1
                }
            }
        }
    }
}
