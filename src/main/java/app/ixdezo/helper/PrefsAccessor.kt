/*
 * Reads and writes the private vip_state preferences through the context SdkFacade supplies. Each
 * call fetches the preferences again, and each write is applied asynchronously with apply. Missing
 * values read as 0 or false.
 */
package app.ixdezo.helper

import android.content.Context
import android.content.SharedPreferences
import app.core.SdkFacade

// The member state the VIP server last confirmed: expiry time and status, and when it was synced.
object PrefsAccessor {
  private const val FILE = "vip_state"
  private const val KEY_EXPIRY = "expiry"
  private const val KEY_STATUS = "status"
  private const val KEY_SYNC = "last_sync"
  private const val KEY_BLOCKED = "blocked"

  private fun prefs(): SharedPreferences =
      SdkFacade.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE)

  fun putLongTimestamp(time: Long) = prefs().edit().putLong(KEY_EXPIRY, time).apply()

  fun getLongValue(): Long = prefs().getLong(KEY_EXPIRY, 0L)

  fun putInt(status: Int) = prefs().edit().putInt(KEY_STATUS, status).apply()

  fun getIntValue(): Int = prefs().getInt(KEY_STATUS, 0)

  fun putLastSyncTime(time: Long) = prefs().edit().putLong(KEY_SYNC, time).apply()

  fun getLastSyncTime(): Long = prefs().getLong(KEY_SYNC, 0L)

  fun isBlocked(): Boolean = prefs().getBoolean(KEY_BLOCKED, false)

  /**
   * Removes the blocked key, so isBlocked reads false afterwards. Nothing here ever sets that key.
   */
  fun clearFlag() = prefs().edit().remove(KEY_BLOCKED).apply()
}
