package appcore.main.module.config;

import app.config2.Tracker;

/**
 * The VIP page's switches from the remote config (both off unless the config turns them on).
 */
public final class RemoteConfigManager {
    public static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private final Config config = new Config();

    public Config getConfig() {
        return config;
    }

    public static final class Config {
        /** Whether the VIP page plays its horn audio with the animation. */
        public boolean shouldShowHornAudio() {
            return Tracker.getInt("vip_horn_audio", 0) == 1;
        }

        /** Whether leaving the VIP page offers the penny purchase instead of the retain offer. */
        public boolean shouldShowPennyPurchaseDialog() {
            return Tracker.getInt("vip_penny_purchase", 0) == 1;
        }
    }
}
