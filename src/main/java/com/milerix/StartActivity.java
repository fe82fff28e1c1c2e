/*
 * Decides at launch whether to show a splash screen or move straight on. onCreate inflates a
 * full-screen layout and records the display size. For a fixed list of device models it starts
 * HomeActivity and finishes at once. For any other model it finds the background image, runs a
 * short fade on it and posts delayedRunnable to handler, both of which are built with this
 * activity. Back or Home finishes the activity and kills the app process.
 */
package com.milerix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telnotra.DeviceModelConfig;
import com.guanxu.technology.ls_drone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首先进入的主界面
 */
public class StartActivity extends Activity {
    private ImageView backgroundImage = null;
    private RelativeLayout rootLayout = null;//顶层布局

    private int screenWidth;
    private int screenHeight;

    /**
     * Static, so one instance is shared and replaced each time startFadeAnimation runs.
     */
    static AlphaAnimation fadeAnimation = null;
    List<ImageView> imageViews = new ArrayList<ImageView>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.home);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The size is that of the orientation in effect when onCreate runs.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        if (DeviceModelConfig.deviceModel == "TRND_LABS") {
            findViewById(R.id.trndlabs_logo).setVisibility(View.VISIBLE);
        }
        if ((DeviceModelConfig.deviceModel == "SM_UFO") ||
                (DeviceModelConfig.deviceModel == "HX_UFO") ||
                (DeviceModelConfig.deviceModel == "TOYLIBRC") ||
                (DeviceModelConfig.deviceModel == "TW_UFO") ||
                (DeviceModelConfig.deviceModel == "EXPLORATION_UFO") ||
                (DeviceModelConfig.deviceModel == "ANYKA_WIFI_CAM") ||
                (DeviceModelConfig.deviceModel == "CX_10WIFI") ||
                (DeviceModelConfig.deviceModel == "CX_36") ||
                (DeviceModelConfig.deviceModel == "HISKY_FPV") ||
                (DeviceModelConfig.deviceModel == "CX_10D") ||
                (DeviceModelConfig.deviceModel == "GX_UFO") ||
                (DeviceModelConfig.deviceModel == "GX_SETTING") ||
                (DeviceModelConfig.deviceModel == "GX_SD_UFO") ||
                (DeviceModelConfig.deviceModel == "ESCALADE") ||
                (DeviceModelConfig.deviceModel == "MINI_ORION") ||
                (DeviceModelConfig.deviceModel == "QIMMIQ") ||
                (DeviceModelConfig.deviceModel == "HYBRID") ||
                (DeviceModelConfig.deviceModel == "SWIFT_STREAM")) {
            // This path never calls initBackground, so backgroundImage stays null and no fade or
            // posted work starts.
            launchActivity(this, HomeActivity.class);
        } else {
            initBackground();
            startFadeAnimation();
            // post queues the runnable on the handler's message queue rather than running it here.
            handler.post(delayedRunnable);
        }

    }

    private void startFadeAnimation() {
        // Fades from full opacity to 0.7 over 800 ms after a 500 ms offset, ends 1300 ms after the
        // start and runs once. Without fillAfter the image returns to full opacity afterwards.
        fadeAnimation = new AlphaAnimation(1f, 0.7f);
        fadeAnimation.setDuration(800);
        fadeAnimation.setStartOffset(500);
        fadeAnimation.setRepeatCount(0);
        backgroundImage.setAnimation(fadeAnimation);
        fadeAnimation.start();
    }

    private void initBackground() {
        backgroundImage = (ImageView) findViewById(R.id.first_home_bg123);
        backgroundImage.setOnClickListener(new BackgroundClickListener());
    }

    public class BackgroundClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.first_home_bg123:
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Finishing right after startActivity keeps this screen out of the back stack.
     */
    final void launchActivity(Context ctx, Class<?> cls) {
        startActivity(new Intent(ctx, cls));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
                finish();
                // Killing its own process ends every activity in it and drops all static state,
                // such as fadeAnimation and the DeviceModelConfig values.
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so both fields
     * exist when onCreate posts the runnable even though they are declared last.
     */
    Handler handler = new StartHandler(this);
    Runnable delayedRunnable = new DelayedStartRunnable(this);

}
