package com.torrirel.glutton;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

public class MusicPreferences extends PreferenceActivity {
 
    /** Check whether the music setting is enabled or disabled.
        If not specified, enable it by default. */
    public static boolean isMusicEnabled(Context context) {
 
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads "music" from the default preferences, falling back to true. This is a different
        // file from "MUSIC_GAME".
        return sp.getBoolean("music", true);
    }
}
