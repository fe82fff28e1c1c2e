/*
 * Runs the start screen. It binds whichever buttons the layout provides, switches Wi-Fi on if it
 * is off, and uses the accelerometer to flip between landscape and reverse landscape. For
 * CX_10WIFI and CX_36 it also registers a Wi-Fi state receiver. The play, start, help, Wi-Fi and
 * settings buttons leave through navigateTo, which unregisters that receiver and finishes this
 * activity. The play and start buttons first store 0 under "index" in the "save" preferences,
 * which AlbumSelectActivity reads later to choose its way back. The wifiReceiverRegistered flag
 * keeps navigateTo, onKeyDown and onDestroy from unregistering the receiver twice.
 */
package com.milerix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telnotra.DeviceModelConfig;
import com.guanxu.technology.ls_drone.R;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends Activity implements SensorEventListener {

    public static final String TAG = "HOME_ACTIVITY";

    private ImageView startView = null;
    private ImageView helpView = null;
    private ImageView reviewView = null;
    private ImageView updateView = null;
    private ImageView gameView = null;
    private ImageView settingView = null;
    private ImageView normalPlayButton;
    private ImageView altHoldPlayButton;
    private ImageView homeInfoView;

    private SensorManager sensorManager = null;

    private ImageView sideImage = null;
    private ImageView sideImageAlt = null;
    private ViewGroup overlayGroup = null;

    int screenWidth;
    int screenHeight;
    /**
     * These positions are filled by readScreenMetrics, scaled from an 854x480 reference layout.
     */
    int helpViewY;
    int startViewY;
    int leftButtonX;
    int middleButtonX;
    int rightButtonX;
    int farRightX;
    int farRightX2;
    int contentWidth;
    private ViewGroup rootLayout = null;
    ImageView progressBar;
    List<ImageView> imageViews = new ArrayList<ImageView>();

    private int mode = 1;
    private WifiManager wifiManager = null;

    /**
     * Replaced in onCreate by the array from MySharedPreferences.getSettings(). Only index 1, the
     * orientation mode, is read in this class.
     */
    private int[] settings = new int[10];
    private MySharedPreferences prefs = null;
    /**
     * Odd values let onSensorChanged turn the screen with the device; even values leave the
     * orientation alone.
     */
    private int orientationMode = 0;
    private boolean orientationLocked = false;

    /**
     * Replaced in bindViews by the progress bar's background animation when that view exists.
     */
    AnimationDrawable loadingAnim = new AnimationDrawable();

    Handler handler = new Handler();

    private int languageIndex = -1;
    private boolean wifiReceiverRegistered = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE); // 藏Activity标题栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 保持屏幕一直亮着
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, // 全屏幕，影藏状态栏
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.main_custom);


        DisplayMetrics dm = getResources().getDisplayMetrics();

        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        prefs = new MySharedPreferences(this);
        settings = prefs.getSettings();

        languageIndex = prefs.getLanguageSwitch();

        bindViews();

        readScreenMetrics();

        orientationMode = settings[1];

        registerSensors();

        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is switched on if it is off, and onCreate continues without waiting for it to come
        // up.
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }

        rootLayout = (ViewGroup) findViewById(R.id.home);
        rootLayout.setOnTouchListener(touchListener);

        // navigateTo, onKeyDown and onDestroy unregister only while wifiReceiverRegistered is set,
        // because unregistering a receiver that is not registered throws IllegalArgumentException.
        if (DeviceModelConfig.deviceModel == "CX_10WIFI" || DeviceModelConfig.deviceModel == "CX_36") {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            intentFilter.addAction(WifiManager.NETWORK_IDS_CHANGED_ACTION);
            intentFilter.addAction("connected");
            intentFilter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
            intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

            registerReceiver(wifiReceiver, intentFilter);
            wifiReceiverRegistered = true;
        }
    }


    /**
     * Scales positions from an 854x480 design to the real screen. Each value is multiplied before
     * it is divided, so integer division loses less. For example, on a 1280x720 screen: helpViewY
     * = 390*720/480 = 585, startViewY = 675, leftButtonX = 400*1280/854 = 599, middleButtonX = 839
     * and farRightX = 1049.
     */
    private void readScreenMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        helpViewY = 390 * heightPixels / 480;

        startViewY = 450 * heightPixels / 480;

        leftButtonX = 400 * widthPixels / 854;
        middleButtonX = 560 * widthPixels / 854;
        // rightButtonX and farRightX2 copy the values beside them; they are not separate
        // positions.
        rightButtonX = middleButtonX;

        farRightX = 700 * widthPixels / 854;
        farRightX2 = farRightX;

        contentWidth = widthPixels;

    }

    /**
     * Despite the method names, this method starts a HomeUpdateThread and startUpdateCheck starts
     * a HomeAnimationThread. Both threads are given this activity.
     */
    private void startStartupThread() {

        HomeUpdateThread hut = new HomeUpdateThread(this);
        hut.start();

    }

    private void startUpdateCheck() {
        HomeAnimationThread homeAnimationThread = new HomeAnimationThread(this);
        homeAnimationThread.start();
    }

    /**
     * Orientation sensors are registered only inside the accelerometer branch, so a device with no
     * accelerometer gets neither listener. Each loop pass registers getDefaultSensor of that type,
     * with this activity as the listener.
     */
    private void registerSensors() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        List<Sensor> sensors = sensorManager
                .getSensorList(Sensor.TYPE_ACCELEROMETER);
        if (sensors != null && sensors.size() != 0) {
            for (Sensor currentSensor : sensors) {
                sensorManager.registerListener(this, sensorManager
                        .getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                        SensorManager.SENSOR_DELAY_GAME);
            }

            sensors = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
            if (sensors != null && sensors.size() != 0) {
                for (Sensor currentSensor : sensors) {
                    sensorManager.registerListener(this, sensorManager
                            .getDefaultSensor(Sensor.TYPE_ORIENTATION),
                            SensorManager.SENSOR_DELAY_NORMAL);
                }
            }
        }
    }

    private void setupExtraViews() {
    }

    /**
     * Every view lookup outside the model-specific branches below is null-checked, so one method
     * serves layouts that leave out some buttons.
     */
    @SuppressLint("NewApi")
    private void bindViews() {

        rootLayout = (ViewGroup) findViewById(R.id.home);
        rootLayout.setOnTouchListener(touchListener);

        startView = (ImageView) findViewById(R.id.start_view);
        helpView = (ImageView) findViewById(R.id.help_view);
        settingView = (ImageView) findViewById(R.id.setting_view);
        if (helpView != null) {
            helpView.setOnClickListener(helpClickListener);
        }
        if (startView != null) {
            startView.setOnClickListener(startClickListener);
        }
        if (settingView != null) {
            settingView.setOnClickListener(settingsClickListener);
        }


        reviewView = (ImageView) findViewById(R.id.review_ufo_id);
        updateView = (ImageView) findViewById(R.id.updata_ufo_id);
        gameView = (ImageView) findViewById(R.id.game_ufo_id);
        if (reviewView != null) {
            reviewView.setOnClickListener(reviewClickListener);
        }
        if (updateView != null) {
            updateView.setOnClickListener(refreshClickListener);
        }
        if (gameView != null) {
            gameView.setOnClickListener(gameClickListener);
        }

        altHoldPlayButton = (ImageView) findViewById(R.id.alt_hold_play);
        if (altHoldPlayButton != null) {
            altHoldPlayButton.setOnClickListener(altHoldPlayListener);
        }

        normalPlayButton = (ImageView) findViewById(R.id.normal_play);
        if (normalPlayButton != null) {
            normalPlayButton.setOnClickListener(normalPlayListener);
        }

        homeInfoView = (ImageView) findViewById(R.id.home_info_id);
        if (homeInfoView != null) {
            homeInfoView.setOnClickListener(wifiSettingClickListener);
        }

        setupExtraViews();

        // The local settingView shadows the field of the same name. This one is a TextView looked
        // up by a different id, and it opens the album menu.
        if (DeviceModelConfig.deviceModel == "GX_SETTING") {
            TextView settingView = (TextView) findViewById(R.id.setting);
            settingView.setOnClickListener(settingClickListener);
        }


        progressBar = (ImageView) findViewById(R.id.ProgressBar01);
        if (progressBar != null) {

            // The animation is attached and captured in loadingAnim, and the view is then hidden
            // just below for every model.
            progressBar.setBackgroundResource(R.anim.gx_gif);
            loadingAnim = (AnimationDrawable) progressBar.getBackground();
        }
        String deviceModel = DeviceModelConfig.deviceModel;
        // skyline
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // These models must have all three views in their layout, because the views are hidden
        // here without null checks.
        if (deviceModel == "SKYLINE" || deviceModel == "RASTAR_WIFIUFO" || deviceModel == "POLAROID_DRONE" || deviceModel == "SWIFT_STREAM") {
            helpView.setVisibility(View.GONE);
            startView.setVisibility(View.GONE);
            settingView.setVisibility(View.GONE);
        }
        if (deviceModel == "SM_UFO") {
            ImageView shoplink = (ImageView) findViewById(R.id.shop_link);
            shoplink.setOnClickListener(new ShopLinkClickListener(this));

        }
    }

    /**
     * Returns false, so touches on the root layout continue to normal handling.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            return false;
        }

    };
    /**
     * Used only for GX_SETTING. It opens AlbumSelectActivity directly, without saveIndex and
     * without navigateTo, so any registered receiver is left for onDestroy to unregister.
     */
    private View.OnClickListener settingClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            Intent i = new Intent(HomeActivity.this, AlbumSelectActivity.class);
            startActivity(i);
            finish();
        }
    };


    /**
     * Shared exit for the buttons. It unregisters the receiver that onCreate registered, once,
     * before leaving.
     */
    final void navigateTo(Context context, Class<?> cls) {
        if (wifiReceiverRegistered) {
            unregisterReceiver(wifiReceiver);
            wifiReceiverRegistered = false;
        }
        startActivity(new Intent(context, cls));
        finish();
    }

    /**
     * The two play buttons and the start button behave the same way: they store 0 and open
     * gxSelectUFOActivity. The stored 0 makes AlbumSelectActivity later return to
     * gxSelectUFOActivity rather than here.
     */
    private View.OnClickListener normalPlayListener = new View.OnClickListener() {
        public void onClick(View v) {
            saveIndex(0);
            navigateTo(HomeActivity.this, gxSelectUFOActivity.class);
        }

    };

    private View.OnClickListener altHoldPlayListener = new View.OnClickListener() {
        public void onClick(View v) {
            saveIndex(0);
            navigateTo(HomeActivity.this, gxSelectUFOActivity.class);
        }

    };

    private View.OnClickListener startClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            saveIndex(0);
            navigateTo(HomeActivity.this, gxSelectUFOActivity.class);
        }

    };

    private View.OnClickListener helpClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            navigateTo(HomeActivity.this,
                    InstructionActivity.class);
        }
    };

    private View.OnClickListener wifiSettingClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            navigateTo(HomeActivity.this, SetFHWiFiActivity.class);
        }
    };

    private View.OnClickListener settingsClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            navigateTo(HomeActivity.this, SettingActivity.class);
        }
    };

    /**
     * The refresh and game buttons only show the placeholder dialog.
     */
    private View.OnClickListener refreshClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            showComingSoonDialog();
        }
    };

    private View.OnClickListener gameClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            showComingSoonDialog();
        }
    };

    private View.OnClickListener reviewClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // 评价 跳到评分页面

            String pkg = getPackageName();
            // Opens the store page for this app's own package, with a new-task flag added. When no
            // app handles market: links, a toast is shown instead.
            Uri uri = Uri.parse("market://details?id=" + pkg);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(HomeActivity.this,
                        "Couldn't launch the market", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    };

    /**
     * commit writes synchronously, so the value is stored before navigateTo starts the next
     * activity.
     */
    final void saveIndex(int number) {
        SharedPreferences saved = getSharedPreferences("save", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = saved.edit();
        edit.putInt("index", number);
        edit.commit();
    }

    /**
     * Reads the same file and key that saveIndex writes, with 0 when nothing has been stored.
     */
    private int getSavedIndex() {
        SharedPreferences saved = getSharedPreferences("save", Context.MODE_PRIVATE);
        return saved.getInt("index", 0);
    }

    /**
     * Created with this activity instance when the object is constructed, so it exists before
     * onCreate registers it.
     */
    BroadcastReceiver wifiReceiver = new WifiStateReceiver3(HomeActivity.this);

    /**
     * Called when the user presses the back or home button
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handle the back button
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Both keys finish the activity and then kill the whole process. The receiver is
            // unregistered first if it is still registered.
            if (wifiReceiverRegistered) {
                unregisterReceiver(wifiReceiver);
                wifiReceiverRegistered = false;
            }

            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * On Sensor Changed
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

        // Only accelerometer events are handled; orientation sensor events, although also
        // registered, fall through. For x values between -5 and 5 the requested orientation stays
        // as it was. For example, 7.2 gives landscape, -6 gives reverse landscape, and 3 leaves it
        // unchanged.
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                if (orientationMode % 2 == 1) {
                    if (event.values[0] > 5) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else if (event.values[0] < -5) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    }
                }
                break;
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onDestroy() {
        // sensorManager is assigned by registerSensors during onCreate.
        sensorManager.unregisterListener(this);
        if (wifiReceiverRegistered) {
            unregisterReceiver(wifiReceiver);
            wifiReceiverRegistered = false;
        }
        System.gc();
        super.onDestroy();
    }

    /**
     * Builds the dialog content in code: a centered 20sp "Coming soon !" label. The OK button's
     * empty listener leaves closing to the dialog itself.
     */
    final void showComingSoonDialog() {
        LinearLayout linear = new LinearLayout(HomeActivity.this);
        TextView tv = new TextView(HomeActivity.this);
        tv.setText("Coming soon !");
        tv.setTextSize(20);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linear.addView(tv, lp);
        linear.setGravity(Gravity.CENTER);
        AlertDialog.Builder ad = new AlertDialog.Builder(HomeActivity.this);
        ad.setView(linear);
        ad.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        ad.show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public String getWifiSsid() {
        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo.getSSID();
    }

    final String getGatewayIp() {
        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        long gatewayIp = wifiManager.getDhcpInfo().gateway;
        StringBuffer sb = new StringBuffer();
        sb.append(String.valueOf((int) (gatewayIp & 255))).append('.')
                .append(String.valueOf((int) (gatewayIp >> 8 & 255))).append('.')
                .append(String.valueOf((int) (gatewayIp >> 16 & 255)))
                .append('.')
                .append(String.valueOf((int) (gatewayIp >> 24 & 255)));
        return sb.toString();
    }

}
