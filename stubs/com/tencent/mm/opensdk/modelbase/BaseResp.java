/* Stand-in for the WeChat OpenSDK response (billing stand-in, see billing.BillingStandIn). */
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
    public String errStr;
    public int type;

    public int getType() {
        return type;
    }

    public void fromBundle(android.os.Bundle bundle) {
        errCode = bundle.getInt("_wxapi_baseresp_errcode");
        errStr = bundle.getString("_wxapi_baseresp_errstr");
    }
}
