/*
 * Builds a fresh JSONObject of device info on each call; a JSONException is printed and the partly
 * filled object is still returned.
 */
package trade.cleanup.matrices.ixdezo.ui

import org.json.JSONException
import org.json.JSONObject
import app.info3.DeviceInfo

class RequestParamsProvider : Function0<JSONObject> {
    override fun invoke(): JSONObject {
        val params = JSONObject()
        try {
            DeviceInfo.putDeviceInfo(params)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return params
    }
}
