/*
 * Falling-food game screen where a spinning wheel slides sideways to catch items. The first touch
 * reads the frame and wheel sizes and starts a Timer that every 20 ms posts updateFrame to
 * handler; after that, touches only set touching, which flips the wheel's direction. Each
 * updateFrame runs checkCollisions first, then moves the items, wrapping each to the top at a
 * random x once it passes the bottom, then moves and clamps the wheel. Pizza and chilies join at
 * set scores, and catching the mushroom stops the timer and opens Result with the score and catch
 * counts.
 */
package com.torrirel.glutton;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Main extends AppCompatActivity implements View.OnClickListener {

    // Status Check
    private boolean started = false;
    /**
     * True between a finger down and up after the game started; updateFrame moves the wheel left
     * while it holds and right otherwise.
     */
    private boolean touching = false;

    //Speed
    private int wheelSpeedX;
    /**
     * Each speed, including wheelSpeedX, is pixels per frame and is set once in onCreate from the
     * display size.
     */
    private int chickenSpeedY;
    private int burgerSpeedY;
    private int mushroomSpeedY;
    private int pizzaSpeedY;
    private int chiliSpeedY;
    private int chiliSomeSpeedY;

    // Coordinates
    private int wheelX;
    /**
     * Item positions live in these fields and are copied to the views each frame; the wheel has no
     * y field, so collisions read its top from wheelView.
     */
    private int chickenX;
    private int chickenY;
    private int burgerX;
    private int burgerY;
    private int mushroomX;
    private int mushroomY;
    private int pizzaX;
    private int pizzaY;
    private int chiliX;
    private int chiliY;
    private int chiliSomeX;
    private int chiliSomeY;

    // Score
    private int score = 0;

    // Random Background
    int backgroundIndex = 0;

    // Dimensions
    private int wheelWidth;
    /**
     * Read at the first touch, so it is 0 before the game starts; spawn x and the wheel's right
     * limit both depend on it.
     */
    private int frameWidth;
    private int screenWidth;
    /**
     * Items wrap once their y passes this, and a catch needs the item's center at or above it.
     */
    private int screenHeight;

    // Count Eaten
    private int chickenEaten;
    /**
     * Catch counts, sent to Result with the score when the run ends.
     */
    private int burgerEaten;
    private int pizzaEaten;
    private int chiliEaten;
    private int chiliSomeEaten;

    // View
    private Bitmap backgroundBitmap;
    /**
     * Nulled when the mushroom is caught, so every later cancel checks for null first.
     */
    private Timer timer = new Timer();
    /**
     * Created with the activity on its thread; Timer ticks post through it because views may only
     * be changed on that thread.
     */
    private Handler handler = new Handler();
    private SoundEffects sounds;
    public InterstitialAd interstitialAd;

    // Labels
    private TextView scoreLabel;
    private TextView startLabel;
    private TextView tapIcon;

    // Images
    private ImageView wheelView;
    private ImageView chickenView;
    private ImageView burgerView;
    private ImageView mushroomView;
    private ImageView pizzaView;
    private ImageView chiliPeppersView;
    private ImageView chiliPeppersSomeView;

    // Buttons
    private ImageButton homeButton;

    // Intent
    private Intent homeIntent;

    /**
     * Advances one frame, about every 20 ms. Example with screenHeight 1920: chickenSpeedY is
     * round(1920/69) = 28, so chickenY climbs by 28 until 1932 > 1920, then resets to 0 with a new
     * random x.
     */
    public void updateFrame() {

        // Check for collision
        checkCollisions();

        // Chicken
        chickenY = chickenY + chickenSpeedY;
        if (chickenY > screenHeight) {
            chickenY = 0;
            // Math.random() is in [0, 1), so x lands in [0, frameWidth - width) and the whole item
            // fits inside the frame.
            chickenX = (int) Math.floor(Math.random() * (frameWidth - chickenView.getWidth()));
        }
        chickenView.setX(chickenX);
        chickenView.setY(chickenY);

        // Mushroom
        mushroomY = mushroomY + mushroomSpeedY;
        if (mushroomY > screenHeight) {
            mushroomY = 0;
            mushroomX = (int) Math.floor(Math.random() * (frameWidth - mushroomView.getWidth()));
        }
        mushroomView.setX(mushroomX);
        mushroomView.setY(mushroomY);

        // Burger
        burgerY = burgerY + burgerSpeedY;
        if (burgerY > screenHeight) {
            burgerY = 0;
            burgerX = (int) Math.floor(Math.random() * (frameWidth - burgerView.getWidth()));
        }
        burgerView.setX(burgerX);
        burgerView.setY(burgerY);

        // Pizza
        pizzaY = pizzaY + pizzaSpeedY;

        // Chilli Peppers
        chiliY = chiliY + chiliSpeedY;
        // Below 150 the y values still grow but the views stay where onCreate put them and can't
        // be caught; at 150 any y past the bottom resets to 0 first. If the score drops back under
        // 150, the views freeze in place again.
        if (score >= 150) {
            if (pizzaY > screenHeight) {
                pizzaY = 0;
                pizzaX = (int) Math.floor(Math.random() * (frameWidth - pizzaView.getWidth()));
            }
            pizzaView.setX(pizzaX);
            pizzaView.setY(pizzaY);

            if (chiliY > screenHeight) {
                chiliY = 0;
                chiliX = (int) Math.floor(Math.random() * (frameWidth - chiliPeppersView.getWidth()));
            }
            chiliPeppersView.setX(chiliX);
            chiliPeppersView.setY(chiliY);
        }


        // Some Chilli Peppers
        chiliSomeY = chiliSomeY + chiliSomeSpeedY;
        // Same rule at 300 for the second chili, whose y also keeps growing until then.
        if (score >= 300) {
            if (chiliSomeY > screenHeight) {
                chiliSomeY = 0;
                chiliSomeX = (int) Math.floor(Math.random() * (frameWidth - chiliPeppersSomeView.getWidth()));
            }
            chiliPeppersSomeView.setX(chiliSomeX);
            chiliPeppersSomeView.setY(chiliSomeY);
        }

        // Player
        if (!touching) {
            wheelX = wheelX + wheelSpeedX;
        } else {
            wheelX = wheelX - wheelSpeedX;
        }
        // Clamps to [0, frameWidth - wheelWidth]. Example: frameWidth 1080, wheelWidth 200, wheelX
        // 870 plus speed 16 gives 886, set back to 880.
        if(wheelX < 0) {
            wheelX = 0;
        }
        if (wheelX > frameWidth - wheelWidth) {
            wheelX = frameWidth - wheelWidth;
        }
        wheelView.setX(wheelX);
        // Score Update
        scoreLabel.setText("Score : " + score);
    }

    /**
     * An item is caught when its center lies between the wheel's top and the screen bottom and
     * between wheelX and wheelX + wheelWidth. Example: wheelX 400, width 200, chicken at x 450
     * with width 100 has center x 500, inside 400..600. Each catch changes the score (chicken +10,
     * burger +30, pizza +20, chili -10, second chili -20) and counts it; the mushroom ends the
     * run.
     */
    public void checkCollisions() {

        // Chicken
        int chickenCenterX = chickenX + (chickenView.getWidth() / 2);
        int chickenCenterY = chickenY + (chickenView.getHeight() / 2);
        if (screenHeight >= chickenCenterY &&
                chickenCenterY >= (int) wheelView.getY() &&
                wheelX <= chickenCenterX &&
                chickenCenterX <= wheelX + wheelWidth) {
            score = score + 10;
            // Only the chicken resets y. The others move just past the left edge, out of the
            // wheel's reach, and come back once they pass the bottom.
            chickenY = -10;
            chickenEaten = chickenEaten + 1;
            if(Choose_Man_Or_Woman.soundEnabled) {
                sounds.playHit();
            }
        }

        // Burger
        int burgerCenterX = burgerX + (burgerView.getWidth() / 2);
        int burgerCenterY = burgerY + (burgerView.getHeight() / 2);
        if (screenHeight >= burgerCenterY &&
                burgerCenterY >= (int) wheelView.getY() &&
                wheelX <= burgerCenterX &&
                burgerCenterX <= wheelX + wheelWidth) {
            score = score + 30;
            burgerX = -burgerView.getWidth();
            burgerEaten = burgerEaten + 1;
            if(Choose_Man_Or_Woman.soundEnabled) {
                sounds.playHit();
            }
        }

        // Pizza
        int pizzaCenterX = pizzaX + (pizzaView.getWidth() / 2);
        int pizzaCenterY = pizzaY + (pizzaView.getHeight() / 2);
        // Pizza and chili are caught only from 150 points on and the second chili from 300, while
        // they are shown.
        if (score >= 150 &&
                screenHeight >= pizzaCenterY &&
                pizzaCenterY >= (int) wheelView.getY() &&
                wheelX <= pizzaCenterX &&
                pizzaCenterX <= wheelX + wheelWidth) {
            score = score + 20;
            pizzaX = -pizzaView.getWidth();
            pizzaEaten = pizzaEaten + 1;
            if(Choose_Man_Or_Woman.soundEnabled) {
                sounds.playHit();
            }
        }

        // Chilli Peppers
        int chiliCenterX = chiliX + (chiliPeppersView.getWidth() / 2);
        int chiliCenterY = chiliY + (chiliPeppersView.getHeight() / 2);
        if (score >= 150 &&
                screenHeight >= chiliCenterY &&
                chiliCenterY >= (int) wheelView.getY() &&
                wheelX <= chiliCenterX &&
                chiliCenterX <= wheelX + wheelWidth) {
            // This check needs at least 150, so a chili leaves the score at 140 or more.
            score = score - 10;
            chiliX = -chiliPeppersView.getWidth();
            chiliEaten = chiliEaten + 1;
            if(Choose_Man_Or_Woman.soundEnabled) {
                sounds.playEatingChili();
            }
        }

        // Some Chilli Peppers
        int chiliSomeCenterX = chiliSomeX + (chiliPeppersSomeView.getWidth() / 2);
        int chiliSomeCenterY = chiliSomeY + (chiliPeppersSomeView.getHeight() / 2);
        // Score is read after the earlier updates in this call: at 300, a chili caught in the same
        // frame makes it 290 and this check fails.
        if (score >= 300 &&
                screenHeight >= chiliSomeCenterY &&
                chiliSomeCenterY >= (int) wheelView.getY() &&
                wheelX <= chiliSomeCenterX &&
                chiliSomeCenterX <= wheelX + wheelWidth) {
            score = score - 20;
            chiliSomeX = -chiliPeppersSomeView.getWidth();
            chiliSomeEaten = chiliSomeEaten + 1;
            if(Choose_Man_Or_Woman.soundEnabled) {
                sounds.playEatingChili();
            }
        }

        // Mushroom
        int mushroomCenterX = mushroomX + (mushroomView.getWidth() / 2);
        int mushroomCenterY = mushroomY + (mushroomView.getHeight() / 2);
        // Checked last, so food caught in the same frame is already in the score sent to Result.
        if (screenHeight >= mushroomCenterY &&
                mushroomCenterY >= (int) wheelView.getY() &&
                wheelX <= mushroomCenterX &&
                mushroomCenterX <= wheelX + wheelWidth) {


            // Stop timer
            timer.cancel();
            // Timer is nulled, so nothing may schedule on it again. A tick already posted to the
            // handler can still run updateFrame after this, so the mushroom leaves the wheel.
            timer = null;
            mushroomY = -10;

            if(Choose_Man_Or_Woman.soundEnabled) {
                sounds.playOver();
            }

            // Show result
            Intent intent = new Intent(getApplicationContext(), Result.class);
            intent.putExtra("SCORE", score);
            intent.putExtra("eatbuger", burgerEaten);
            intent.putExtra("eatchicken", chickenEaten);
            intent.putExtra("eatpizza", pizzaEaten);
            intent.putExtra("eatchilipeppers", chiliEaten);
            intent.putExtra("eatchilipepperssome", chiliSomeEaten);
            startActivity(intent);

            // The interstitial shows only if it finished loading; otherwise the player just sees
            // Result.
            if(interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }

    /**
     * Asks before leaving; setCancelable(false) means only the three buttons close it. Yes opens
     * the chooser, then the home screen, and kills the process; More games opens a search address;
     * No cancels the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Exit App ?");
        builder.setMessage("Do you really want to exit !")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        Intent intent = new Intent(getApplicationContext(), Choose_Man_Or_Woman.class);
                        startActivity(intent);

                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        startActivity(startMain);

                        finish();
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);

                    }
                })

                .setNeutralButton("More games", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=exampledev&c=apps&hl=en"));
                        startActivity(intent);
                    }
                })

                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Only the home button registers this listener, in onCreate, and it leaves through
     * goToChooser.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_home) {
            goToChooser();
        }
    }

    /**
     * Sets up views, ads, sounds, a random background and the speeds; no item falls until the
     * first touch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Start Animation
        ImageView spinningWheel = findViewById(R.id.spinning_wheel_image);
        spinningWheel.setBackgroundResource(R.drawable.spin_animation_man);

        AnimationDrawable spinningWheelClip = (AnimationDrawable) spinningWheel.getBackground();
        spinningWheelClip.start();

        NativeExpressAdView adView = findViewById(R.id.adView);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest.Builder builder = new AdRequest.Builder();
        // Devices listed here get test ads instead of live ones.
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        builder.addTestDevice("F6119BA5230CCA44FAE97AEE58CA46FF");
        builder.addTestDevice("B991B497F0A1B035FDB661FBB72D3A72");
        builder.addTestDevice("47C105064654B89A1F4840C98C10EB5F");
        builder.addTestDevice("16B3AEF40898C7CCDC64BA3EC4A751C2");
        // One request is built and used for both the banner and the interstitial.
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
        interstitialAd.loadAd(adRequest);

        homeButton = findViewById(R.id.button_home);
        homeButton.setOnClickListener(this);

        sounds = new SoundEffects(this);

        // Labels
        scoreLabel = findViewById(R.id.scoreLabel);
        startLabel = findViewById(R.id.startLabel);
        tapIcon = findViewById(R.id.icon_tap);

        // Wheel
        wheelView = findViewById(R.id.spinning_wheel_image);

        // Chicken
        chickenView = findViewById(R.id.chicken);

        // Burger
        burgerView = findViewById(R.id.buger);

        // Mushroom
        mushroomView = findViewById(R.id.mushroom);

        // Pizza
        pizzaView = findViewById(R.id.pizza);

        // Chilli Peppers
        chiliPeppersView = findViewById(R.id.chili_peppers);

        // Some Chilli Peppers
        chiliPeppersSomeView = findViewById(R.id.chili_peppers_some);

        // Screen Size
        Display display = getWindowManager().getDefaultDisplay();
        // The display size in pixels sets the wrap limit, the background size and every speed.
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;

        // Background
        backgroundIndex = new Random().nextInt(11);
        final ImageView backgroundView = findViewById(R.id.view_bg);
        switch (backgroundIndex) {
            case 0:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_2);
                break;
            case 1:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_2);
                break;
            case 2:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_2);
                break;
            case 3:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_3);
                break;
            case 4:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_4);
                break;
            case 5:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_5);
                break;
            case 6:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_6);
                break;
            case 7:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_7);
                break;
            case 8:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_8);
                break;
            case 9:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_9);
                break;
            case 10:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_10);
                break;
        }

        // Scaled to the display size to fill the screen; the decoded bitmap is replaced by the
        // scaled copy.
        backgroundBitmap = Bitmap.createScaledBitmap(backgroundBitmap, screenWidth, screenHeight, true);
        backgroundView.setImageBitmap(backgroundBitmap);

        // Scale
        wheelSpeedX = Math.round(screenWidth / 68.0F);
        chickenSpeedY = Math.round(screenHeight / 69.0F);
        burgerSpeedY = Math.round(screenHeight / 42.0F);
        mushroomSpeedY = Math.round(screenHeight / 48.0F);
        pizzaSpeedY = Math.round(screenHeight / 54.0F);
        chiliSpeedY = Math.round(screenHeight / 64.0F);
        chiliSomeSpeedY = Math.round(screenHeight / 51.0F);

        // X And Y
        chickenView.setX(1800.0f);
        chickenView.setY(1800.0f);
        burgerView.setX(1800.0f);
        burgerView.setY(1800.0f);
        mushroomView.setX(1800.0f);
        mushroomView.setY(1800.0f);
        pizzaView.setX(1800.0f);
        pizzaView.setY(1800.0f);
        chiliPeppersView.setX(1800.0f);
        chiliPeppersView.setY(1800.0f);
        chiliPeppersSomeView.setX(1800.0f);
        chiliPeppersSomeView.setY(1800.0f);

        scoreLabel.setText("Score : 0");
    }


    /**
     * Timer is null after a mushroom catch, hence the check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) timer.cancel();
    }

    /**
     * Music stops when the screen is paused and restarts on resume, each only while musicEnabled
     * is set.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (Choose_Man_Or_Woman.musicEnabled){
            MusicPlayer.stopMusic(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Choose_Man_Or_Woman.musicEnabled) {
            MusicPlayer.playMusic(this, R.raw.w2);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The first touch, of any action, only starts the game and doesn't set touching, so the wheel
     * first moves right. Widths are read here because views have no size before layout, which
     * hasn't happened in onCreate. started never resets, so the timer is scheduled once per
     * activity.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!started) {
            started = true;

            FrameLayout frame = findViewById(R.id.frame);
            frameWidth = frame.getWidth();

            wheelX = (int) wheelView.getX();
            wheelWidth = wheelView.getWidth();

            startLabel.setVisibility(View.GONE);
            tapIcon.setVisibility(View.GONE);
            // Runs at 0 ms and then 20 ms after each run on the Timer's own thread, which only
            // posts; updateFrame itself runs on handler's thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            updateFrame();
                        }
                    });
                }
            }, 0, 20);


        } else {
            // Other actions, such as moves, leave touching as it is.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touching = true;

            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                touching = false;
            }
        }
        return true;
    }

    /**
     * Finishes after starting the chooser, so back won't return to this game.
     */
    public void goToChooser() {
        if (timer != null) timer.cancel();
        homeIntent = new Intent(this, Choose_Man_Or_Woman.class);
        startActivity(homeIntent);
        finish();
    }
}
