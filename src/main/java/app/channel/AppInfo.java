package app.channel;

/**
 * The application's details as handed to SettingsManager.setAppInfo (kept, read back through
 * getLegacyStore).
 */
public interface AppInfo {
}
