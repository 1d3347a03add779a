/*
 * One shared scanner implementation: starting the scan opens LauncherPageActivity with the given
 * frame, and getFragment asks ThermostatFragment's factory for a fragment on each call.
 */
package app.attribution;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.privacy.services.PaidCoolDownScanner;
import app.parcel.Frame;
import defPackage.LauncherPageActivity;

/**
 * 冷却扫描启动器
 * 负责启动和管理冷却扫描功能
 */
public final class CoolDownScanLauncher implements PaidCoolDownScanner {
    
    /**
     * AttributionListener registers this object under the PaidCoolDownScanner key.
     */
    public static final CoolDownScanLauncher INSTANCE = new CoolDownScanLauncher();
    
    /**
     * 启动付费冷却扫描
     */
    @Override
    public void startPaidCoolDownScanningActivity(@NonNull Context context, @NonNull Frame frame) {
        // 启动冷却扫描活动
        LauncherPageActivity.Companion.start(context, frame);
    }

    // 提供冷却扫描页面的 Fragment
    @Override
    public Fragment getFragment(){
        return ThermostatFragment.Factory.newInstance();
    }
}
