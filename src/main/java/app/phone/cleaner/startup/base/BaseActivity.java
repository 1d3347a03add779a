/*
 * Base activity that can appear over the lock screen when it is launched with a boolean extra. It
 * passes that extra on to activities started through startActivityForResult, so a chain of screens
 * stays visible over the lock screen. It also offers helpers for the status bar icon mode and
 * colour.
 */
package app.phone.cleaner.startup.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.CallSuper;

import app.common.StringDecoder;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Intent extra key that onCreate reads and startActivityForResult writes; both sides must use
     * this same constant.
     */
    public static final String EXTRA_SHOW_WHEN_LOCKED = StringDecoder.decode("");
    /**
     * Set once in onCreate; it stays false when the extra is absent or cannot be read.
     */
    public boolean showWhenLocked = false;

    static {
        StringDecoder.decode("");
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any Throwable from reading the extras is swallowed, so a bad extra leaves showWhenLocked
        // false instead of crashing onCreate.
        try {
            showWhenLocked = getIntent().getBooleanExtra(EXTRA_SHOW_WHEN_LOCKED, false);
        } catch (Throwable ignored) {
        }

        if (showWhenLocked) {
            Window window = getWindow();
            // API 28 and above use Activity.setShowWhenLocked; older releases fall back to the
            // window flag, which is deprecated on newer releases.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                setShowWhenLocked(true);
            } else {
                window.addFlags(android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Exceptions from the superclass save are dropped so that saving state cannot crash the
        // activity, but outState may then be incomplete.
        try {
            super.onSaveInstanceState(outState);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @CallSuper
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // The extra is only ever added as true and never written as false, so a value the caller
        // already put on the intent is kept. For example, if this screen was opened with the
        // extra, every child started here gets it too.
        if (showWhenLocked) intent.putExtra(EXTRA_SHOW_WHEN_LOCKED, true);
        super.startActivityForResult(intent, requestCode, options);
    }

    // ---------------------------------------------------------
    // 状态栏
    // ---------------------------------------------------------

    public void setStatusBarLightMode(boolean lightMode) {
        int flags;
        View decorView = getWindow().getDecorView();
        int sdkInt = Build.VERSION.SDK_INT;
        // Each branch replaces the whole set of system UI flags rather than adding to it. On M and
        // above, lightMode true gives LIGHT_STATUS_BAR plus LAYOUT_FULLSCREEN, and false gives
        // LAYOUT_FULLSCREEN plus LAYOUT_STABLE.
        if (sdkInt >= Build.VERSION_CODES.M) {
            // M: 使用标准的 Flag
            flags = lightMode
                    ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            // Android 4.4: 只能设置为 Dark 模式 (亮色图标)
            flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        } else {
            // 低于 4.4 无法设置图标颜色
            return;
        }
        decorView.setSystemUiVisibility(flags);
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

}
