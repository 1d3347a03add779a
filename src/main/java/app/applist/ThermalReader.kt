package app.applist

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.core.SdkFacade

/** Reads the device temperature: the battery's, in degrees Celsius (0 while none is reported). */
object ThermalReader {
    @JvmStatic
    fun readTemperature(): Float {
        val context = SdkFacade.getContext() ?: return 0f
        val battery: Intent? = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        return (battery?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0) / 10f
    }
}
