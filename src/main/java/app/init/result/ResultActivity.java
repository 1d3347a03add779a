package app.init.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import vendor.sdk.api.core.handler.FileType;
import vendor.sdk.api.core.handler.MediaType;
import vendor.sdk.api.core.handler.FileItem;
import vendor.sdk.api.core.model.BaseMessage;
import vendor.sdk.api.core.model.BaseRequest;

import app.ixdezo.helper.PayCallback;
import app.ixdezo.helper.Reporter;

public class ResultActivity extends Activity implements FileItem {

    public MediaType mediaType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaType = FileType.handler(this, "", false);
        if (mediaType != null) {
            try {
                mediaType.handle(getIntent(), this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            setIntent(intent);
            if (mediaType != null) {
                mediaType.handle(intent, this);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequest(BaseRequest request) {

    }

    @Override
    public void onMessage(BaseMessage message) {
        if (message != null && Integer.valueOf(5).equals(message.getType())) {
            switch (message.code) {
                case -2:
                    PayCallback cancel = Reporter.instance.getCallback();
                    if (cancel != null)
                        cancel.onResult(String.valueOf(message.code));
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
                        callback.onResult(String.valueOf(message.code));
                    break;
            }
        }
        finish();
    }
}
