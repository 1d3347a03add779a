/*
 * Holds resource ids for the settings rows. Two are taken from StringIds and four from the app's
 * R.string, so the layouts can refer to them through one class.
 */
package app.shared.core.settings;

import com.selmelor.bjgjercts.R;

import app.about.StringIds;

/**
 * Row labels of the settings page.
 */
public final class Strings {
    public static final int primaryTextLabel = StringIds.STRING_PRIVACY_POLICY;
    public static final int secondaryTextLabel = StringIds.STRING_USER_AGREEMENT;
    public static final int privacyLabel = R.string.settings_privacy;
    public static final int termsLabel = R.string.settings_terms;
    public static final int versionLabel = R.string.settings_version;
    public static final int aboutUsLabel = StringIds.STRING_ABOUT_US;
}
