/*
 * Loads pages of VIP orders and sends a payment request for an order through VipRequester,
 * publishing results to observers through two LiveData fields. Each call runs the request on the
 * IO dispatcher inside viewModelScope, then sets the LiveData back on the main thread; a null
 * result or any exception leaves the LiveData unchanged.
 */
package trade.cleanup.matrices.ixdezo.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.info3.VipRequester
import app.io.codec.CodecException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import trade.cleanup.matrices.ixdezo.api.VipOrder

class IapH5ViewModel : ViewModel() {

    val orderList = MutableLiveData<List<VipOrder>>()
    val refundState = MutableLiveData<Boolean>()

    /**
     * Set before the request starts, so it holds the last requested page even if that request
     * fails.
     */
    var page = 1
        private set

    fun getOrderList(page: Int) {
        this.page = page
        viewModelScope.launch {
            try {
                val data = withContext(Dispatchers.IO) {
                    // Pages are always requested with a fixed size of 30.
                    VipRequester.INSTANCE.fetchOrders(page, 30)
                }
                data ?: return@launch
                // withContext resumes on viewModelScope's main dispatcher, which setValue
                // requires.
                orderList.setValue(data.items)
            } catch (e: CodecException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun refundOrder(
        order: VipOrder,
        appId: String,
        timestamp: String,
        sign: String,
        clientType: Int,
        channel: String,
    ) {
        viewModelScope.launch {
            try {
                val data = withContext(Dispatchers.IO) {
                    VipRequester.INSTANCE.requestPayment(order, appId, timestamp, sign, clientType, channel)
                }
                data ?: return@launch
                // Only the response's isEnabled flag is published; the rest of the result is
                // dropped.
                refundState.setValue(data.isEnabled)
            } catch(e: CodecException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
