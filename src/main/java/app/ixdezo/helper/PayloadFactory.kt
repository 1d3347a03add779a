/*
 * Builds a new device-info JSON object on each call; a JSON error is printed and the partial
 * object still returned.
 */
package app.ixdezo.helper

import app.info3.DeviceInfo
import org.json.JSONException
import org.json.JSONObject

object PayloadFactory : () -> JSONObject {
  override fun invoke(): JSONObject {
    val data = JSONObject()
    try {
      DeviceInfo.putDeviceInfo(data)
    } catch (e: JSONException) {
      e.printStackTrace()
    }
    return data
  }
}
