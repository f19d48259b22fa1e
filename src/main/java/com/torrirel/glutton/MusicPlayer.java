/*
 * Holds at most one looping background track in a static player, releasing the old player before
 * another starts.
 */
package com.torrirel.glutton;

import android.content.Context;
import android.media.MediaPlayer;

public class MusicPlayer {
    private static MediaPlayer player;
 
    public static void stopMusic(Context context) {
 
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
 
    public static void playMusic(Context context, int id) {
 
        // With music disabled in the default preferences, this call only stops playback.
        stopMusic(context);
 
        // Music enabled
        if (MusicPreferences.isMusicEnabled(context)) {
 
            player = MediaPlayer.create(context, id);
            player.setLooping(true);
            player.start();
        }
    }
}
