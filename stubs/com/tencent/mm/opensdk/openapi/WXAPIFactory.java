/*
 * Stand-in for the WeChat OpenSDK (billing stand-in, see billing.BillingStandIn). A pay request
 * comes back to the app's pay result page (<package>.wxapi.WXPayEntryActivity) as WeChat would
 * send it: unpaid (user cancelled, -2) unless a test has set the stand-in paid (0).
 */
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import billing.BillingStandIn;

/**
 * isWXAppInstalled answers true on every device here, while the real OpenSDK reports whether the
 * WeChat app is actually installed.
 */
public final class WXAPIFactory {
    private static final String EXTRA_TYPE = "_wxapi_command_type";
    private static final String EXTRA_CODE = "_wxapi_baseresp_errcode";

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Intent answer = new Intent();
                answer.setComponent(new ComponentName(context.getPackageName(),
                        context.getPackageName() + ".wxapi.WXPayEntryActivity"));
                answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                answer.putExtra(EXTRA_TYPE, req.getType());
                answer.putExtra(EXTRA_CODE, BillingStandIn.isPaid() ? 0 : -2);
                context.startActivity(answer);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.type = intent.getIntExtra(EXTRA_TYPE, 0);
                resp.errCode = intent.getIntExtra(EXTRA_CODE, -2);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
