/*
 * Shows end-of-round results passed in as intent extras: the final score, per-item catch counts
 * and a high score kept in SharedPreferences. A score above the stored high score replaces it
 * before it is shown. The score also decides how many of the three star views get stars_y rather
 * than stars_b. Back asks before exiting the app, and tryAgain opens Start.
 */
package com.torrirel.glutton;

import android.app.AlertDialog;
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

public class Result extends AppCompatActivity {

    //stars
    private Bitmap starBitmap1, starBitmap2, starBitmap3;

    @Override
    public void onBackPressed() {


        // setCancelable(false) leaves the three buttons as the only way to close this dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(Result.this);
        builder.setTitle("Exit App ?");

        // Setting Dialog Message
        builder.setMessage("Do you really want to exit !")
                .setCancelable(false)

                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Yes opens Choose_Man_Or_Woman and then the home screen, finishes this
                        // activity and ends the process.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);


        NativeExpressAdView adView = findViewById(R.id.adView);


        // The listed test devices receive test ads from this request.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        adRequestBuilder.addTestDevice("F682C7F310E0C9D54D4A0E3B2EABD216");
        adRequestBuilder.addTestDevice("B9C253D6D04ADE1F523EAF4518BC91AF");
        adRequestBuilder.addTestDevice("47D7B8444F26A1850F51BBC9D05DB14F");
        adRequestBuilder.addTestDevice("167E544678C6A2A785653741DCAB41CB");
        AdRequest adRequest = adRequestBuilder.build();
        adView.loadAd(adRequest);

        TextView resultLabel = findViewById(R.id.scoreLabel);
        TextView highScoreLabel = findViewById(R.id.highScoreLabel);

        // getIntExtra returns the default 0 for any key the starting intent did not set, so a
        // missing count shows as 0.
        int score = getIntent().getIntExtra("SCORE", 0);

        // Appending "" turns the int into text; setText with a bare int would be treated as a
        // string resource ID.
        resultLabel.setText(score + "");

        int buger = getIntent().getIntExtra("eatbuger", 0);
        TextView bugerLabel = findViewById(R.id.bugerLabel);
        bugerLabel.setText(buger + "");

        // If the starting intent did not put eatchicken, this label shows 0.
        int chicken = getIntent().getIntExtra("eatchicken", 0);
        TextView chickenLabel = findViewById(R.id.chickenLabel);
        chickenLabel.setText(chicken + "");

        int pizza = getIntent().getIntExtra("eatpizza", 0);
        TextView pizzaLabel = findViewById(R.id.pizzaLabel);
        pizzaLabel.setText(pizza + "");

        int chilipeppers = getIntent().getIntExtra("eatchilipeppers", 0);
        TextView chilipeppersLabel = findViewById(R.id.chilipeppersLabel);
        chilipeppersLabel.setText(chilipeppers + "");

        int chilipepperssome = getIntent().getIntExtra("eatchilipepperssome", 0);  //adv
        TextView chilipepperssomeLabel = findViewById(R.id.chilipepperssomeLabel); //adv
        chilipepperssomeLabel.setText(chilipepperssome + "");

        SharedPreferences prefs = getSharedPreferences("GAME_DATA", MODE_PRIVATE);

        // This is 0 when nothing is saved yet. A score must be strictly higher to be saved, so a
        // tie, a zero or a negative score leaves the stored value.
        int highScore = prefs.getInt("HIGH_SCORE", 0);

        if (score > highScore) {

            highScoreLabel.setText("High Score : " + score);

            //save new highscore in shared preferences
            SharedPreferences.Editor editor = prefs.edit();

            editor.putInt("HIGH_SCORE", score);

            // commit writes the change before returning, on this thread.
            editor.commit();

        } else {
            highScoreLabel.setText("High Score : " + highScore);

        }

        //progress indicator
        ImageView starView1 = findViewById(R.id.stars_1);
        ImageView starView2 = findViewById(R.id.stars_2);
        ImageView starView3 = findViewById(R.id.stars_3);

        // The number of stars_y views is none below 500, one from 500 to 999, two from 1000 to
        // 1499 and three from 1500 up. A score of 1200 gives stars_y to the first two views and
        // stars_b to the third, and negative scores take the first branch.
        if (score < 500) {
            starBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.stars_b);
            starBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.stars_b);
            starBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.stars_b);

        } else if (500 <= score && score < 1000) {
            starBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.stars_y);
            starBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.stars_b);
            starBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.stars_b);
        } else if (1000 <= score && score < 1500) {
            starBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.stars_y);
            starBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.stars_y);
            starBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.stars_b);
        } else {
            starBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.stars_y);
            starBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.stars_y);
            starBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.stars_y);
        }

        starView1.setImageBitmap(starBitmap1);
        starView2.setImageBitmap(starBitmap2);
        starView3.setImageBitmap(starBitmap3);

    }

    /**
     * Starts Start without finishing this activity, so it stays on the back stack; the View
     * argument is not used.
     */
    public void tryAgain(View view) {

        startActivity(new Intent(getApplicationContext(), Start.class));
    }


}
