package data.stats.core.log;

/**
 * Stand-in for the statistics SDK's event logger (data.stats.core.log): the download pages report
 * a tapped file through it; events are accepted and sent nowhere.
 */
public final class MessageHelper {
    private static final MessageHelper INSTANCE = new MessageHelper();
    public String lastEvent;

    public static MessageHelper getInstance() {
        return INSTANCE;
    }

    public void showMessage(String event, String value) {
        lastEvent = event;
    }
}
