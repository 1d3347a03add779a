/*
 * Shows the serialized bundle of the report that the started id names in the crash cache folder,
 * or the id itself when no report loads.
 */
package org.crashrecovery.service;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;

import app.common.StringDecoder;
import app.crash.CacheDirs;
import app.crash.CrashScheduler;
import app.crash.ResourceCache;

/**
 * Stand-in for the crash-recovery SDK's details screen: it shows the texts of the stored report
 * whose id it is started with.
 */
public class CrashDetailsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String reportId = getIntent().getStringExtra(StringDecoder.decode(""));
        TextView text = new TextView(this);
        ResourceCache cache = reportId == null ? null
                : CrashScheduler.load(new File(CacheDirs.getOrCreateDir(this), reportId));
        if (cache != null) {
            text.setText(new String(cache.bundle.serialize(), StandardCharsets.UTF_8));
        } else {
            text.setText(String.valueOf(reportId));
        }
        text.setTextIsSelectable(true);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
