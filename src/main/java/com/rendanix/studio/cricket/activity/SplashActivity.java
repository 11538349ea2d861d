/*
 * Shows a launch screen that zooms in the banner image, then after a fixed delay opens
 * LauncherActivity and finishes itself so Back does not return here.
 */
package com.rendanix.studio.cricket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.rendanix.studio.cricket.R;

public class SplashActivity extends AppCompatActivity {
    /**
     * Delay before moving on, in milliseconds, as postDelayed expects.
     */
    private int timeMillisecond = 2000;
    private ImageView bannerImage;
    private Handler handler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_launcher);
        animtion();
        handlerCall();

    }

    /*
     *set animation on banner image while activity start
     *
     */
    private void animtion() {
        bannerImage = (ImageView)findViewById(R.id.relyt_layt);
        Animation animZoomIn =AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_zoomin);
        bannerImage.startAnimation(animZoomIn);
    }

    /*
     *
     *Handler to start activity after some time
     *
     *
     */
    private void handlerCall() {
        // The Handler was created while the activity was set up on the main thread, so the
        // runnable starts the next activity on that thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, LauncherActivity.class);
                startActivity(intent);
                finish();
            }
        }, timeMillisecond);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Left before the delay, e.g. by Back: the launcher is not opened.
        handler.removeCallbacksAndMessages(null);
    }
}
