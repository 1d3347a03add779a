package app.privacy.services;

public interface FeatureToggle {
    // Initializing the interface also initializes the nested Locator.
    boolean initialized = begin();

    static final class Locator {
        public static final Locator locator = new Locator();
    }

    public static boolean begin() {
        Locator locator = Locator.locator;
        return true;
    }
}
