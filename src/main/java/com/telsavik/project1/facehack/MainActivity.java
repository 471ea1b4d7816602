/*
 * Screens share one static MediaPlayer, and each reassigns the field after calling releasePlayer,
 * so the old player can finish its sound before it is freed.
 */
package com.telsavik.project1.facehack;

import android.media.MediaPlayer;

/**
 * Holds the sound player that the screens share; each screen replaces it with its own.
 */
public class MainActivity {
    public static MediaPlayer mediaPlayer;

    /** Frees the shared player before a screen replaces it, once its sound has ended. */
    static void releasePlayer() {
        if (mediaPlayer == null) return;
        // The unbound reference calls release on whichever player completed, so the old player is
        // still freed after the field points at a new one.
        if (mediaPlayer.isPlaying()) mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        else mediaPlayer.release();
    }
}
