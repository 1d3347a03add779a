package app.resources.base;

/**
 * Drawable
 */

public final class Icons {
    public static final int iconPrimary = 2131230935;
    public static final int iconSecondary = 2131230936;
}
