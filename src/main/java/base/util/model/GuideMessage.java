package base.util.model;

/**
 * The context and the permission key of a guide to show, posted to the guide manager's handler.
 */
public final class GuideMessage<C, K> {
    public final C context;
    public final K key;

    public GuideMessage(C context, K key) {
        this.context = context;
        this.key = key;
    }
}
