/*
 * Immutable description of one VIP goods item; the trial and auto-renew flags are Ints, and extra,
 * link and note may be null.
 */
package trade.cleanup.matrices.ixdezo.api

data class VipGoods(
    val goodsId: String,
    val price: String,
    val oriPrice: String,
    val goodsName: String,
    val desc: String,
    val unit: String,
    val isTrial: Int,
    val isAutoRenew: Int,
    val rights: List<String>,
    val tips: List<String>,
    val extra: GoodsExtra?,
    val tag: String,
    val link: String?,
    val note: String?,
)
