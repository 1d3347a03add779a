/*
 * Calls Alipay's payV2 on a new thread and posts its resultStatus to the main looper, so every
 * callback runs on the main thread.
 */
package app.ixdezo.helper

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask

// Pays an order with Alipay off the main thread and reports the outcome on it.
class PayLauncher {
  fun startPayment(
      activity: Activity,
      orderInfo: String,
      onSuccess: () -> Unit,
      onStatus: (String) -> Unit,
      onCancel: () -> Unit,
  ) {
    val main = Handler(Looper.getMainLooper())
    Thread {
          val result = PayTask(activity).payV2(orderInfo, true)
          // A missing resultStatus becomes an empty string and goes to onStatus. "9000" goes to
          // onSuccess and "6001" to onCancel.
          val status = result["resultStatus"].orEmpty()
          main.post {
            when (status) {
              "9000" -> onSuccess()
              "6001" -> onCancel()
              else -> onStatus(status)
            }
          }
        }
        .start()
  }

  companion object {
    @JvmField val instance = PayLauncher()
  }
}
