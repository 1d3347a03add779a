package app.env.probe.device;

/** Text helpers of the device facts. */
public final class ChildSectionAdapter {
    private ChildSectionAdapter() {
    }

    /** The text cut to at most maxLength characters; null stays null. */
    public static String truncate(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength);
    }
}
