/*
 * Immutable value record of Long timing fields, counts and last hit.
 */
package trade.cleanup.matrices.ixdezo.api

data class TryCyclePayDate(
    val endDeductTime: Long,
    val cycleDuration: Long,
    val startTime: Long,
    val usedCount: Int,
    val hitCount: Long,
    val lastHit: String,
)
