/*
 * Builds a full-screen landscape settings screen entirely in code, as a RelativeLayout holding a
 * full-screen background image, two logos, and home, music and sound buttons. The music and sound
 * buttons flip static flags kept on Choose_Man_Or_Woman, save them in the "MUSIC_GAME" preferences
 * and swap their icons. The music toggle also asks MusicPlayer to stop or play. Clicks from all
 * three buttons reach onClick, which tells them apart by the view ids set in onCreate. While the
 * screen is in front, background music is stopped on pause and started again on resume whenever
 * the music flag is set.
 */
package com.torrirel.glutton;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class Setting extends Activity implements View.OnClickListener {
    /**
     * Created in onCreate, played on every sound toggle and released in onDestroy.
     */
    MediaPlayer clickSound;
    /**
     * Filled by display.getSize in onCreate; its y becomes screenHeight.
     */
    Point screenSize = new Point();
    /**
     * These fields are replaced by new views on every onCreate.
     */
    private ImageView alertIconView, settingLogoView, currentLogoView;
    /**
     * The ids given to these buttons (home 3, sound 16, music 21) are the values onClick switches
     * on, so changing one means changing both places.
     */
    private ImageButton musicButton, soundButton, homeButton;
    /**
     * Sets the starting offsets of the slide-in animations.
     */
    int screenHeight;
    Display display;
    SharedPreferences prefs;
    RelativeLayout rootLayout;
    RelativeLayout.LayoutParams alertIconParams, musicButtonParams, settingLogoParams, currentLogoParams, soundButtonParams, homeButtonParams;

    private void closeScreen() {
        finish();
    }


    /**
     * Moves the view from an offset of (fromX, fromY) back to its laid-out position; setFillAfter
     * keeps it at the end point after the animation finishes.
     */
    private void slideView(View view, int fromX, int fromY, int duration) {
        TranslateAnimation slide = new TranslateAnimation(fromX, 0, fromY, 0);
        slide.setDuration(duration);
        slide.setFillAfter(true);
        view.startAnimation(slide);
    }

    /**
     * The static flag, not the stored preference, decides which way the toggle goes.
     */
    private void toggleMusic() {

        SharedPreferences.Editor editor = prefs.edit();
        if (Choose_Man_Or_Woman.musicEnabled == true) {
            // turn off music
            editor.putBoolean("is_music_on", false);
            Choose_Man_Or_Woman.musicEnabled = false;
            musicButton.setImageResource(R.drawable.music_off_symbol);
            MusicPlayer.stopMusic(this);
        } else {
            editor.putBoolean("is_music_on", true);
            musicButton.setImageResource(R.drawable.music_on_symbol);
            Choose_Man_Or_Woman.musicEnabled = true;
            // Whether a track actually plays also depends on MusicPreferences, which reads the
            // "music" key from the default preferences, a different store from "is_music_on".
            MusicPlayer.playMusic(this, R.raw.w1);
        }
        // apply writes in the background, but the static flag has already changed, so later reads
        // within the process see the new state at once.
        editor.apply();


    }


    private void toggleSound() {
        SharedPreferences.Editor editor = prefs.edit();
        if (Choose_Man_Or_Woman.soundEnabled == true) {
            // turn off sound
            editor.putBoolean("is_sound_on", false);
            Choose_Man_Or_Woman.soundEnabled = false;
            soundButton.setImageResource(R.drawable.volume_off_symbol);
        } else {
            editor.putBoolean("is_sound_on", true);
            soundButton.setImageResource(R.drawable.volume_on_symbol);
            Choose_Man_Or_Woman.soundEnabled = true;
        }
        // Plays in both branches, including right after sound has been switched off.
        clickSound.start();
        editor.apply();
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clickSound = MediaPlayer.create(Setting.this, R.raw.hit);

        // The landscape lock is requested before the display size is read below.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        display = getWindowManager().getDefaultDisplay();
        display.getSize(screenSize);
        Log.i("qw", Integer.toString(screenSize.x));
        Log.i("qw", Integer.toString(screenSize.y));

        // Window features must be requested before any content is set, which is why setContentView
        // comes last in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Log.i("", "1");

        Log.i("", "1");


        // screenSize.y gives the screen height
        screenHeight = screenSize.y;

        // width and height drive the scaling and margins below. For example, with a width of 1280,
        // width / 30 gives 42 and width / 32 gives 40 (integer division).
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        // Stores the "is_music_on" and "is_sound_on" flags written by the toggles.
        prefs = getSharedPreferences("MUSIC_GAME", Context.MODE_PRIVATE);
        //RelativeLayout
        rootLayout = new RelativeLayout(this);

        //Home Button
        homeButton = new ImageButton(this);
        homeButton.setImageResource(R.drawable.btn_home);
        homeButton.setId(3);
        homeButton.setBackground(null);

        //currentLogoView
        currentLogoView = new ImageView(this);
        currentLogoView.setImageResource(R.drawable.currentlogo);
        currentLogoView.setBackground(null);
        currentLogoView.setId(4);

        //setting logo
        settingLogoView = new ImageView(this);
        settingLogoView.setImageResource(R.drawable.logo_setting);
        settingLogoView.setBackground(null);
        settingLogoView.setId(6);

        //alertIcon
        alertIconView = new ImageView(this);
        alertIconView.setImageResource(R.drawable.alerticon);
        // Each scale is the screen size divided by the drawable's own size, so the icon fills the
        // screen. For example, a height of 720 and an intrinsic height of 360 gives a scale of
        // 2.0.
        alertIconView.setScaleY(height / (float) alertIconView.getDrawable().getIntrinsicHeight());
        alertIconView.setScaleX(width / (float) alertIconView.getDrawable().getIntrinsicWidth());
        alertIconView.setBackground(null);
        alertIconView.setId(0);

        //music button
        musicButton = new ImageButton(this);
        // The icon shows the current static flag, not the stored preference.
        if (Choose_Man_Or_Woman.musicEnabled == true) {
            musicButton.setImageResource(R.drawable.music_on_symbol);
            Log.i("", "music is on");
        } else {
            musicButton.setImageResource(R.drawable.music_off_symbol);
        }
        musicButton.setId(21);
        musicButton.setBackground(null);


        //sound button
        soundButton = new ImageButton(this);
        if (Choose_Man_Or_Woman.soundEnabled == true) {
            soundButton.setImageResource(R.drawable.volume_on_symbol);
            Log.i("", "sound is on");
        } else {
            soundButton.setImageResource(R.drawable.volume_off_symbol);
        }
        soundButton.setId(16);
        soundButton.setBackground(null);


        alertIconParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        alertIconParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
        alertIconParams.setMargins(0, 0, 0, 0);
        Log.i("", "this is wow!!");


        musicButtonParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        musicButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
        musicButtonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
        musicButtonParams.setMargins(0, width / 30, 50, 0);

        Log.i("", "this is wow!!");

        soundButtonParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        soundButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
        soundButtonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
        soundButtonParams.addRule(RelativeLayout.BELOW, musicButton.getId());
        // Top margins grow by 150 pixels per button. With a width of 1280, music, sound and home
        // get 42, 192 and 342.
        soundButtonParams.setMargins(0, (width / 30) + 150, 50, 0);

        Log.i("", "this is wow!!");
        homeButtonParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        homeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
        homeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
        homeButtonParams.addRule(RelativeLayout.BELOW, soundButton.getId());
        homeButtonParams.setMargins(5, (width / 30) + 300, 50, 10);

        // The setting logo is 14 by 7 units of width / 32. A width of 1280 gives 560 by 280.
        settingLogoParams = new RelativeLayout.LayoutParams(
                (width / 32) * 14, (width / 32) * 7);
        settingLogoParams.addRule(RelativeLayout.CENTER_VERTICAL, 1);
        settingLogoParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
        settingLogoParams.setMargins(50, 10, 2, 0);

        currentLogoParams = new RelativeLayout.LayoutParams(
                (width / 32) * 14, (width / 32) * 14);
        currentLogoParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
        currentLogoParams.addRule(RelativeLayout.BELOW, settingLogoView.getId());
        // The top margin equals the setting logo's height plus 10 (290 for a width of 1280), which
        // places this logo just under it.
        currentLogoParams.setMargins(50, (width / 32) * 7 + 10, 2, 10);


        //slideview
        slideView(currentLogoView, 0, -1 * screenHeight / 2, 1400);
        // Both logos drop in from half a screen above, and the home button rises from a third of a
        // screen below. The music and sound buttons are not animated.
        slideView(settingLogoView, 0, -1 * screenHeight / 2, 1600);
        slideView(homeButton, 0, screenHeight / 3, 700);
        //end animating of button

        //let listen for clicks on buttons
        homeButton.setOnClickListener(this);
        musicButton.setOnClickListener(this);
        soundButton.setOnClickListener(this);

        //add the views to the RelativeLayout
        rootLayout.addView(alertIconView, alertIconParams);
        rootLayout.addView(homeButton, homeButtonParams);
        rootLayout.addView(currentLogoView, currentLogoParams);
        rootLayout.addView(settingLogoView, settingLogoParams);
        rootLayout.addView(musicButton, musicButtonParams);
        rootLayout.addView(soundButton, soundButtonParams);

        //set the RelativeLayout as the content view of our activity

        setContentView(rootLayout);
    }

    @Override
    public void onClick(View v) {
        // Any other id is ignored.
        switch (v.getId()) {
            case 3:
                closeScreen();
                break;
            case 16:
                toggleSound();
                break;
            case 21:
                toggleMusic();
                break;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown.
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each onCreate creates a fresh click player, so each one is released here.
        clickSound.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // stopMusic releases the player, so the next onResume starts the track from the beginning.
        if (Choose_Man_Or_Woman.musicEnabled == true) MusicPlayer.stopMusic(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Choose_Man_Or_Woman.musicEnabled == true) MusicPlayer.playMusic(Setting.this, R.raw.w1);
    }
}
