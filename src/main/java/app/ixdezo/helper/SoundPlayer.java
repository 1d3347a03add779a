/*
 * Keeps one looping MediaPlayer, created on the first start. release drops it, and the next start
 * creates a new one. pause and resume act only on a player that exists.
 */
package app.ixdezo.helper;

import android.media.MediaPlayer;

import app.core.SdkFacade;
import app.init.RawIds;

/**
 * Plays the VIP page's horn audio in a loop; silent when the audio cannot be played.
 */
public final class SoundPlayer {
    private MediaPlayer player;

    public void start() {
        // If MediaPlayer.create returns null or throws, player stays null. start then just
        // returns, and the next start tries again.
        if (player == null) {
            try {
                player = MediaPlayer.create(SdkFacade.getContext(), RawIds.RAW_1);
            } catch (RuntimeException e) {
                player = null;
            }
            if (player == null) {
                return;
            }
            player.setLooping(true);
        }
        player.start();
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void resume() {
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
