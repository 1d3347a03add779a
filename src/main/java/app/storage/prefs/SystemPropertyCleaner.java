/*
 * Removes a JVM system property by name and always returns an empty string.
 */
package app.storage.prefs;

public final class SystemPropertyCleaner {

    public static String clearProperty(String s) {
        try {
            System.clearProperty(s);
        } catch (Throwable throwable) {
        }

        return "";
    }
}
