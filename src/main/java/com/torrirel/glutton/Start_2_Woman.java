package com.torrirel.glutton;

import android.content.Intent;
import android.view.View;

/**
 * The woman's start screen: Start's screen, with its play button opening the woman's game.
 */
public class Start_2_Woman extends Start {

    /**
     * The layout and listener come from Start's onCreate.
     */
    @Override
    public void onClick(View v) {
        startActivity(new Intent(this, Main_2_Woman.class));
    }
}
