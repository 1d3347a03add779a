/*
 * Runs membership purchases and rights checks inside the owner's lifecycleScope. loadGoodsList
 * fills the goods cache that buy reads to pick the paid flag and bind id. A paid order then goes
 * either to Reporter or to PayLauncher. After payment, a message on the main-thread handler runs
 * checkRights, which retries through scheduleRefresh at growing delays; pollCount is the shared
 * step counter that buy and a successful check reset.
 */
package app.ixdezo.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.common.StringDecoder
import app.core.SdkFacade
import app.files.opener.ToastDisplay
import app.info3.PageRef
import app.info3.VipRequester
import app.init.LocalStrings
import app.init.StringIds
import app.io.codec.ApiClient
import app.io.codec.CodecException
import app.io.codec.NetworkClient
import app.privacy.services.SettingsProvider
import app.sdk.AuthManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import trade.cleanup.matrices.ixdezo.api.VipGoods

class MemberHelper(private val owner: LifecycleOwner) {

  /**
   * These are matched against msg.arg1, not msg.what; WHAT_CHECK and ARG_OFF are internal so
   * RefreshMessageSender can build the same message.
   */
  private val WHAT_POLL = 2000
  internal val WHAT_CHECK = 1000

  private val ARG_ON = 1
  internal val ARG_OFF = 2

  private val firstDelaySec = 10
  private val secondDelaySec = 30
  private val thirdDelaySec = 60

  @SuppressLint("HandlerLeak")
  internal val handler: Handler = object : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
      super.handleMessage(msg)
      if (msg.arg1 == WHAT_CHECK) {
        when (msg.arg2) {
          ARG_ON -> checkRights(true)
          ARG_OFF -> checkRights(false)
        }
      } else if (msg.arg1 == WHAT_POLL) {
        // The first six poll messages only increment retryCount; from the seventh on, each one
        // reloads the goods, since the counter is never reset.
        if (retryCount > 5) {
          loadGoodsList()
        } else {
          retryCount++
        }
      }
    }
  }

  private var retryCount = 0
  private var pollCount = 0

  init {
    ApiClient.setExtraProvider(PayloadFactory)
    // A successful pay result marks the user logged in and posts an immediate rights check with
    // fromLogin true.
    Reporter.instance.setCallback(object : PayCallback {
      override fun onResult(message: String) {}

      override fun onSuccess() {
        AuthManager.INSTANCE.setLoggedIn(true)
        val msg = Message.obtain()
        msg.arg1 = WHAT_CHECK
        msg.arg2 = ARG_ON
        handler.sendMessage(msg)
      }
    })
  }

  fun getBindGoodsId(goodsId: String?): String {
    // return@forEach only skips a match whose extra is null, so a later entry with the same id can
    // still supply the bind id; no cache or no match gives an empty string.
    goods?.forEach {
      if (it.goodsId == goodsId) {
        val extra = it.extra ?: return@forEach
        return extra.bindGoodsId
      }
    }
    return ""
  }

  fun isPaidGoods(goodsId: String): Boolean {
    goods?.forEach {
      if (it.goodsId == goodsId && it.extra?.payMode == StringDecoder.decode("")) return true
    }
    return false
  }

  fun checkRights(fromLogin: Boolean) {
    owner.lifecycleScope.launch {
      try {
        val info = withContext(Dispatchers.IO) { VipRequester.INSTANCE.fetchPayInfo() }
        // Only page == 1 counts as active rights; resetting pollCount makes a later failure
        // restart the delay cycle at 10 s.
        if (info != null && info.page == 1) {
          cacheRights(info)
          SettingsProvider.LOCATOR.getInstance().setFlag(SdkFacade.getContext(), true)
          ToastDisplay.show(SdkFacade.getContext(), StringDecoder.decode(""))
          pollCount = 0
          return@launch
        }
        SettingsProvider.LOCATOR.getInstance().setFlag(SdkFacade.getContext(), false)
        // The failure toast shows only on the first failure of a cycle, not on each rescheduled
        // retry.
        if (pollCount == 0) {
          ToastDisplay.show(SdkFacade.getContext(), StringDecoder.decode(""))
        }
        scheduleRefresh(fromLogin)
      } catch (t: Exception) {
        scheduleRefresh(fromLogin)
      }
    }
  }

  private var goods: List<VipGoods>? = null

  fun loadGoodsList(callback: ((List<VipGoods>) -> Unit)? = null) {
    owner.lifecycleScope.launch {
      try {
        val list = withContext(Dispatchers.IO) { VipRequester.INSTANCE.fetchGroups() }
        // Only the first group's goods are kept; an empty result leaves the previous cache and
        // skips the callback.
        if (list.isEmpty() || list[0].goods.isEmpty()) return@launch
        goods = list[0].goods
        callback?.invoke(goods ?: return@launch)
      } catch (e: CodecException) {
        e.printStackTrace()
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  fun buy(context: Context, channel: Int, goodsId: String) {
    // Read from the cache before launching, so goods not yet loaded mean an unpaid order with an
    // empty bind id.
    val paidGoods = isPaidGoods(goodsId)
    val bindId = if (paidGoods) getBindGoodsId(goodsId) else null

    owner.lifecycleScope.launch {
      try {
        if (!NetworkClient.isNetworkAvailable(context)) {
          ToastDisplay.show(context, context.getString(StringIds.networkUnavailable))
          return@launch
        }
        // Reset so the check that follows this payment starts at the first delay.
        pollCount = 0
        val orderId =
            withContext(Dispatchers.IO) {
              VipRequester.INSTANCE.requestOrder(goodsId, channel.toString(), paidGoods, bindId ?: "")
            }
        if (orderId.isNullOrEmpty()) {
          ToastDisplay.show(context, context.getString(StringIds.payFailed))
          return@launch
        }
        // Channel 43 reports through Reporter; every other channel needs an Activity and returns
        // silently without one.
        if (channel == 43) {
          val info =
              AppInfo(
                  LocalStrings.getAppId(),
                  LocalStrings.getDeviceId(),
                  LocalStrings.getChannel(),
                  orderId)
          Reporter.instance.reportPurchase(context, info, PurchaseCallback())
          return@launch
        } else {
          val activity = context as? Activity ?: return@launch
          PayLauncher.instance.startPayment(
              activity, orderId, RefreshMessageSender(this@MemberHelper), ChangeLogger, NoOpAction)
        }
      } catch (_: Exception) {
        ToastDisplay.show(context, SdkFacade.getContext().getString(StringIds.payFailed))
      }
    }
  }

  // Re-checks after 10 s, 30 s and 60 s, then resets the counter without sending.
  private fun scheduleRefresh(fromLogin: Boolean) {
    val msg = Message.obtain()
    msg.arg1 = WHAT_CHECK
    msg.arg2 = if (fromLogin) ARG_ON else ARG_OFF
    // Example: three failed checks in a row send at 10, 30 and 60 s; the fourth failure sets
    // pollCount to 0 and sends nothing, so the next failure starts over at 10 s.
    when (pollCount) {
      0 -> {
        handler.sendMessageDelayed(msg, firstDelaySec * 1000L)
        pollCount++
      }
      1 -> {
        handler.sendMessageDelayed(msg, secondDelaySec * 1000L)
        pollCount++
      }
      2 -> {
        handler.sendMessageDelayed(msg, thirdDelaySec * 1000L)
        pollCount++
      }
      else -> pollCount = 0
    }
  }

  // 1 when the rights expire more than ten years from now.
  private fun cacheRights(info: PageRef) {
    val cache = HashMap<String, Int>()
    // The threshold is 315 360 000 000 ms; the 1000L factor makes the product a Long.
    val diff = info.time - System.currentTimeMillis()
    cache[StringDecoder.decode("")] = if (diff > 10 * 365 * 24 * 60 * 60 * 1000L) 1 else 0
  }

  companion object {
    init {
      StringDecoder.decode("")
    }
  }
}
