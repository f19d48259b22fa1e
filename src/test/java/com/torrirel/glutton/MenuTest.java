/*
 * Drives the chooser, the two start screens and Setting, and provides launcher(), open() and
 * music() to GameTest. Because the sound and music switches are static fields that Setting also
 * saves to the MUSIC_GAME preferences, the tests check both the fields and the saved booleans, and
 * they relaunch the chooser to see that saved values come back. Robolectric records each started
 * intent, so open() takes the intent a click produced and runs it to resumed with
 * LaunchTest.start.
 */
package com.torrirel.glutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** The chooser, the two start screens and Setting, as the launcher joins them. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    static Activity launcher() {
        Context app = RuntimeEnvironment.getApplication();
        // Uses the launch intent the package manager resolves, as a home screen would, so the test
        // follows the manifest rather than naming a class.
        return LaunchTest.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Clicks the view and starts the screen that the click opens. */
    static Activity open(Activity from, int viewId, Class<?> expected) {
        from.findViewById(viewId).performClick();
        // getNextStartedActivity removes the intent it returns, so each open() sees only the
        // intent its own click started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return LaunchTest.start(intent);
    }

    static MediaPlayer music() {
        // MusicPlayer's static player: the tests expect null when music is off, and a playing
        // player otherwise.
        return ReflectionHelpers.getStaticField(MusicPlayer.class, "player");
    }

    static SharedPreferences musicGame() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MUSIC_GAME", Context.MODE_PRIVATE);
    }

    @Test
    public void chooserOpensTheStartScreensAndSettingAndTheStartScreensOpenTheGames() {
        Activity chooser = launcher();
        assertTrue(shadowOf(music()).isReallyPlaying());
        // One chooser serves all three opens, because each open() takes away the intent it used.
        open(open(chooser, R.id.button_man, Start.class), R.id.button_play, Main.class);
        open(open(chooser, R.id.button_woman, Start_2_Woman.class), R.id.button_play, Main_2_Woman.class);
        open(chooser, R.id.button_setting, Setting.class);
    }

    @Test
    public void switchesTurnedOffInSettingStayOffOnTheNextStart() {
        Activity setting = open(launcher(), R.id.button_setting, Setting.class);
        setting.findViewById(21).performClick();
        setting.findViewById(16).performClick();

        // Setting the fields back to true first means the assertions below pass only if the
        // relaunched chooser reads false from the saved preferences.
        Choose_Man_Or_Woman.musicEnabled = true;
        Choose_Man_Or_Woman.soundEnabled = true;
        launcher();
        assertFalse(Choose_Man_Or_Woman.musicEnabled);
        assertFalse(Choose_Man_Or_Woman.soundEnabled);
        // With music off, onResume never calls playMusic, so there is still no player.
        assertNull(music());
    }

    @Test
    public void eachSettingSwitchTurnsOffAndOnWithFlagIconAndSavedValue() {
        Activity setting = open(launcher(), R.id.button_setting, Setting.class);
        ImageButton musicButton = setting.findViewById(21);
        ImageButton soundButton = setting.findViewById(16);
        MediaPlayer click = ReflectionHelpers.getField(setting, "clickSound");

        musicButton.performClick();
        assertFalse(Choose_Man_Or_Woman.musicEnabled);
        // getCreatedFromResId shows which drawable the button was last given.
        assertEquals(R.drawable.music_off_symbol, shadowOf(musicButton.getDrawable()).getCreatedFromResId());
        assertFalse(musicGame().getBoolean("is_music_on", true));
        assertNull(music());
        musicButton.performClick();
        assertTrue(Choose_Man_Or_Woman.musicEnabled);
        assertEquals(R.drawable.music_on_symbol, shadowOf(musicButton.getDrawable()).getCreatedFromResId());
        assertTrue(musicGame().getBoolean("is_music_on", false));
        assertTrue(shadowOf(music()).isReallyPlaying());

        soundButton.performClick();
        assertFalse(Choose_Man_Or_Woman.soundEnabled);
        assertEquals(R.drawable.volume_off_symbol, shadowOf(soundButton.getDrawable()).getCreatedFromResId());
        assertFalse(musicGame().getBoolean("is_sound_on", true));
        // Turning sound off still leaves the click player in the STARTED state.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(click).getState());
        soundButton.performClick();
        assertTrue(Choose_Man_Or_Woman.soundEnabled);
        assertEquals(R.drawable.volume_on_symbol, shadowOf(soundButton.getDrawable()).getCreatedFromResId());
        assertTrue(musicGame().getBoolean("is_sound_on", false));

        // A click on the view with id 3 must finish Setting.
        setting.findViewById(3).performClick();
        assertTrue(setting.isFinishing());
    }
}
