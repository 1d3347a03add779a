/*
 * Gives app code strings and one count from the StringProvider, looking the provider up through
 * its LOCATOR on every call and passing it the context from SdkFacade, so callers need no context
 * of their own. The static accessors read through the shared INSTANCE, and getText13 alone takes
 * its value from Strings2 instead.
 */
package app.init;

import app.privacy.services.StringProvider;
import app.main.feature.startup.strings.Strings2;
import app.core.SdkFacade;

/**
 * 本地字符串.
 */
public final class LocalStrings {
    public static final LocalStrings INSTANCE = new LocalStrings();

    /**
     * Getter numbers do not match the provider methods they call (getText1 reads getText2), so
     * trace the call rather than the name when editing.
     */
    public String getText1() {
        return provider().getText2(SdkFacade.getContext());
    }

    public String getText2() {
        return provider().getText3(SdkFacade.getContext());
    }

    public String getText3() {
        return provider().getText4(SdkFacade.getContext());
    }


    public String getText4() {
        return provider().getHint(SdkFacade.getContext());
    }

    /**
     * The only int value here; it comes from the provider's getRowCount.
     */
    public int getText5() {
        return provider().getRowCount(SdkFacade.getContext());
    }

    public String getText6() {
        return provider().getText6(SdkFacade.getContext());
    }

    public String getText7() {
        return provider().getLabel(SdkFacade.getContext());
    }

    public String getText8() {
        return provider().getText7(SdkFacade.getContext());
    }

    public String getText9() {
        return provider().getText5(SdkFacade.getContext());
    }

    public String getText10() {
        return provider().getText9(SdkFacade.getContext());
    }

    public String getText11() {
        return provider().getText8(SdkFacade.getContext());
    }

    public String getText12() {
        return provider().getText1(SdkFacade.getContext());
    }

    public String getText13() {
        return Strings2.getValue();
    }

    // The WeChat pay request's app id, device and channel (called on the object, as Kotlin does).
    public static String getAppId() {
        return INSTANCE.getText12();
    }

    public static String getDeviceId() {
        return INSTANCE.getText11();
    }

    /**
     * Returns the same value as getDeviceId, which is the provider's getText8 reached through
     * getText11.
     */
    public static String getExtra() {
        return getDeviceId();
    }

    public static String getChannel() {
        return INSTANCE.getText3();
    }

    private StringProvider provider() {
        return StringProvider.LOCATOR.getInstance();
    }
}
