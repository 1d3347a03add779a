/*
 * Controls a media player through an overlay with a thumbnail, play and fullscreen buttons, a seek
 * bar and time labels. Clicks and seek-bar releases call into the PlayerControl given to
 * setVideoPlayer. setControllerState maps integer states to which widgets show and whether the
 * periodic progress refresh runs. The refresh runnable reposts itself every 500 ms on the view's
 * Handler until cancelUpdate removes it, copying position, duration and buffer percentage into the
 * seek bar and labels. setVideoPlayer must be called before any click, seek or refresh, since
 * those use the player without a null check.
 */
package app.video.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;

import app.common.StringDecoder;
import com.bumptech.glide.Glide;
import app.ui.base.ViewIds;
import app.files.opener.TimeFormatter;
import app.ui.base.DimenIds;
import app.ui.base.LayoutIds;

public class VideoControllerView extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public Context context;
    public ObjectAnimator bottomAnimator;
    public View bottomPanel;
    public TextView currentTimeText;
    public TextView durationText;
    public SeekBar seekBar;
    public ImageView playButton;
    public ImageView thumbnail;
    public ImageView fullscreenButton;
    public PlayerControl player;
    /**
     * When true, neither loadThumbnail nor setControllerState ever makes the fullscreen button
     * visible.
     */
    public boolean audioOnly;
    /**
     * Bound to the looper of the thread that constructs the view, so refreshes run on that thread.
     */
    public Handler handler = new Handler();
    /**
     * Each run refreshes the UI and then queues the next run, forming a loop that only
     * cancelUpdate stops.
     */
    public Runnable updateRunnable = new Runnable() {
        public void run() {
            refreshProgress(VideoControllerView.this);
            scheduleUpdate();
        }
    };
    public FrameLayout touchArea;
    public LinearLayout progressLayout;

    /**
     * Defines the calls the controller makes on the player. Positions and durations share one
     * unit, since seek targets are computed as a share of getDuration.
     */
    public interface PlayerControl {
        int getBufferPercentage();

        int getCurrentPosition();

        int getDuration();


        boolean isCompleted();

        boolean isPlaying();

        void pause();

        void release();

        void seekTo(int x);

        void setPlayingState(boolean playingState, boolean z);

        boolean isStopped();

        void stopPlayback();

        boolean isBuffering();

        boolean isError();

        boolean isPrepared();
        
        void start();
    }

    public void setAudio(boolean audio) {
        audioOnly = audio;
    }

    public VideoControllerView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        inflate(context, LayoutIds.videoControllerLayout, this);
        thumbnail = (ImageView) findViewById(ViewIds.thumbnailId);
        bottomPanel = findViewById(ViewIds.bottomPanelId);
        bottomPanel.setOnClickListener(this);
        currentTimeText = (TextView) findViewById(ViewIds.currentTimeId);
        durationText = (TextView) findViewById(ViewIds.durationId);
        seekBar = (SeekBar) findViewById(ViewIds.seekBarId);
        playButton = (ImageView) findViewById(ViewIds.playButtonId);
        progressLayout = (LinearLayout) findViewById(ViewIds.progressLayoutId);
        fullscreenButton = (ImageView) findViewById(ViewIds.fullscreenId);
        touchArea = (FrameLayout) findViewById(ViewIds.touchAreaId);
        fullscreenButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        touchArea.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
    }

    public void setDurationText(int duration) {
        if (durationText != null) {
            durationText.setText(TimeFormatter.formatMillis(duration));
        }
    }

    public void setVideoPlayer(PlayerControl player) {
        this.player = player;
    }

    public void setVideoPlayBtnImg(boolean isPlaying) {
        playButton.setImageResource(isPlaying ? DimenIds.playIcon : DimenIds.pauseIcon);
    }

    public void setVideoPlaySeekBarProgress(int pos) {
        // pos uses the 0–100 percentage scale that the rest of this class applies to the seek bar.
        seekBar.setProgress(pos);
    }

    public void setVideoPlayTimePosition(int time) {
        currentTimeText.setText(TimeFormatter.formatMillis(time));
    }

    public final void updateProgress() {
        int position = player.getCurrentPosition();
        int duration = player.getDuration();
        // A zero duration skips the whole update, which avoids dividing by zero. Otherwise,
        // position 30000 of duration 120000 sets the progress to 25.
        if (duration != 0) {
            int percent = player.getBufferPercentage();
            // The buffer percentage is used directly as the secondary progress on the same 0–100
            // scale.
            seekBar.setSecondaryProgress(percent);
            seekBar.setProgress((int) ((((float) position) * 100f) / ((float) duration)));
            currentTimeText.setText(TimeFormatter.formatMillis(position));
            durationText.setText(TimeFormatter.formatMillis(duration));
        }
    }

    public void scheduleUpdate() {
        // Every call posts another run, so calling it while a run is pending starts a second
        // chain. removeCallbacks in cancelUpdate drops all pending runs together.
        handler.postDelayed(updateRunnable, 500L);
    }

    public void cancelUpdate() {
        handler.removeCallbacks(updateRunnable);
    }

    public VideoControllerView loadThumbnail(String path) {
        // 0 is View.VISIBLE, 8 is View.GONE and 4 is View.INVISIBLE throughout this class.
        thumbnail.setVisibility(0);
        if (!audioOnly) {
            fullscreenButton.setVisibility(0);
        }
        // Glide loads the local file asynchronously into the thumbnail, so the image can appear
        // after this method returns.
        Glide.with(context)
                .load(Uri.fromFile(new File(path)))
                .into(thumbnail);
        return this;
    }

    public void hideThumbnail() {
        if (thumbnail != null) {
            thumbnail.setVisibility(8);
        }
    }


    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        // A player in error or buffering is stopped before seeking.
        if (player.isError() || player.isBuffering()) {
            player.stopPlayback();
        }
        // Converts the released progress percentage back into a position: progress 40 with
        // duration 90000 seeks to 36000.
        int newPosition = (int) (((float) (player.getDuration() * seekBar.getProgress())) / 100f);
        player.seekTo(newPosition);
    }

    public void onClick(View v) {
        boolean z = true;
        PlayerControl playerControl = this.player;
        if (this.player.isPlaying()) {
            z = false;
        }
        // Before any other action, every click passes the inverse of the current playing flag as
        // both arguments, including clicks on the bottom panel, which trigger nothing else.
        playerControl.setPlayingState(z, z);
        if (v == playButton || v == fullscreenButton || v == touchArea) {
            // A playing player pauses and a prepared one starts. An unprepared one is stopped on
            // error, or released and then started when stopped or completed. In any other case
            // nothing happens.
            if (this.player.isPlaying()) {
                this.player.pause();
                return;
            }
            if (!this.player.isPrepared()) {
                if (this.player.isError()) {
                    this.player.stopPlayback();
                    return;
                } else if (this.player.isStopped() || this.player.isCompleted()) {
                    this.player.release();
                } else {
                    return;
                }
            }
            this.player.start();
        }
    }

    public void setControllerState(int state) {
        // Every call first disables clicks on the touch area. Only state 3 and state 4 turn them
        // back on, the latter through setOnClickListener, which makes a view clickable.
        touchArea.setClickable(false);
        switch (state) {
            case -1:
                this.thumbnail.setVisibility(8);
                this.progressLayout.setVisibility(8);
                this.fullscreenButton.setVisibility(8);
                cancelUpdate();
                return;
            case 0:
                this.thumbnail.setVisibility(0);
                this.progressLayout.setVisibility(8);
                if (!this.audioOnly) {
                    this.fullscreenButton.setVisibility(0);
                }
                cancelUpdate();
                return;
            case 1:
                this.thumbnail.setVisibility(0);
                this.progressLayout.setVisibility(8);
                this.fullscreenButton.setVisibility(8);
                this.playButton.setImageResource(DimenIds.playIcon);
                return;
            case 2:
                this.thumbnail.setVisibility(0);
                if (!this.audioOnly) {
                    this.fullscreenButton.setVisibility(0);
                }
                this.playButton.setImageResource(DimenIds.playIcon);
                this.progressLayout.setVisibility(8);
                // State 2 is the only state that starts the progress refresh. States -1, 0 and 5
                // stop it, and the others leave it as it was.
                scheduleUpdate();
                return;
            case 3:
                this.touchArea.setClickable(true);
                this.fullscreenButton.setVisibility(8);
                this.progressLayout.setVisibility(8);
                this.playButton.setImageResource(DimenIds.pauseIcon);
                return;
            case 4:
                this.touchArea.setOnClickListener(this);
                this.thumbnail.setVisibility(8);
                this.progressLayout.setVisibility(8);
                if (!this.audioOnly) {
                    this.fullscreenButton.setVisibility(0);
                }
                this.playButton.setImageResource(DimenIds.playIcon);
                return;
            case 5:
                this.thumbnail.setVisibility(8);
                this.progressLayout.setVisibility(8);
                this.playButton.setImageResource(DimenIds.playIcon);
                if (!this.audioOnly) {
                    this.fullscreenButton.setVisibility(0);
                }
                // State 5 shows the full duration as the current time and fills the seek bar to
                // 100.
                this.currentTimeText.setText(TimeFormatter.formatMillis(this.player.getDuration()));
                this.seekBar.setProgress(100);
                cancelUpdate();
                return;
            case 6:
                this.thumbnail.setVisibility(8);
                this.progressLayout.setVisibility(8);
                this.fullscreenButton.setVisibility(8);
                this.playButton.setImageResource(DimenIds.pauseIcon);
                return;
            case 7:
                this.thumbnail.setVisibility(8);
                this.fullscreenButton.setVisibility(8);
                this.progressLayout.setVisibility(8);
                this.playButton.setImageResource(DimenIds.playIcon);
                return;
            default:
                return;
        }
    }

    /**
     * A static entry point used by updateRunnable to reach updateProgress on the enclosing view.
     */
    public static void refreshProgress(VideoControllerView view) {
        view.updateProgress();
    }

    public void setBottomVisible(boolean visible) {
        if (visible) {
            // The animation runs only when the panel was not already visible, so repeated show
            // calls do not restart it.
            if (this.bottomPanel.getVisibility() != 0) {
                this.bottomPanel.setVisibility(0);
                // Animates the panel property named by the decoded string from 0 to 0.7 over 200
                // ms.
                this.bottomAnimator = ObjectAnimator.ofFloat(this.bottomPanel, StringDecoder.decode(""), new float[]{0.0f, 0.7f});
                this.bottomAnimator.setDuration(200);
                this.bottomAnimator.start();
                return;
            }
            return;
        }
        // Hiding uses INVISIBLE, so the panel keeps its layout space. It does not stop a running
        // bottomAnimator; cancelBottomAnimation does that.
        bottomPanel.setVisibility(4);
    }

    public void cancelBottomAnimation() {
        if (bottomAnimator != null && bottomAnimator.isRunning()) {
            bottomAnimator.cancel();
        }
    }
}
