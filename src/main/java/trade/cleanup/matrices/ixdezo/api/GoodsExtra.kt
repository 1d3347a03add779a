/*
 * Immutable set of extra string settings for one VIP goods item; only everyPrice and bindGoodsId
 * are required, every other field may be null.
 */
package trade.cleanup.matrices.ixdezo.api

data class GoodsExtra(
    val everyPrice: String,
    val tag: String?,
    val underLine: String?,
    val payMode: String?,
    val isHidden: String?,
    val primaryRetain: String?,
    val detainment: String?,
    val typeKey: String?,
    val appKey: String?,
    val storeKey: String?,
    val keyName: String?,
    val hostKey: String?,
    val hostName: String?,
    val apiHostKey: String?,
    val bindGoodsId: String,
    val platKey: String?,
    val apiExtra: String?,
)
