/*
 * Maps the DurationTracker callbacks onto payment, membership and account features, keeping no
 * mutable state of its own. Account and timing getters delegate to AuthManager and PrefsAccessor.
 * stop loads goods, shows two chained dialogs and only then buys. setTimeoutListener fetches a
 * cycle off the main thread, saves its end time and reports it. prepareTimer uses a stored boolean
 * to send the first call to MemoryCleanActivity and later calls to VipPurchaseActivity.
 */
package app.init

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.common.StringDecoder
import app.io.codec.CodecException
import app.ixdezo.helper.MemberHelper
import app.ixdezo.helper.PrefsAccessor
import app.privacy.services.DurationTracker
import app.sdk.AuthManager
import app.info3.VipRequester
import app.ui.base.BaseActivity
import util.data.local.sp.SpUtil
import defPackage.MemoryCleanActivity
import defPackage.OrderWebActivity
import defPackage.VipPurchaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import trade.cleanup.matrices.ixdezo.ui.IxdeZoDialog
import trade.cleanup.matrices.ixdezo.ui.VipGoodsDialog

object PayServiceImpl : DurationTracker {

    /**
     * 1. 启动支付页面
     */
    override fun start(context: Context) {
        context.startActivity(Intent(context, OrderWebActivity::class.java))
    }

    /**
     * 2. 弹出商品支付弹窗
     */
    override fun stop(activity: Context) {
        // Only a BaseActivity gets the dialog, so any other Context makes this call a no-op.
        if (activity is BaseActivity<*>) {
            val payService = MemberHelper(activity)
            // 加载商品列表
            payService.loadGoodsList {
                // 拿到要展示的默认商品
                val item = it.firstOrNull { it.extra?.payMode == StringDecoder.decode("Ug==") }

                // With no matching item, nothing is shown.
                item?.also {
                    // 展示商品弹窗
                    val goodsDialog = VipGoodsDialog(activity, it, {
                        // 弹出商品引导的弹窗
                        IxdeZoDialog(activity, item, {
                            // 发起购买
                            payService.buy(
                                activity,
                                StringDecoder.decode("Vl8=").toInt(),
                                item.goodsId,
                            )
                        }, {

                        }, 0).show()
                    }, {})
                    goodsDialog.show()

                }
            }
        }
    }

    override fun getTrackerId(): String {
        // A null token becomes an empty string, so callers never receive null.
        return AuthManager.INSTANCE.getAccountToken() ?: ""
    }

    override fun checkElapsed(duration: Long): Boolean {
        return AuthManager.INSTANCE.isValidToken(duration)
    }

    override fun setTimeoutListener(callback: (Long) -> Unit) {
        MainScope().launch {
            try {
                // fetchCycle runs on the IO dispatcher, while storing and the callback run back on
                // MainScope's main thread.
                val date =
                    withContext(Dispatchers.IO) { VipRequester.INSTANCE.fetchCycle() }

                // A null response is stored and reported as 0L.
                val finalTime = date?.endDeductTime ?: 0L
                PrefsAccessor.putLongTimestamp(finalTime)
                callback.invoke(finalTime)

            } catch (e: CodecException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun isRunning(): Boolean {
        return AuthManager.INSTANCE.isLoggedIn()
    }

    override fun getElapsedTime(): Long {
        return PrefsAccessor.getLongValue()
    }

    override fun getDuration(): Long {
        return PrefsAccessor.getLastSyncTime()
    }

    override fun prepareTimer(context: Context, index: Int, call: ((Boolean) -> Unit)?) {
        // When the flag is false or unset, the else branch runs and sets it to true at 122, so
        // every later call takes this branch.
        if (SpUtil.get().getBoolean(StringDecoder.decode(""), false)) {
            val intent2 = Intent(context, VipPurchaseActivity::class.java)
            intent2.putExtra(StringDecoder.decode(""), index)

            if (context is Activity) {
                // An Activity gets request code 101 so the result can reach its onActivityResult;
                // other contexts use a plain start.
                context.startActivityForResult(intent2, 101)
            } else {
                context.startActivity(intent2)
            }
            // The callback gets false on the purchase path and true on the first-time path.
            call?.invoke(false)
            return
        } else {
            val intent = Intent(context, MemoryCleanActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), index)
            context.startActivity(intent)
            SpUtil.get().putBoolean(StringDecoder.decode(""), true)
            call?.invoke(true)
            return
        }
    }

    override fun showActivity(activity: Activity) {
        AuthManager.INSTANCE.initSdk(activity)
    }
}
