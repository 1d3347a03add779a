/*
 * Reports the Feature as enabled only when DeviceInfo says the device matches the target brand.
 */
package app.startup5;

import app.env.probe.device.DeviceInfo;
import app.registry.Feature;

public final class FeatureGate implements Feature {
    public static final FeatureGate INSTANCE = new FeatureGate();

    @Override
    public boolean isEnabled() {
        return DeviceInfo.isTargetBrand();
    }
}
