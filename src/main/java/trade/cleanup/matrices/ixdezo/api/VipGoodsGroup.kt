/*
 * Groups VIP goods under one equity name with a warning tips text.
 */
package trade.cleanup.matrices.ixdezo.api

data class VipGoodsGroup(
    val equityName: String,
    val warningTips: String,
    val goods: List<VipGoods>,
)
