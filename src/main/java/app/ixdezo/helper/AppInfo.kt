package app.ixdezo.helper

// What a WeChat pay request is made of: the app's WeChat id, the device, the channel and the order.
data class AppInfo(val appId: String, val deviceId: String, val channel: String, val orderId: String)
