/*
 * Defines a channel-info source with an availability check beside its loader.
 */
package app.channel;

public interface ApkChannelSource {
    boolean isAvailable();

    String loadInfo();
}
