package app.about;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/** What the tab host does when a page of a given kind is selected: the status bar suited to it. */
public final class TabController {
    private TabController() {
    }

    /** A light page: dark status bar icons. */
    public static void onFirstKind(TabSetup tabSetup) {
        QMUIStatusBarHelper.setStatusBarLightMode(tabSetup.host);
    }

    /** A dark page: light status bar icons. */
    public static void onSecondKind(TabSetup tabSetup) {
        QMUIStatusBarHelper.setStatusBarDarkMode(tabSetup.host);
    }
}
