package app.privacy.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import framework.core.service.common.AppContextType;
import framework.core.service.common.MissingInstanceException;

public interface StringProvider {
    Locator LOCATOR = Locator.locator;
    /* The same locator under the names StartupModule, CleanerInitializer and AppBootstrap read. */
    Locator locator = Locator.locator;
    Locator Companion = Locator.locator;

    String getBadge(Context context);

    String getExtra(Context context);

    String getLink(Context context);

    String getTag(Context context);

    String getKey(Context context);

    int getIconRes(Context context);

    String getIcon(Context context);

    int getRowCount(Context context);

    int getColor(Context context);

    String getAction(Context context);

    String getSummary(Context context);

    String getCaption(Context context);

    boolean isVisible(Context context);

    String getFooter(Context context);

    String getTooltip(Context context);

    String getSecondary(Context context);

    String getTitle(Context context);

    String getSubtitle(Context context);

    String getLabel(Context context);

    String getHint(Context context);

    String getDescription(Context context);

    String getTermsUrl(Context context);

    String getPrivacyUrl(Context context);

    /** The app's version, as the about pages show it. */
    String getVersion(Context context);

    /** Address of the list of personal information the app collects. */
    String getPersonalInfo(Context context);

    /** Address of the list of third parties the app shares information with. */
    String getThirdParty(Context context);

    int getAppNameResId(Context context);

    String getDefaultText(Context context);

    String getFallbackText(Context context);

    String getMessage(Context context);

    String getDetail(Context context);

    String getButtonText(Context context);

    int getIconResId(Context context);

    String getName(Context context);

    String getShortTitle(Context context);

    String getNote(Context context);

    String getPlaceholder(Context context);

    String getText1(Context context);

    /* The VIP/pay server's address (scheme, host and port). */
    String getText2(Context context);

    String getText3(Context context);

    String getText4(Context context);

    String getText5(Context context);

    String getText6(Context context);

    String getText7(Context context);

    String getText8(Context context);

    String getText9(Context context);

    String getInfo(Context context);

    /* The language the app shows its web pages in. */
    String getLanguageCode(Context context);

    /* The application's package name. */
    String getPackageName(Context context);

    /* Simple name of the class the app starts with (the launcher activity). */
    String getClassName(Context context);

    /* The distribution channel. */
    String getId(Context context);

    /* The store type the app was built for. */
    int getSize(Context context);

    /* The app's id with the attribution and cleaning SDKs. */
    String getAppId(Context context);

    /* A text the usage-collection config builds its labels from. */
    String resolve(Context context);

    public static final class Locator {
        public static final Locator locator = new Locator();

        public final StringProvider get() {
            return getInstance();
        }

        public final StringProvider getInstance() {
            Lock lock = AppContextType.instance.getLock();
            lock.lock();
            StringProvider stringProvider;
            try {
                Object instance = AppContextType.instance.getServices().get(StringProvider.class);
                if (!(instance instanceof StringProvider)) {
                    instance = null;
                }
                stringProvider = (StringProvider) instance;
            } finally {
                lock.unlock();
            }
            if (stringProvider == null) {
                String name = StringProvider.class.getName();
                throw new MissingInstanceException(name);
            }
            return stringProvider;
        }
    }
}
