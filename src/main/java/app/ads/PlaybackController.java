package app.ads;

/** What a reminder dialog pauses on its button and stops on cancel (AppComponents.Config.getController()); none is set. */
public interface PlaybackController {
    void pause();

    void stop();
}
