/*
 * Full-screen page that looks up the guide for the inherited permissionName, shows it in a
 * GuideView pinned to the bottom, and closes on a tap on the surrounding frame.
 */
package com.tbu.lib.permission.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lib.permission.ui.internal.BasePermissionActivity;
import com.lib.permission.ui.internal.PermissionItem;
import com.tbu.lib.permission.ui.internal.view.GuideView;

import app.permission.guide.page.PermissionGuideManager;

/**
 * Default guide page: shows the guide of the permission it was started for over the settings
 * screen; a tap closes it.
 */
public class PermissionGuideActivity extends BasePermissionActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class may already have finished the page; then nothing is built.
        if (isFinishing()) {
            return;
        }
        PermissionItem item = PermissionGuideManager.getInstance().findItem(permissionName);
        // No guide is registered for this permission, so the page closes rather than show an empty
        // card.
        if (item == null) {
            finish();
            return;
        }
        GuideView guideView = new GuideView(this);
        guideView.setPermissionItem(item);
        FrameLayout root = new FrameLayout(this);
        root.addView(guideView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        root.setOnClickListener(v -> finish());
        setContentView(root);
    }
}
