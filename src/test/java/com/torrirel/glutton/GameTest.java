/*
 * Drives both games from the real launcher through Robolectric, reading and writing game fields by
 * name with ReflectionHelpers, using the prefixes in MAN and WOMAN. A test either plays a live
 * round, where playRound sleeps, idles the main looper and holds or releases the screen, or
 * cancels the timer through started() and steps frames by hand. Result screens are started from
 * the intent the game sent, carrying SCORE and per-item counts. Choose_Man_Or_Woman.soundEnabled
 * and the static pool in SoundEffects are shared by every game, so tests that change them put them
 * back.
 */
package com.torrirel.glutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/** A round of each game, its result screen and the exit dialog, from the start screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {

    /** Field-name prefixes of the items (first item, burger, pizza, chili, second chili) and the wheel. */
    private static final String[] MAN = {"chicken", "burger", "pizza", "chili", "chiliSome", "wheel"};
    /**
     * Same order as MAN, with index 5 the wheel, so POINTS[i] and SOUNDS[i] apply to item i of
     * either game.
     */
    private static final String[] WOMAN = {"kem", "buger", "pizza", "chiliPeppers", "chiliPeppersSome", "paddle"};
    /**
     * Score change per caught item by index: the first item adds 10, and the second chili takes
     * off 20.
     */
    private static final int[] POINTS = {10, 30, 20, -10, -20};
    private static final int[] SOUNDS = {R.raw.hit, R.raw.hit, R.raw.hit, R.raw.eating_chili, R.raw.eating_chili};

    /**
     * Follows the real chooser, start screen and game path, asserting that each click opens the
     * expected class.
     */
    static Activity manGame() {
        return MenuTest.open(MenuTest.open(MenuTest.launcher(), R.id.button_man, Start.class), R.id.button_play, Main.class);
    }

    static Activity womanGame() {
        return MenuTest.open(MenuTest.open(MenuTest.launcher(), R.id.button_woman, Start_2_Woman.class),
                R.id.button_play, Main_2_Woman.class);
    }

    /**
     * The position is fixed; the tests vary only the action.
     */
    static void touch(Activity game, int action) {
        long now = SystemClock.uptimeMillis();
        game.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 160, 200, 0));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the game with the first touch, then stops its loop so that a test can drive the frames. */
    static Activity started(Activity game) {
        touch(game, MotionEvent.ACTION_UP);
        // With the timer cancelled, no ticks run on their own, so the values a test sets stay put
        // until it calls frame().
        ReflectionHelpers.<Timer>getField(game, "timer").cancel();
        return game;
    }

    static int field(Activity game, String name) {
        return ReflectionHelpers.getField(game, name);
    }

    static void set(Activity game, String name, int value) {
        ReflectionHelpers.setField(game, name, value);
    }

    static void frame(Activity game) {
        // The two games name their per-frame method differently: updateFrame in Main, update in
        // Main_2_Woman.
        ReflectionHelpers.callInstanceMethod(game, game instanceof Main ? "updateFrame" : "update");
    }

    static View wheel(Activity game) {
        return game.findViewById(game instanceof Main ? R.id.spinning_wheel_image : R.id.spinning_wheel_image_2);
    }

    static ShadowSoundPool sounds() {
        return shadowOf(ReflectionHelpers.<SoundPool>getStaticField(SoundEffects.class, "soundPool"));
    }

    /**
     * Plays a round as a player does: the first touch starts it, and the screen is held while the
     * mushroom is left of the wheel, until catching it opens the result screen.
     */
    static Intent playRound(Activity game, Class<?> result, String firstItem) throws Exception {
        View wheel = wheel(game);
        View mushroom = game.findViewById(R.id.mushroom);
        // State just after the game opens and before any touch: wheel animation running, mushroom
        // at y 1800, score 0, a background image and music playing.
        assertTrue(((AnimationDrawable) wheel.getBackground()).isRunning());
        assertEquals(1800f, mushroom.getY(), 0);
        assertEquals("Score : 0", ((TextView) game.findViewById(R.id.scoreLabel)).getText().toString());
        assertNotNull(((ImageView) game.findViewById(R.id.view_bg)).getDrawable());
        assertTrue(shadowOf(MenuTest.music()).isReallyPlaying());

        // A full press. started() shows that the UP alone is enough to begin the round and hide
        // startLabel.
        touch(game, MotionEvent.ACTION_DOWN);
        touch(game, MotionEvent.ACTION_UP);
        assertEquals(View.GONE, game.findViewById(R.id.startLabel).getVisibility());
        boolean holding = false;
        // Limited to 60 s of wall time. If no result screen has opened by then,
        // getNextStartedActivity returns null and the lines below fail.
        long end = System.currentTimeMillis() + 60_000;
        while (shadowOf(game).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            // Real sleep, because the game's java.util.Timer ticks on its own thread; idle() then
            // runs whatever has been queued on the main looper.
            Thread.sleep(20);
            idle();
            // Compares centres. The screen is held while the mushroom's centre is left of the
            // wheel's, which moves the wheel left (see the wheel test), and released otherwise so
            // the wheel moves right. Events are sent only when this changes.
            boolean left = mushroom.getX() + mushroom.getWidth() / 2f < wheel.getX() + wheel.getWidth() / 2f;
            if (left != holding) {
                touch(game, left ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP);
                holding = left;
            }
        }
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(result.getName(), intent.getComponent().getClassName());
        assertTrue(sounds().wasResourcePlayed(R.raw.over));
        int score = intent.getIntExtra("SCORE", -1);
        // The score must equal the counts weighted as in POINTS, so nothing else adds points. For
        // example, 2 first items and 1 burger give 10·2 + 30·1 = 50.
        assertEquals(score, 10 * intent.getIntExtra(firstItem, 0) + 30 * intent.getIntExtra("eatbuger", 0)
                + 20 * intent.getIntExtra("eatpizza", 0) - 10 * intent.getIntExtra("eatchilipeppers", 0)
                - 20 * intent.getIntExtra("eatchilipepperssome", 0));

        Activity screen = LaunchTest.start(intent);
        assertEquals(String.valueOf(score), ((TextView) screen.findViewById(R.id.scoreLabel)).getText().toString());
        // The first item's count label has a different id in each game.
        int firstLabel = firstItem.equals("eatkem") ? R.id.kemLabel : R.id.chickenLabel;
        assertEquals(String.valueOf(intent.getIntExtra(firstItem, -1)),
                ((TextView) screen.findViewById(firstLabel)).getText().toString());
        assertEquals(String.valueOf(intent.getIntExtra("eatbuger", -1)),
                ((TextView) screen.findViewById(R.id.bugerLabel)).getText().toString());
        return intent;
    }

    @Test
    public void roundOfTheMansGameEndsOnTheMushroomAndShowsItsResult() throws Exception {
        playRound(manGame(), Result.class, "eatchicken");
    }

    @Test
    public void roundOfTheWomansGameEndsOnTheMushroomAndShowsItsResult() throws Exception {
        playRound(womanGame(), Result_2_Woman.class, "eatkem");
    }

    /** The round's timer takes no more ticks. */
    private static void assertRoundEnded(Activity game) {
        // java.util.Timer.schedule throws IllegalStateException once the timer is cancelled, so
        // this shows that the game cancelled its timer.
        Timer timer = ReflectionHelpers.getField(game, "timer");
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void homeButtonOpensTheChooserAndEndsTheRound() {
        for (Activity game : new Activity[] {manGame(), womanGame()}) {
            // The UP starts the round, so there is a running timer for the home button to end.
            touch(game, MotionEvent.ACTION_UP);
            game.findViewById(R.id.button_home).performClick();
            assertEquals(Choose_Man_Or_Woman.class.getName(),
                    shadowOf(game).getNextStartedActivity().getComponent().getClassName());
            assertTrue(game.isFinishing());
            assertRoundEnded(game);
        }
    }

    @Test
    public void recreatingTheGameScreenEndsTheRoundOfTheOldScreen() {
        for (Activity game : new Activity[] {manGame(), womanGame()}) {
            touch(game, MotionEvent.ACTION_UP);
            // recreate destroys this instance; the timer read afterwards is the old screen's own
            // timer.
            game.recreate();
            idle();
            assertTrue(game.isDestroyed());
            assertRoundEnded(game);
        }
    }

    @Test
    public void aTickAlreadyQueuedWhenTheMushroomIsCaughtOpensNoSecondResult() {
        for (Activity game : new Activity[] {started(manGame()), started(womanGame())}) {
            set(game, "mushroomX", (int) wheel(game).getX());
            set(game, "mushroomY", (int) wheel(game).getY() - game.findViewById(R.id.mushroom).getHeight() / 2);
            // Puts the mushroom on the wheel and runs two frames, like a second tick queued before
            // the first one finished. Only one result activity may be started.
            frame(game);
            frame(game);
            assertNotNull(shadowOf(game).getNextStartedActivity());
            assertNull(shadowOf(game).getNextStartedActivity());
        }
    }

    /** Puts item i right on the wheel and checks the catch, counted once: points, count and sound. */
    private static void catchItem(Activity game, String[] names, int i) {
        int score = field(game, "score");
        int eaten = field(game, names[i] + "Eaten");
        set(game, names[i] + "X", field(game, names[5] + "X"));
        set(game, names[i] + "Y", (int) wheel(game).getY());
        // Clears the shadow's record of played resources, so the sound check below sees only this
        // catch.
        sounds().clearPlayed();
        // Called twice in a row: the second call must find the item already caught, so score and
        // count change only once.
        ReflectionHelpers.callInstanceMethod(game, "checkCollisions");
        ReflectionHelpers.callInstanceMethod(game, "checkCollisions");
        // For example, with the score at 300, a burger catch must give 330.
        assertEquals(names[i], score + POINTS[i], field(game, "score"));
        assertEquals(names[i], eaten + 1, field(game, names[i] + "Eaten"));
        // The catch sound must play exactly when soundEnabled is true at the time of the catch.
        assertEquals(names[i], Choose_Man_Or_Woman.soundEnabled, sounds().wasResourcePlayed(SOUNDS[i]));
    }

    @Test
    public void eachItemScoresItsPointsAndSoundsOnlyWhenSoundIsOn() {
        for (Activity game : new Activity[] {started(manGame()), started(womanGame())}) {
            String[] names = game instanceof Main ? MAN : WOMAN;
            // At the left edge, where a caught item leaves past the edge, and with every item shown.
            set(game, names[5] + "X", 0);
            set(game, "score", 300);
            // Starting at 300 shows every item, as the next test proves. The running score goes
            // 300, 310, 340, 360, 350, 330, then 340 after the catch with sound off.
            for (int i = 0; i < POINTS.length; i++) {
                catchItem(game, names, i);
            }
            // Static and read by both games, so it is turned back on before the next game in the
            // loop.
            Choose_Man_Or_Woman.soundEnabled = false;
            catchItem(game, names, 0);
            Choose_Man_Or_Woman.soundEnabled = true;
        }
    }

    @Test
    public void pizzaAndChiliJoinFrom150AndTheSecondChiliFrom300() {
        for (Activity game : new Activity[] {started(manGame()), started(womanGame())}) {
            View pizza = game.findViewById(R.id.pizza);
            View chili = game.findViewById(R.id.chili_peppers);
            View chiliSome = game.findViewById(R.id.chili_peppers_some);
            // The hidden items fall at x = 0 over the wheel at the left edge, and are not caught.
            String[] names = game instanceof Main ? MAN : WOMAN;
            set(game, names[5] + "X", 0);
            for (int i = 2; i < 5; i++) {
                set(game, names[i] + "Y", (int) wheel(game).getY());
            }
            set(game, "score", 149);
            // At 149, pizza and chili stay at y 1800 after a frame and the score is unchanged, so
            // they neither moved nor were caught.
            frame(game);
            assertEquals(149, field(game, "score"));
            assertEquals(1800f, pizza.getY(), 0);
            assertEquals(1800f, chili.getY(), 0);
            set(game, "score", 150);
            // At 150, pizza and chili start falling while the second chili stays until 300.
            frame(game);
            assertTrue(pizza.getY() < 1800f && chili.getY() < 1800f);
            assertEquals(1800f, chiliSome.getY(), 0);
            set(game, "score", 300);
            frame(game);
            assertTrue(chiliSome.getY() < 1800f);
        }
    }

    @Test
    public void wheelMovesRightByItselfAndLeftWhileHeldInsideTheFrame() {
        for (Activity game : new Activity[] {started(manGame()), started(womanGame())}) {
            String wheel = game instanceof Main ? "wheel" : "paddle";
            // The wheel's largest X keeps its right edge inside the frame. For example, frameWidth
            // 1080 and width 200 give 880.
            int right = field(game, "frameWidth") - field(game, wheel + "Width");
            set(game, wheel + "X", right - 1);
            // From one pixel short of the edge, a frame with no touch must stop exactly at right
            // and not go past it.
            frame(game);
            assertEquals(right, field(game, wheel + "X"));
            touch(game, MotionEvent.ACTION_DOWN);
            frame(game);
            assertTrue(field(game, wheel + "X") < right);
            set(game, wheel + "X", 1);
            // The screen is still held from the DOWN above, so moving left from X = 1 must stop at
            // 0.
            frame(game);
            assertEquals(0, field(game, wheel + "X"));
        }
    }

    @Test
    public void highScoreIsReplacedOnlyByAHigherScoreAndStarsFollowThe500Bands() {
        // score, stars earned, high score shown
        int[][] rounds = {{499, 0, 499}, {500, 1, 500}, {300, 0, 500}, {1000, 2, 1000}, {1500, 3, 1500}};
        for (Class<?> result : new Class<?>[] {Result.class, Result_2_Woman.class}) {
            // Cleared so that each result class starts with no saved high score.
            RuntimeEnvironment.getApplication().getSharedPreferences("GAME_DATA", Context.MODE_PRIVATE)
                    .edit().clear().commit();
            // Rows run in order, so 300 after 500 must leave 500 shown. Each full 500 earns one
            // star: 499 gives 0, 1000 gives 2, and 1500 gives 3.
            for (int[] round : rounds) {
                Activity screen = LaunchTest.start(new Intent(RuntimeEnvironment.getApplication(), result)
                        .putExtra("SCORE", round[0]));
                assertEquals("High Score : " + round[2],
                        ((TextView) screen.findViewById(R.id.highScoreLabel)).getText().toString());
                int stars = 0;
                for (int id : new int[] {R.id.stars_1, R.id.stars_2, R.id.stars_3}) {
                    BitmapDrawable star = (BitmapDrawable) ((ImageView) screen.findViewById(id)).getDrawable();
                    // A star counts as earned when its pixel at (24, 24) equals the colour
                    // compared here.
                    stars += star.getBitmap().getPixel(24, 24) == 0xFFFFC107 ? 1 : 0;
                }
                assertEquals(result.getSimpleName() + " " + round[0], round[1], stars);
            }
        }
    }

    @Test
    public void tryAgainOpensTheStartScreenOfTheSameGame() {
        Class<?>[][] pairs = {{Result.class, Start.class}, {Result_2_Woman.class, Start_2_Woman.class}};
        for (Class<?>[] pair : pairs) {
            Activity screen = LaunchTest.start(new Intent(RuntimeEnvironment.getApplication(), pair[0]));
            ArrayList<View> buttons = new ArrayList<>();
            screen.getWindow().getDecorView().findViewsWithText(buttons, "Try again", View.FIND_VIEWS_WITH_TEXT);
            // Clicks the first view whose text matches "Try again".
            buttons.get(0).performClick();
            assertEquals(pair[1].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backAsksExitAppWhereNoStaysAndMoreGamesOpensTheStore() {
        Context app = RuntimeEnvironment.getApplication();
        Activity[] screens = {manGame(), womanGame(), LaunchTest.start(new Intent(app, Result.class)),
                LaunchTest.start(new Intent(app, Result_2_Woman.class))};
        for (Activity screen : screens) {
            screen.onBackPressed();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Exit App ?", shadowOf(dialog).getTitle().toString());
            // The negative button must close the dialog and leave the screen open.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            idle();
            assertFalse(dialog.isShowing());
            assertFalse(screen.isFinishing());

            // The neutral button must start a VIEW intent whose host is play.google.com.
            screen.onBackPressed();
            ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
            idle();
            Intent store = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("play.google.com", store.getData().getHost());
        }
    }
}
