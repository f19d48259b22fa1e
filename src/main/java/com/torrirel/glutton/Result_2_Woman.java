package com.torrirel.glutton;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

// this class handles the result screen for the woman game mode
public class Result_2_Woman extends AppCompatActivity {

    // the three star Bitmaps shown on the result screen
    private Bitmap starBitmap1;
    private Bitmap starBitmap2;
    private Bitmap starBitmap3;

    // asks the user whether to exit the app instead of going back
    @Override
    public void onBackPressed() {

        // Create an AlertDialog.Builder object called builder
        // the AlertDialog.Builder class makes it easier to create Dialogs
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit App ?");
        // set the message displayed by the alert dialog
        builder.setMessage("Do you really want to exit !")
                .setCancelable(false) // prohibits users from dismissing the dialog by tapping outside of the dialog
                        // set the text of the confirmation button
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    // set what will happen when User confirm to Exit
                    @Override
                    public void onClick(final DialogInterface dialog,
                                        final int id) {
                        // Starting Choose_Man_Or_Woman is immediately followed by the home intent,
                        // finish and a process kill, so that screen is never left showing.
                        Intent intent = new Intent(getApplicationContext(), Choose_Man_Or_Woman.class);
                        startActivity(intent);


                        // To completely Exit the app
                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        startActivity(startMain);
                        finish();
                        moveTaskToBack(true);
                        // Killing the process also ends any running MusicPlayer music, and no
                        // onPause or onStop runs first. System.exit below runs only if the process
                        // is still alive.
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    }
                }).setNeutralButton("More games", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Opens the store search with whichever app handles ACTION_VIEW for this URI; this
                // activity stays underneath.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=examplestudio&c=apps&hl=en"));
                startActivity(intent);

            }

        })

                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Cancelling only closes the dialog, so the back press leaves the activity
                        // as it was.
                        dialog.cancel();
                    }
                });

        // Create an AlertDialog object using the builder
        AlertDialog alert = builder.create();
        // Display the AlertDialog
        alert.show();
    }


    // Override the onCreate method to create the Activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // call to the superclass so that the Activity base class
        // can do as it wants to create its UI before we finish creating the
        // UI
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_result_2__woman);
        NativeExpressAdView adView = findViewById(R.id.adView);
        // Each addTestDevice() call adds one device string to the builder before build() makes the
        // request loaded into the native ad view.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        adRequestBuilder.addTestDevice("F62093BB75FF8DF8A07402AFBC913A4F");
        adRequestBuilder.addTestDevice("B96050D73C06453CF5384C5828F4B781");
        adRequestBuilder.addTestDevice("47F4C6FA8B1F20B1680CFB023BED63D9");
        adRequestBuilder.addTestDevice("164999DCF2FD4DB3CF6175EACF862C54");
        adView.loadAd(adRequestBuilder.build());


        // reference the TextViews displayed by the resultScreen
        TextView scoreLabel = findViewById(R.id.scoreLabel);
        TextView highScoreLabel = findViewById(R.id.highScoreLabel);

        TextView bugerLabel2 = findViewById(R.id.bugerLabel);
        // Each food count defaults to 0 when the caller sent no extra under that key.
        bugerLabel2.setText("" + getIntent().getIntExtra("eatbuger", 0));

        TextView kemLabel2 = findViewById(R.id.kemLabel);
        kemLabel2.setText("" + getIntent().getIntExtra("eatkem", 0));

        TextView pizzaLabel2 = findViewById(R.id.pizzaLabel);
        pizzaLabel2.setText("" + getIntent().getIntExtra("eatpizza", 0));

        TextView chilipeppersLabel2 = findViewById(R.id.chilipeppersLabel);
        chilipeppersLabel2.setText("" + getIntent().getIntExtra("eatchilipeppers", 0));

        TextView chilipepperssomeLabel2 = findViewById(R.id.chilipepperssomeLabel);
        chilipepperssomeLabel2.setText("" + getIntent().getIntExtra("eatchilipepperssome", 0));


        // retrieve the score from the previous screen
        // by calling the getIntent().getIntExtra() method
        // with the key string "SCORE"
        int score = getIntent().getIntExtra("SCORE", 0);
        // set the scoreLabel's text using the value that was passed in
        scoreLabel.setText(score + "");

        // read the current high score and put the value in the
        // highScore variable
        SharedPreferences settings = getSharedPreferences("GAME_DATA",
                Context.MODE_PRIVATE);
        // The high score lives under "HIGH_SCORE" in the private "GAME_DATA" file and reads 0 on
        // first run.
        int highScore = settings.getInt("HIGH_SCORE", 0);

        // If the score is higher than the high score, update it
        if (score > highScore) {
            // show the new high score
            highScoreLabel.setText("High Score : " + score);
            // set the high score to the new high score
            SharedPreferences.Editor editor = settings.edit();

            editor.putInt("HIGH_SCORE", score);
            // commit() writes synchronously, so the new best is on disk before the screen finishes
            // building.
            editor.commit();
        } else {
            // set the text to the high score
            highScoreLabel.setText("High Score : " + highScore);
        }

        // Work out which Bitmaps to show to the User
        // ==========================================

        // reference the 3 star ImageViews
        ImageView starImageView1 = findViewById(R.id.stars_1);
        ImageView starImageView2 = findViewById(R.id.stars_2);
        ImageView starImageView3 = findViewById(R.id.stars_3);

        // Star bands are 499 → none, 500 → one, 1000 → two, and 1500 or more → three. A negative
        // score falls in the first band.
        if (score < 500) {
            // no star earned
            starBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.stars_b);
            starBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.stars_b);
            starBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.stars_b);
        } else if (500 <= score && score < 1000) {
            // one star earned
            starBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.stars_y);
            starBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.stars_b);
            starBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.stars_b);

        } else if (1000 <= score && score < 1500) {
            // two stars earned
            starBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.stars_y);
            starBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.stars_y);
            starBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.stars_b);

        } else {
            // all three stars earned
            starBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.stars_y);
            starBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.stars_y);
            starBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.stars_y);
        }

        // Set the starImageViews to the corresponding Bitmap
        starImageView1.setImageBitmap(starBitmap1);
        starImageView2.setImageBitmap(starBitmap2);
        starImageView3.setImageBitmap(starBitmap3);

    }

    // This method will be called when the try again
    // Button is pressed
    public void tryAgain(View v) {
        // create a new Intent object
        Intent i = new Intent(getApplicationContext(), Start_2_Woman.class);
        // Start the Start_2_Woman Activity
        startActivity(i);
    }

}
