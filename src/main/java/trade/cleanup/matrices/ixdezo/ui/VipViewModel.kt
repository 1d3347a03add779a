/*
 * Drives a VIP purchase screen: it loads goods, starts orders and, after payment, checks with the
 * server that rights were granted, reporting each outcome through LiveData. A payment success from
 * either the Reporter callback or PayLauncher posts a 1000 message to PollHandler, which calls
 * checkRights on the main looper. Failed checks reschedule themselves through scheduleNextPoll
 * with growing delays tracked in pollStage. goodsList is set only by loadGoodsList, so the lookup
 * methods find nothing until a load succeeds.
 */
package trade.cleanup.matrices.ixdezo.ui

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.SdkFacade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap
import app.common.StringDecoder
import app.files.opener.ToastDisplay
import app.init.LocalStrings
import app.init.StringIds
import trade.cleanup.matrices.ixdezo.api.VipGoods
import app.ixdezo.helper.AppInfo
import app.ixdezo.helper.PayCallback
import app.ixdezo.helper.PayLauncher
import app.ixdezo.helper.Reporter
import app.ixdezo.helper.ResultCallback
import app.info3.PageRef
import app.info3.VipRequester
import app.io.codec.ApiClient
import app.io.codec.NetworkClient
import app.sdk.AuthManager
import app.privacy.services.SettingsProvider

class VipViewModel : ViewModel() {
    /**
     * PollHandler reads and advances this on 2000 messages; nothing in this class resets it.
     */
    var retryCount: Int = 0
    /**
     * Set by applyExpiryInfo when more than ten years remain; once true, buy only shows a notice.
     */
    private var vipForever: Boolean = false

    /**
     * Position in the 10s/30s/60s retry sequence; buy and a successful check reset it to 0, and
     * checkRights toasts only while it is 0.
     */
    private var pollStage: Int = 0
    /**
     * Every goods item of the first group from the last successful load, hidden ones included;
     * null before any load.
     */
    private var goodsList: List<VipGoods>? = null

    // LiveData
    val payResultLiveData: MutableLiveData<String?> = MutableLiveData<String?>()
    val goodsListLiveData: MutableLiveData<List<VipGoods>?> = MutableLiveData<List<VipGoods>?>()
    val loadingLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val rightsLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val dismissLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val purchasedLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    /**
     * Bound to the main looper so handled messages run on the main thread, where LiveData.setValue
     * may be called.
     */
    private val pollHandler = PollHandler(this, Looper.getMainLooper())

    init {
        // Gives ApiClient a provider of device-info JSON, registered again for each new instance.
        ApiClient.setExtraProvider(RequestParamsProvider())
        Reporter.instance.setCallback(object : PayCallback {
            override fun onResult(message: String) {
                payResultLiveData.setValue(message)
            }

            // Sends arg2 1 so the follow-up check runs with polling true, whereas the PayLauncher
            // path sends 2.
            override fun onSuccess() {
                AuthManager.INSTANCE.setLoggedIn(true)
                val msg = Message.obtain()
                msg.arg1 = 1000
                msg.arg2 = 1
                pollHandler.sendMessage(msg)
                purchasedLiveData.setValue(true)
            }
        })
    }

    // Waits 10s, 30s and 60s between checks; after the third one the stage resets without scheduling
    private fun scheduleNextPoll(polling: Boolean) {
        val msg = Message.obtain()
        msg.arg1 = 1000
        msg.arg2 = if (polling) 1 else 2
        // Example: the first failed check sends after 10s and sets stage 1, the third sends after
        // 60s and sets stage 3, and a fourth finds stage 3, sends nothing and sets 0.
        when (pollStage) {
            0 -> { pollHandler.sendMessageDelayed(msg, 10000L); pollStage = 1 }
            1 -> { pollHandler.sendMessageDelayed(msg, 30000L); pollStage = 2 }
            2 -> { pollHandler.sendMessageDelayed(msg, 60000L); pollStage = 3 }
            else -> pollStage = 0
        }
    }

    /**
     * True only when a goods item with this id has an extra whose payMode equals a decoded
     * constant; unknown ids, null extras or no loaded list give false.
     */
    fun isPayable(goodsId: String): Boolean {
        for (item in goodsList.orEmpty()) {
            if (item.goodsId == goodsId) {
                val extra = item.extra
                if (extra != null && StringDecoder.decode("") == extra.payMode) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns the bindGoodsId of the first matching item that has an extra; matching items without
     * an extra are skipped, and no match yields an empty string.
     */
    fun getBindGoodsId(goodsId: String?): String {
        for (item in goodsList.orEmpty()) {
            if (item.goodsId == goodsId) {
                val extra = item.extra ?: continue
                return extra.bindGoodsId
            }
        }
        return ""
    }

    fun loadGoodsList() {
        viewModelScope.launch {
            try {
                val groups = withContext(Dispatchers.IO) { VipRequester.INSTANCE.fetchGroups() }
                // An empty response leaves goodsList unchanged and only sets loadingLiveData to
                // true.
                if (groups.isEmpty() || groups[0].goods.isEmpty()) {
                    loadingLiveData.setValue(true)
                    return@launch
                }
                // The whole group is kept for lookups, but only items whose isHidden equals a
                // decoded constant are published; an item without an extra is never published.
                goodsList = groups[0].goods
                val visible = groups[0].goods.filter { item ->
                    val extra = item.extra
                    StringDecoder.decode("") == extra?.isHidden
                }
                goodsListLiveData.setValue(visible)
            } catch (e: Exception) {
                e.printStackTrace()
                loadingLiveData.setValue(true)
            }
        }
    }

    /**
     * Returns the first item, in list order, that either has extra.primaryRetain equal to a
     * decoded constant or has a name containing a decoded substring; null otherwise.
     */
    fun findPrimaryGoods(): VipGoods? {
        for (item in goodsList.orEmpty()) {
            val extra = item.extra
            if (StringDecoder.decode("") == extra?.primaryRetain) {
                return item
            }
            if (item.goodsName.contains(StringDecoder.decode(""))) {
                return item
            }
        }
        return null
    }

    /**
     * The polling flag is passed on only as the next message's arg2, so every retry keeps the same
     * mode.
     */
    fun checkRights(polling: Boolean) {
        viewModelScope.launch {
            try {
                val info = withContext(Dispatchers.IO) { VipRequester.INSTANCE.fetchPayInfo() }
                // A null result or any page other than 1 counts as not granted: the flag is
                // cleared and another check is scheduled.
                if (info == null || info.page != 1) {
                    SettingsProvider.LOCATOR.getInstance().setFlag(SdkFacade.getContext(), false)
                    if (pollStage == 0) {
                        ToastDisplay.show(SdkFacade.getContext(), StringDecoder.decode(""))
                    }
                    scheduleNextPoll(polling)
                    return@launch
                }
                // On success the stage returns to 0, so a later failure sequence starts again at
                // 10 seconds.
                applyExpiryInfo(info)
                SettingsProvider.LOCATOR.getInstance().setFlag(SdkFacade.getContext(), true)
                dismissLiveData.setValue(true)
                pollStage = 0
            } catch (e: Exception) {
                // An exception reschedules the check without clearing the flag or showing a toast.
                scheduleNextPoll(polling)
            }
        }
    }

    fun buy(context: Context, goodsType: Int, goodsId: String) {
        if (vipForever) {
            ToastDisplay.show(context, context.getString(StringIds.NOTICE))
            return
        }
        // Payability and the bind id are read synchronously from goodsList before the coroutine
        // starts; an item that is not payable sends an empty bind id.
        val payable = isPayable(goodsId)
        val bindGoodsId = if (payable) getBindGoodsId(goodsId) else null

        viewModelScope.launch {
            try {
                if (!NetworkClient.isNetworkAvailable(context)) {
                    ToastDisplay.show(context, context.getString(StringIds.NOTICE))
                    return@launch
                }
                // Resetting here makes the rights checks after this payment start from the
                // 10-second delay.
                pollStage = 0

                val orderNo = withContext(Dispatchers.IO) {
                    VipRequester.INSTANCE.requestOrder(goodsId, goodsType.toString(), payable, bindGoodsId ?: "")
                }

                if (orderNo.isNullOrEmpty()) {
                    ToastDisplay.show(context, context.getString(StringIds.PURCHASE_FAILED))
                    loadingLiveData.setValue(true)
                    return@launch
                }

                // Type 43 hands the order to Reporter and returns; only the skipped and failure
                // outcomes are handled here.
                if (goodsType == 43) {
                    val appInfo = AppInfo(LocalStrings.getAppId(), LocalStrings.getExtra(), LocalStrings.getChannel(), orderNo)
                    Reporter.instance.reportPurchase(context, appInfo, object : ResultCallback {
                        override fun onSkipped() {
                            ToastDisplay.show(context, String.format(SdkFacade.getContext().getString(StringIds.PURCHASE_SUCCESS_FORMAT), SdkFacade.getContext().getString(StringIds.PURCHASE_SUCCESS_ARG)))
                            loadingLiveData.setValue(true)
                        }
                        override fun onFailure() { loadingLiveData.setValue(true) }
                    })
                    return@launch
                }

                // PayLauncher needs an Activity; any other Context ends the flow with
                // loadingLiveData set to true.
                val activity = context as? Activity
                if (activity == null) { loadingLiveData.setValue(true); return@launch }

                PayLauncher.instance.startPayment(activity,
                    orderNo,
                    {
                        AuthManager.INSTANCE.setLoggedIn(true)
                        val msg = Message.obtain()
                        msg.arg1 = 1000
                        msg.arg2 = 2
                        pollHandler.sendMessage(msg)
                        purchasedLiveData.setValue(true)
                    },
                    { result -> payResultLiveData.setValue(result) },
                    {}
                )
            } catch (e: Exception) {
                // Any exception in the flow, including one from requestOrder, shows the failure
                // toast; loadingLiveData is not set on this path.
                ToastDisplay.show(context, SdkFacade.getContext().getString(StringIds.PURCHASE_FAILED))
            }
        }
    }

    /**
     * Prefers the first item whose detainment equals a decoded constant; otherwise it scans every
     * item and keeps the last one that is payable with a non-empty bind id, or returns null.
     */
    fun pickGoodsToPurchase(): VipGoods? {
        val sst = goodsList?.firstOrNull { it.extra?.detainment == StringDecoder.decode("") }
        if (sst != null) return sst

        // Otherwise take the last payable goods that has a bind goods id
        var last: VipGoods? = null
        goodsList?.forEach { item ->
            val payable = isPayable(item.goodsId)
            val bindId = if (payable) getBindGoodsId(item.goodsId) else null
            if (payable && !bindId.isNullOrEmpty()) {
                last = item
            }
        }
        return last
    }

    /**
     * Can only raise vipForever, never clear it. 315360000000 ms is 3650 days, so an expiry eleven
     * years ahead sets the flag and one a year ahead leaves it as it was.
     */
    private fun applyExpiryInfo(ref: PageRef) {
        val expiryMap = HashMap<String, Int>()
        // More than ten years left counts as a lifetime membership
        val isLifetime = ref.time - System.currentTimeMillis() > 315360000000L
        val key: String
        if (isLifetime) {
            vipForever = true
            key = StringDecoder.decode("")
        } else {
            key = StringDecoder.decode("")
        }
        expiryMap[key] = if (isLifetime) 1 else 0
    }
}
