package org.crashrecovery.service;

import android.app.Activity;
import android.os.Bundle;

import app.common.StringDecoder;
import app.crash.dialog.CrashDialog;
import app.crash.dialog.CrashInfo;

/**
 * Stand-in for the crash-recovery SDK's upload screen: it shows the app's crash dialog for the
 * report it is started with (the report rides in the extra the crash handler names).
 */
public class CrashUploadActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CrashInfo info = getIntent().getParcelableExtra(StringDecoder.decode(""));
        if (info == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            CrashDialog.showCrash(this, info);
        }
    }
}
