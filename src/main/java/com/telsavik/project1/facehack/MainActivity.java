package com.telsavik.project1.facehack;

import android.media.MediaPlayer;

/**
 * Holds the sound player that the screens share; each screen replaces it with its own.
 */
public class MainActivity {
    public static MediaPlayer mediaPlayer;
}
