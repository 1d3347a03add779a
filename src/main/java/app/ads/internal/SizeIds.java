package app.ads.internal;

public final class SizeIds {
    public static final int sizeIdOne;
    public static final int sizeIdTwo;

    static {
        sizeIdOne = 2131165289;
        sizeIdTwo = 2131165290;
    }

    // the audio files' icon (drawable ic_audio_badge)
    public static final int audioIcon = sizeIdTwo;
}
