/*
 * Exposes layout view ids from the app's R.id as named int constants, so binding code refers to
 * this class instead of R. Each constant holds the R.id value with the same name.
 */
package app.storage3;

import com.selmelor.bjgjercts.R;

/** View ids of the junk-clean screen, its dialog and its loading panel that the bindings look up. */
public final class ChildSectionAdapter {
    /**
     * Ids looked up in the junk-clean screen and its loading panel. Renaming an id in a layout
     * means renaming the R.id reference here as well.
     */
    public static final int animation = R.id.animation;
    public static final int badgeImage = R.id.badgeImage;
    public static final int bodyText = R.id.bodyText;
    public static final int contentLayout = R.id.contentLayout;
    public static final int footerText = R.id.footerText;
    public static final int headerText = R.id.headerText;
    public static final int heading = R.id.heading;
    public static final int icon = R.id.icon;
    public static final int image = R.id.image;
    public static final int imageLayout = R.id.imageLayout;
    public static final int messageText = R.id.messageText;
    public static final int scanResult = R.id.scanResult;
    public static final int summaryText = R.id.summaryText;
    public static final int title = R.id.title;
    public static final int tvSize = R.id.tvSize;
    public static final int ivCheckIcon = R.id.ivCheckIcon;
    // the apply dialog (ScreenBinding, FontDialog)
    public static final int container = R.id.container;
    /**
     * cancel and apply name the dialog's button ids, and titleText names its title view.
     */
    public static final int cancel = R.id.cancel;
    public static final int apply = R.id.apply;
    public static final int titleText = R.id.titleText;
}
