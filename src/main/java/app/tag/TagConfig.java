package app.tag;

public interface TagConfig extends app.channel.ApkChannelSource {
    String getHost();
    String getEndpoint();
    boolean isDebugMode();
    boolean isTagEnabled();
    String getDefaultValue();
}
