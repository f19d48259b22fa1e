/*
 * Runs one round of a falling-food catch game. After the first touch, a Timer ticks every 20 ms
 * and posts update to the main-thread Handler; update first checks catches in checkCollisions and
 * then moves each falling item and the paddle. Items that pass the bottom come back at the top at
 * a random X. Pizza and chili peppers move on screen only while the score is at least 150, and the
 * second chili item only while it is at least 300. Holding a finger down steers the paddle left,
 * and releasing lets it move right. Catching the mushroom cancels the timer and opens
 * Result_2_Woman with the score and per-item counts.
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

public class Main_2_Woman extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it run
     * there; the timer thread goes through it because views may only be changed on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Drives the game loop once the first touch schedules it. It is set to null after the mushroom
     * is caught, which is why onDestroy and goHome test it before cancelling.
     */
    private Timer timer = new Timer();

    private ImageView paddleView, kemView, bugerView, mushroomView, pizzaView,
            chiliPeppersView, chiliPeppersSomeView;

    private TextView startLabel, scoreLabel, tapIconLabel;

    /**
     * Display size in pixels from onCreate. screenHeight is both the respawn line in update and
     * the bottom of the catch zone in checkCollisions.
     */
    private int screenWidth, screenHeight;

    /**
     * Both stay 0 until the first touch reads them, after layout has sized the views; update needs
     * them to clamp the paddle and to pick respawn positions.
     */
    private int frameWidth, paddleWidth;

    private int paddleX;

    /**
     * Top-left corner of each falling item in pixels. These fields start at 0, not at the 1800
     * position given to the views in onCreate.
     */
    private int kemX, kemY;
    private int bugerX, bugerY;
    private int mushroomX, mushroomY;
    private int pizzaX, pizzaY;
    private int chiliPeppersX, chiliPeppersY;
    private int chiliPeppersSomeX, chiliPeppersSomeY;

    /**
     * Pixels moved per 20 ms tick, derived from the screen size in onCreate.
     */
    private int paddleSpeed;

    private int kemSpeed;
    private int bugerSpeed;
    private int mushroomSpeed;
    private int pizzaSpeed;
    private int chiliPeppersSpeed;
    private int chiliPeppersSomeSpeed;

    /**
     * touching is true while a finger is down after the start, which moves the paddle left;
     * started makes the first touch only begin the round.
     */
    private boolean touching = false;
    private boolean started = false;


    /**
     * Chili catches can lower it, even below zero, and each time it drops under 150 or 300, pizza
     * and the chili items stop moving on screen and cannot be caught until it climbs back.
     */
    private int score = 0;

    /**
     * Per-item catch counts sent to the result screen; mushrooms are not counted because one catch
     * ends the round.
     */
    private int kemEaten, bugerEaten, pizzaEaten, chiliPeppersEaten, chiliPeppersSomeEaten;

    private SoundEffects soundEffects;

    //background
    int backgroundIndex = 0;

    public InterstitialAd interstitialAd;  //intersstial ad admob

    private ImageButton homeButton;
    private Intent homeIntent;

    private Bitmap background;

    @Override
    public void onBackPressed() {

        // setCancelable(false) means the back key or a tap outside does not close the dialog, so
        // one of its three buttons must be chosen.
        AlertDialog.Builder builder = new AlertDialog.Builder(Main_2_Woman.this);
        builder.setTitle("Exit App ?");

        // Setting Dialog Message
        builder.setMessage("Do you really want to exit !")
                .setCancelable(false)

                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Yes opens Choose_Man_Or_Woman and then the home screen, finishes this
                        // activity and ends the whole process.
                        Intent intent = new Intent(getApplicationContext(),
                                Choose_Man_Or_Woman.class);
                        startActivity(intent);
                        Intent intent1 = new Intent(Intent.ACTION_MAIN);
                        intent1.addCategory(Intent.CATEGORY_HOME);
                        startActivity(intent1);

                        finish();

                        //killing app
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);

                    }
                })

                .setNeutralButton("More games", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens a store search page in whatever app handles ACTION_VIEW for that
                        // link.
                        Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=examplestudio&c=apps&hl=en"));
                        startActivity(intent1);
                    }
                })

                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Action for 'NO' Button
                        dialog.cancel();

                    }
                });


        // Showing Alert Message
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Runs on the main thread once per tick. Catches are checked against the positions drawn on
     * the previous tick, before anything moves. With screenHeight 1920, kemSpeed is 28, so kem
     * passes the bottom after about 69 ticks, roughly 1.4 s, and then restarts at Y 0.
     */
    public void update() {

        checkCollisions();

        kemY += kemSpeed;
        if (kemY > screenHeight) {
            kemY = 0;
            // Random X in the range from 0 up to, but not including, frameWidth minus the item
            // width, so the item stays inside the frame; frameWidth 1080 and width 120 give 0 to
            // 959.
            kemX = (int) Math.floor(Math.random() * (frameWidth - kemView.getWidth()));
        }
        kemView.setX(kemX);
        kemView.setY(kemY);

        mushroomY += mushroomSpeed;
        if (mushroomY > screenHeight) {
            mushroomY = 0;
            mushroomX = (int) Math.floor(Math.random() * (frameWidth - mushroomView.getWidth()));
        }
        mushroomView.setX(mushroomX);
        mushroomView.setY(mushroomY);

        bugerY += bugerSpeed;
        if (bugerY > screenHeight) {
            bugerY = 0;
            bugerX = (int) Math.floor(Math.random() * (frameWidth - bugerView.getWidth()));
        }
        bugerView.setX(bugerX);
        bugerView.setY(bugerY);

        // Pizza and chili Y keep advancing even under 150 points, but they reset only while shown.
        // When the score first reaches 150, an item that has already run past screenHeight
        // restarts at the top with a new X.
        pizzaY += pizzaSpeed;
        chiliPeppersY += chiliPeppersSpeed;
        if (score >= 150) {
            if (pizzaY > screenHeight) {
                pizzaY = 0;
                pizzaX = (int) Math.floor(Math.random() * (frameWidth - pizzaView.getWidth()));
            }
            pizzaView.setX(pizzaX);
            pizzaView.setY(pizzaY);

            if (chiliPeppersY > screenHeight) {
                chiliPeppersY = 0;
                chiliPeppersX = (int) Math.floor(Math.random() * (frameWidth - chiliPeppersView.getWidth()));
            }
            chiliPeppersView.setX(chiliPeppersX);
            chiliPeppersView.setY(chiliPeppersY);
        }

        chiliPeppersSomeY += chiliPeppersSomeSpeed;  //advanced
        if (score >= 300) {

            if (chiliPeppersSomeY > screenHeight) {
                chiliPeppersSomeY = 0;
                chiliPeppersSomeX = (int) Math.floor(Math.random() * (frameWidth - chiliPeppersSomeView.getWidth()));
            }
            chiliPeppersSomeView.setX(chiliPeppersSomeX);
            chiliPeppersSomeView.setY(chiliPeppersSomeY);
        }
        // The paddle moves by paddleSpeed each tick and is then clamped at both edges; frameWidth
        // 1080 and paddleWidth 200 keep paddleX between 0 and 880.
        if (touching) {
            paddleX -= paddleSpeed;
        } else {
            paddleX += paddleSpeed;
        }

        if (paddleX < 0) {
            paddleX = 0;
        }

        if (paddleX > frameWidth - paddleWidth) {
            paddleX = frameWidth - paddleWidth;
        }
        paddleView.setX(paddleX);
        scoreLabel.setText("Score : " + score);

    }

    /**
     * An item counts as caught when its center lies between paddleX and paddleX + paddleWidth
     * inclusive, and vertically between the paddle view's top and the screen bottom. Each catch
     * changes the score and moves the item so that its center leaves that zone, which keeps it
     * from scoring again on the next tick.
     */
    public void checkCollisions() {

        //kem
        int kemCenterX = kemX + kemView.getWidth() / 2;
        int kemCenterY = kemY + kemView.getHeight() / 2;

        // With the paddle top at 1600, paddleX 400 and width 200, a kem centered at (500, 1650)
        // scores 10, and one centered at (610, 1650) misses.
        if (screenHeight >= kemCenterY && kemCenterY >= (int) paddleView.getY()) {
            if (paddleX <= kemCenterX && kemCenterX <= paddleX + paddleWidth) {
                score += 10;
                // This item is sent back to just above the top. The items below move just past
                // the left edge instead, out of the paddle's reach, and respawn at the screen bottom.
                kemY = -10;
                kemEaten++;

                if (Choose_Man_Or_Woman.soundEnabled) {
                    soundEffects.playHit();
                }
            }
        }

        //buger
        int bugerCenterX = bugerX + bugerView.getWidth() / 2;
        int bugerCenterY = bugerY + bugerView.getHeight() / 2;

        if (screenHeight >= bugerCenterY && bugerCenterY >= (int) paddleView.getY()) {
            if (paddleX <= bugerCenterX && bugerCenterX <= paddleX + paddleWidth) {

                // Burger is worth 30, the most of any item. An X of minus its width puts its
                // center left of any paddleX, and it keeps falling until update respawns it at the
                // top with a random X.
                score += 30;
                bugerX = -bugerView.getWidth();
                bugerEaten++;

                if (Choose_Man_Or_Woman.soundEnabled) {
                    soundEffects.playHit();
                }
            }
        }


        // pizza
        int pizzaCenterX = pizzaX + pizzaView.getWidth() / 2;
        int pizzaCenterY = pizzaY + pizzaView.getHeight() / 2;

        // Pizza and chili peppers are caught only while they are shown, from 150 and 300 points on.
        if (score >= 150 && screenHeight >= pizzaCenterY && pizzaCenterY >= (int) paddleView.getY()) {
            if (paddleX <= pizzaCenterX && pizzaCenterX <= paddleX + paddleWidth) {
                score += 20;
                pizzaX = -pizzaView.getWidth();
                pizzaEaten++;

                if (Choose_Man_Or_Woman.soundEnabled) {
                    soundEffects.playHit();
                }
            }
        }

        // chili peppers
        int chiliPeppersCenterX = chiliPeppersX + chiliPeppersView.getWidth() / 2;
        int chiliPeppersCenterY = chiliPeppersY + chiliPeppersView.getHeight() / 2;

        if (score >= 150 && screenHeight >= chiliPeppersCenterY && chiliPeppersCenterY >= (int) paddleView.getY()) {
            if (paddleX <= chiliPeppersCenterX && chiliPeppersCenterX <= paddleX + paddleWidth) {
                // A score of 150 drops to 140 here, so pizza and chili peppers stop being moved or
                // caught until the score is back at 150.
                score -= 10;
                chiliPeppersX = -chiliPeppersView.getWidth();
                chiliPeppersEaten++;

                if (Choose_Man_Or_Woman.soundEnabled) {

                    soundEffects.playEatingChili();
                }

            }
        }

        //adv
        int chiliPeppersSomeCenterX = chiliPeppersSomeX + chiliPeppersSomeView.getWidth() / 2; //adv
        int chiliPeppersSomeCenterY = chiliPeppersSomeY + chiliPeppersSomeView.getHeight() / 2;  //adv

        if (score >= 300 && screenHeight >= chiliPeppersSomeCenterY && chiliPeppersSomeCenterY >= (int) paddleView.getY()) {
            if (paddleX <= chiliPeppersSomeCenterX && chiliPeppersSomeCenterX <= paddleX + paddleWidth) {
                // A score of 305 becomes 285 here, which stops the second chili item until the
                // score reaches 300 again.
                score -= 20;
                chiliPeppersSomeX = -chiliPeppersSomeView.getWidth();  //adv
                chiliPeppersSomeEaten++;  //adv

                if (Choose_Man_Or_Woman.soundEnabled) {

                    soundEffects.playEatingChili();
                }
            }
        }

        //mushroom
        int mushroomCenterX = mushroomX + mushroomView.getWidth() / 2;
        int mushroomCenterY = mushroomY + mushroomView.getHeight() / 2;

        if (screenHeight >= mushroomCenterY && mushroomCenterY >= (int) paddleView.getY()) {
            if (paddleX <= mushroomCenterX && mushroomCenterX <= paddleX + paddleWidth) {
                // Stop the loop before leaving. Without this, update would keep firing and could
                // catch the mushroom again on later ticks; a tick already posted still runs, so the
                // mushroom leaves the paddle.
                timer.cancel();
                timer = null;
                mushroomY = -10;

                if (Choose_Man_Or_Woman.soundEnabled) {
                    soundEffects.playOver();
                }

                // other activity
                Intent intent = new Intent(getApplicationContext(), Result_2_Woman.class);
                intent.putExtra("SCORE", score);

                intent.putExtra("eatbuger", bugerEaten);
                intent.putExtra("eatkem", kemEaten);
                intent.putExtra("eatpizza", pizzaEaten);
                intent.putExtra("eatchilipeppers", chiliPeppersEaten);
                intent.putExtra("eatchilipepperssome", chiliPeppersSomeEaten); //adv

                startActivity(intent);

                // The interstitial appears only if its load from onCreate has completed; otherwise
                // nothing is shown, and the load is not retried here.
                if (interstitialAd.isLoaded()) {   //interstitial ads admob
                    interstitialAd.show();
                }

            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the home button is registered with this listener in onCreate.
        if (v.getId() == R.id.button_home) {

            goHome();
        }

    }

    /**
     * Prepares the screen before play. It starts the wheel animation on the view that later serves
     * as the paddle, loads ads, reads the display size, picks a background and derives every speed
     * from that size. Play itself waits for the first touch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_2__woman);

        ImageView spinImageView = findViewById(R.id.spinning_wheel_image_2);
        spinImageView.setBackgroundResource(R.drawable.spin_animation_woman);
        AnimationDrawable frameAnimation = (AnimationDrawable) spinImageView.getBackground();
        frameAnimation.start(); //animating spinning wheel



        //intial admob ad

        NativeExpressAdView adView = findViewById(R.id.adView);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");  //interstitial ad admob


        // One request serves both the native ad and the interstitial; the listed test devices
        // receive test ads.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        adRequestBuilder.addTestDevice("F682C7F310E0C9D54D4A0E3B2EABD216");
        adRequestBuilder.addTestDevice("B9C253D6D04ADE1F523EAF4518BC91AF");
        adRequestBuilder.addTestDevice("47D7B8444F26A1850F51BBC9D05DB14F");
        adRequestBuilder.addTestDevice("167E544678C6A2A785653741DCAB41CB");
        AdRequest adRequest = adRequestBuilder.build();

        // Start loading the ad for the first time.
        adView.loadAd(adRequest);
        interstitialAd.loadAd(adRequest); //admob

        homeButton = findViewById(R.id.button_home);
        homeButton.setOnClickListener(this);

        soundEffects = new SoundEffects(this); //sound effects

        //get elements from layout
        scoreLabel = findViewById(R.id.scoreLabel);
        startLabel = findViewById(R.id.startLabel);

        tapIconLabel = findViewById(R.id.icon_tap);
        // The paddle is the same spinning-wheel image animated above.
        paddleView = findViewById(R.id.spinning_wheel_image_2);

        kemView = findViewById(R.id.kem);
        bugerView = findViewById(R.id.buger);
        mushroomView = findViewById(R.id.mushroom);
        pizzaView = findViewById(R.id.pizza);
        chiliPeppersView = findViewById(R.id.chili_peppers);
        chiliPeppersSomeView = findViewById(R.id.chili_peppers_some);  //adv

        //get display dimention
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;

        //randomly select the background

        backgroundIndex = new Random().nextInt(11);
        ImageView backgroundImgView = findViewById(R.id.view_bg);
        switch (backgroundIndex) {
            case 2:
                background = BitmapFactory.decodeResource(getResources(), R.drawable.bg_2);
                break;
            case 3:
                background = BitmapFactory.decodeResource(getResources(), R.drawable.bg_3);
                break;
            case 4:
                background = BitmapFactory.decodeResource(getResources(), R.drawable.bg_4);
                break;
            case 5:
                background = BitmapFactory.decodeResource(getResources(), R.drawable.bg_5);
                break;
            case 6:
                background = BitmapFactory.decodeResource(getResources(), R.drawable.bg_6);
                break;
            case 7:
                background = BitmapFactory.decodeResource(getResources(), R.drawable.bg_7);
                break;
            case 8:
                background = BitmapFactory.decodeResource(getResources(), R.drawable.bg_8);
                break;
            case 9:
                background = BitmapFactory.decodeResource(getResources(), R.drawable.bg_9);
                break;
            case 10:
                background = BitmapFactory.decodeResource(getResources(), R.drawable.bg_10);
                break;

            default:
                background = BitmapFactory.decodeResource(getResources(), R.drawable.bg_2);
        }

        // Stretched to the exact display size, whatever the image's own aspect ratio.
        background = Bitmap.createScaledBitmap(background, screenWidth, screenHeight, true);
        backgroundImgView.setImageBitmap(background);


        //scale the control

        paddleSpeed = Math.round(screenWidth / 68.0f);

        // Each divisor is roughly the number of ticks an item needs to cross the screen. With
        // height 1920, kem moves 28 px and needs about 69 ticks, and burger moves 46 px and needs
        // about 42 ticks.
        kemSpeed = Math.round(screenHeight / 69.0f);
        bugerSpeed = Math.round(screenHeight / 42.0f);
        mushroomSpeed = Math.round(screenHeight / 48.0f);
        pizzaSpeed = Math.round(screenHeight / 54.0f);
        chiliPeppersSpeed = Math.round(screenHeight / 64.0f);
        chiliPeppersSomeSpeed = Math.round(screenHeight / 51.0f);  //adv


        //move the falling items off screen

        kemView.setX(1800.0f);
        kemView.setY(1800.0f);

        bugerView.setX(1800.0f);
        bugerView.setY(1800.0f);

        mushroomView.setX(1800.0f);
        mushroomView.setY(1800.0f);

        pizzaView.setX(1800.0f);
        pizzaView.setY(1800.0f);

        chiliPeppersView.setX(1800.0f);
        chiliPeppersView.setY(1800.0f);

        chiliPeppersSomeView.setX(1800.0f);  //adv
        chiliPeppersSomeView.setY(1800.0f);  //adv

        scoreLabel.setText("Score : 0");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is null if the mushroom already ended the round, since it was cancelled then.
        if (timer != null) timer.cancel();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Music follows the static flag in Choose_Man_Or_Woman: it is stopped here and restarted
        // with track w2 in onResume.
        if (Choose_Man_Or_Woman.musicEnabled) {
            MusicPlayer.stopMusic(Main_2_Woman.this);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Choose_Man_Or_Woman.musicEnabled) {
            MusicPlayer.playMusic(Main_2_Woman.this, R.raw.w2);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The first touch only starts the round: it reads the frame and paddle sizes, hides the start
     * prompts and schedules update every 20 ms with no delay. Later touches set touching on
     * ACTION_DOWN and clear it on ACTION_UP; other actions, such as moves, leave it unchanged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent me) {

        if (!started) {
            started = true;

            FrameLayout frame = findViewById(R.id.frame);
            frameWidth = frame.getWidth();

            paddleX = (int) paddleView.getX();

            paddleWidth = paddleView.getWidth();

            startLabel.setVisibility(View.GONE);
            tapIconLabel.setVisibility(View.GONE);

            timer.schedule(new TimerTask() {
                               @Override
                               public void run() {

                                   // TimerTask runs on the timer's own thread, so each tick is
                                   // handed to the main-thread handler before any view is touched.
                                   handler.post(new Runnable() {
                                       @Override
                                       public void run() {
                                           update();
                                       }
                                   });
                               }
                           }
                    , 0, 20);

        } else {
            if (me.getAction() == MotionEvent.ACTION_DOWN) {

                touching = true;


            } else if (me.getAction() == MotionEvent.ACTION_UP) {
                touching = false;
            }
        }
        return true;
    }

    //home
    public void goHome() {

        // Stops the round, so that it does not go on and open the result screen after leaving.
        if (timer != null) timer.cancel();
        // finish removes this activity, so going back from Choose_Man_Or_Woman does not reopen the
        // stopped round.
        homeIntent = new Intent(this, Choose_Man_Or_Woman.class);
        startActivity(homeIntent);
        finish();
    }
}
