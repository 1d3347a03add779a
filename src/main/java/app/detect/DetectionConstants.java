package app.detect;

/**
 * The hook probes' hidden names, kept as bytes for StringDecoder2: the hook framework's bridge
 * class, and the frame name that marks a hooked call in a stack trace.
 */
public final class DetectionConstants {
    public static final byte[] probeClassName = {};
    public static final byte[] stackMarker = {};

    private DetectionConstants() {
    }
}
