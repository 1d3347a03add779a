package app.config2;

/** Stand-in for the log SDK's configuration entry (the SDK is not served): keeps the tag and provider. */
public final class ChildSectionAdapter {
    public static final ChildSectionAdapter INSTANCE = new ChildSectionAdapter();
    public String tag;
    public ConfigProvider provider;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void register(ConfigProvider configProvider) {
        this.provider = configProvider;
    }
}
