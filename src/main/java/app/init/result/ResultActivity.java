/*
 * Hands each delivered intent to a WeChat Open SDK IWXAPI handle, with this activity as event
 * handler, in both onCreate and onNewIntent. In onResp it turns a type-5 response into a call on
 * the PayCallback from Reporter.instance, then closes itself.
 */
package app.init.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.ixdezo.helper.PayCallback;
import app.ixdezo.helper.Reporter;

public class ResultActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI mediaType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaType = WXAPIFactory.createWXAPI(this, "", false);
        if (mediaType != null) {
            try {
                mediaType.handleIntent(getIntent(), this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Storing the new intent keeps getIntent() returning the latest delivery; any
            // exception here is swallowed without a log.
            setIntent(intent);
            if (mediaType != null) {
                mediaType.handleIntent(intent, this);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onReq(BaseReq request) {

    }

    @Override
    public void onResp(BaseResp message) {
        // errCode 0 calls onSuccess. -2 and every other code call onResult with the code as a
        // decimal string, e.g. -2 becomes "-2", so both non-zero branches behave alike. A null
        // callback means nothing is reported.
        if (message != null && Integer.valueOf(5).equals(message.getType())) {
            switch (message.errCode) {
                case -2:
                    PayCallback cancel = Reporter.instance.getCallback();
                    if (cancel != null)
                        cancel.onResult(String.valueOf(message.errCode));
                    break;
                case 0:
                    PayCallback success = Reporter.instance.getCallback();
                    if (success != null) {
                        success.onSuccess();
                    }
                    break;
                default:
                    PayCallback callback = Reporter.instance.getCallback();
                    if (callback != null)
                        callback.onResult(String.valueOf(message.errCode));
                    break;
            }
        }
        // Runs for every response, including null ones and other types, so the activity closes
        // after each result.
        finish();
    }
}
