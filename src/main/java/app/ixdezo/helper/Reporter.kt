/*
 * Builds a WeChat PayReq from an AppInfo and sends it through the WeChat open SDK. The callback
 * field only holds a PayCallback until the pay result page fetches it through getCallback.
 */
package app.ixdezo.helper

import android.content.Context
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

// Sends WeChat pay requests; the pay result page hands the answer to the callback set here.
class Reporter {
  private var callback: PayCallback? = null

  fun setCallback(callback: PayCallback?) {
    this.callback = callback
  }

  fun getCallback(): PayCallback? = callback

  fun reportPurchase(context: Context, info: AppInfo, result: ResultCallback) {
    val api = WXAPIFactory.createWXAPI(context, info.appId, false)
    // Without WeChat installed, nothing is sent and onSkipped is called.
    if (!api.isWXAppInstalled) {
      result.onSkipped()
      return
    }
    api.registerApp(info.appId)
    val req = PayReq()
    req.appId = info.appId
    req.partnerId = info.channel
    req.prepayId = info.orderId
    req.nonceStr = info.deviceId
    // Seconds since 1970, as text.
    req.timeStamp = (System.currentTimeMillis() / 1000).toString()
    // onFailure is called only when sendReq returns false. A request that is sent reports nothing
    // here.
    if (!api.sendReq(req)) {
      result.onFailure()
    }
  }

  companion object {
    @JvmField val instance = Reporter()
  }
}
