/*
 * Shows the activity_start layout, and a click on its play button starts Main.
 */
package com.torrirel.glutton;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The man's start screen: its play button opens the game.
 */
public class Start extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.button_play).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only button_play gets this listener, so every click here means play; Start_2_Woman
        // overrides this method to start its own game.
        startActivity(new Intent(this, Main.class));
    }
}
