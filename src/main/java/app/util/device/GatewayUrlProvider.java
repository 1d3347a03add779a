/*
 * Picks the gateway URL: a fixed sandbox address when RuntimeEnv reports sandbox, otherwise
 * ApiEndpoints.GATEWAY_URL.
 */
package app.util.device;

import android.content.Context;
import android.text.TextUtils;

import app.sdk.core.common.RuntimeEnv;
import app.sdk.core.device.api.ApiEndpoints;

public class GatewayUrlProvider {
    public static String getGatewayUrl(Context context) {
        String url = null;
        if (RuntimeEnv.isSandbox())
            url = "https://mobilegw.alipaydev.com/mgw.htm";
        else if (context == null)
            url = ApiEndpoints.GATEWAY_URL;
        else {
            // The context is not consulted here. This branch yields the same endpoint as the
            // null-context branch.
            url = ApiEndpoints.GATEWAY_URL;
            if (TextUtils.isEmpty(url))
                url = ApiEndpoints.GATEWAY_URL;
        }
        return url;
    }
}
