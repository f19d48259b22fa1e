package com.torrirel.glutton;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

public class SoundEffects {

    private AudioAttributes audioAttributes;
    /**
     * These static fields are overwritten by each new instance, which releases the previous pool,
     * so the ids always refer to the latest pool.
     */
    private static SoundPool soundPool;
    private static int hitSoundId;
    private static int overSoundId;
    private static int chiliSoundId;


    public SoundEffects(Context context) {
        if (soundPool != null) soundPool.release();

        // This if/else checks the version of Android
        // and set up our SoundPool in a different way
        // based on the version
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();

            soundPool = new SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .setMaxStreams(2)
                    .build();

        }
        else {
            soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);

        }

        // SoundPool loads asynchronously, so a play call made before loading finishes can be
        // silent.
        hitSoundId = soundPool.load(context,R.raw.hit,1);
        overSoundId = soundPool.load(context,R.raw.over,1);
        chiliSoundId = soundPool.load(context, R.raw.eating_chili, 1);
    }
    public void playEatingChili(){
        // Arguments are full left and right volume, priority 1, no loop and normal rate.
        soundPool.play(chiliSoundId, 1,1,1,0,1);
    }

    public void playHit(){
        soundPool.play(hitSoundId, 1,1,1,0,1);
    }

    public void playOver(){
        soundPool.play(overSoundId, 1,1,1,0,1);
    }

}
