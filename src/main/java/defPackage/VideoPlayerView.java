/*
 * A FrameLayout stacking the VideoView and, once set, the controller above it. The VideoView's
 * prepared, completion and error listeners and this class's own methods change state through
 * setState, which also passes it to the controller when one is set. The PlayerControl methods
 * answer from the VideoView or from state, and the callback hears errors, readiness and the
 * play/pause reports forwarded by setPlayingState.
 */
package defPackage;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import app.video.ui.VideoControllerView;

/**
 * The preview pages' video player: a VideoView with the app's VideoControllerView laid over it. It
 * is the controller's PlayerControl and tells it each state change (setControllerState: -1 error,
 * 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed).
 */
public class VideoPlayerView extends FrameLayout implements VideoControllerView.PlayerControl {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 5;

    /** Told when the video cannot be opened, when it is ready, and when playing starts or stops. */
    public interface PlaybackCallback {
        void onError();

        void notifyStateChanged(boolean playing, boolean byUser);

        void onPrepared();
    }

    public final VideoView videoView;
    public VideoControllerView controller;
    public PlaybackCallback callback;
    public Uri uri;
    /**
     * Starts idle; setVideoURI moves it to preparing.
     */
    public int state = STATE_IDLE;
    /**
     * Last value from the media player's buffering listener, installed once the video is prepared;
     * 0 until then.
     */
    public int bufferPercentage;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(player -> {
            player.setOnBufferingUpdateListener((mp, percent) -> bufferPercentage = percent);
            // start may have run during preparation and set playing already; example: start while
            // preparing sets 3, and preparation keeps 3 instead of falling back to 2.
            setState(videoView.isPlaying() || state == STATE_PLAYING ? STATE_PLAYING : STATE_PREPARED);
            if (callback != null) {
                callback.onPrepared();
            }
        });
        videoView.setOnCompletionListener(player -> setState(STATE_COMPLETED));
        videoView.setOnErrorListener((MediaPlayer player, int what, int extra) -> {
            setState(STATE_ERROR);
            if (callback != null) {
                callback.onError();
            }
            // Returning true marks the error handled, so the VideoView does not show its own error
            // dialog.
            return true;
        });
    }

    public final void setMediaController(VideoControllerView controllerView) {
        // Only one controller is kept; the old one is taken off before the new one goes on top of
        // the video.
        if (controller != null) {
            removeView(controller);
        }
        controller = controllerView;
        controllerView.setVideoPlayer(this);
        addView(controllerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Brings a controller added late up to the current state.
        controllerView.setControllerState(state);
    }

    public final void setOpenFailErrorCallback(PlaybackCallback playbackCallback) {
        callback = playbackCallback;
    }

    public final void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public final void setVideoURI(Uri videoUri) {
        uri = videoUri;
        videoView.setVideoURI(videoUri);
        setState(STATE_PREPARING);
    }

    public final void setState(int newState) {
        state = newState;
        if (controller != null) {
            controller.setControllerState(newState);
        }
    }

    /** Drops the controller and the callback when the page goes away. */
    public final void detachContext() {
        if (controller != null) {
            // The old controller gets cancelUpdate and a null player before this view lets go of
            // it.
            controller.cancelUpdate();
            controller.setVideoPlayer(null);
        }
        controller = null;
        callback = null;
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercentage;
    }

    @Override
    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return videoView.getDuration();
    }

    @Override
    public boolean isCompleted() {
        return state == STATE_COMPLETED;
    }

    @Override
    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    @Override
    public void pause() {
        videoView.pause();
        setState(STATE_PAUSED);
    }

    /** Stops the video and lets the player go; start() opens it again. */
    @Override
    public void release() {
        videoView.stopPlayback();
        setState(STATE_IDLE);
    }

    @Override
    public void seekTo(int position) {
        videoView.seekTo(position);
    }

    @Override
    public void setPlayingState(boolean playing, boolean byUser) {
        if (callback != null) {
            callback.notifyStateChanged(playing, byUser);
        }
    }

    @Override
    public boolean isStopped() {
        return state == STATE_IDLE;
    }

    @Override
    public void stopPlayback() {
        videoView.stopPlayback();
        setState(STATE_IDLE);
    }

    @Override
    public boolean isBuffering() {
        // Buffering here means preparing, not a low bufferPercentage.
        return state == STATE_PREPARING;
    }

    @Override
    public boolean isError() {
        return state == STATE_ERROR;
    }

    @Override
    public boolean isPrepared() {
        // Completed (5) does not count as prepared, nor do preparing and error.
        return state == STATE_PREPARED || state == STATE_PLAYING || state == STATE_PAUSED;
    }

    @Override
    public void start() {
        // stopPlayback and release let the player go, so from idle the stored uri is opened again
        // before starting.
        if (state == STATE_IDLE && uri != null) {
            videoView.setVideoURI(uri);
        }
        videoView.start();
        // Set at once, before preparation ends; the prepared listener keeps it.
        setState(STATE_PLAYING);
    }
}
