/*
 * Reads the sound and music switches from the MUSIC_GAME preferences into static fields when
 * created, and opens Start, Start_2_Woman or Setting from its three buttons. It plays the
 * background track w1 while it is in front. Because the fields are static, every other screen sees
 * the values loaded here, along with any change Setting makes later.
 */
package com.torrirel.glutton;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher: picks the man's or the woman's game, or opens the settings. It holds the sound and
 * music switches that every screen reads and Setting changes.
 */
public class Choose_Man_Or_Woman extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so one value is shared by every screen in the process. onCreate replaces it with the
     * saved value each time the chooser is created.
     */
    public static boolean soundEnabled = true;
    public static boolean musicEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_man_or_woman);

        // The switches start from what Setting saved.
        SharedPreferences prefs = getSharedPreferences("MUSIC_GAME", MODE_PRIVATE);
        // A key that was never saved reads as true, so both switches are on at first run.
        soundEnabled = prefs.getBoolean("is_sound_on", true);
        musicEnabled = prefs.getBoolean("is_music_on", true);

        findViewById(R.id.button_man).setOnClickListener(this);
        findViewById(R.id.button_woman).setOnClickListener(this);
        findViewById(R.id.button_setting).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click on any other view matches no branch and does nothing.
        if (v.getId() == R.id.button_man) {
            startActivity(new Intent(this, Start.class));
        } else if (v.getId() == R.id.button_woman) {
            startActivity(new Intent(this, Start_2_Woman.class));
        } else if (v.getId() == R.id.button_setting) {
            startActivity(new Intent(this, Setting.class));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (musicEnabled) {
            MusicPlayer.stopMusic(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (musicEnabled) {
            // onResume also runs right after onCreate, so the first start plays w1 only after the
            // switch has been loaded. With music off, nothing is started here and nothing is
            // stopped in onPause.
            MusicPlayer.playMusic(this, R.raw.w1);
        }
    }
}
