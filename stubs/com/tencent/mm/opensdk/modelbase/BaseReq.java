/* Stand-in for the WeChat OpenSDK request base (billing stand-in, see billing.BillingStandIn). */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
