/*
 * Runs the drone's flight and playback screen. onCreate finds the views, builds the handlers and
 * listeners, starts Wi-Fi monitoring and a daemon draw thread, then switches to player mode when
 * isPlayBack or isRemotePlayBack is 1. Control state sits in volatile fields written by UI
 * listeners and read through the getters from another thread, while tilt updates to the rudder are
 * made under lock. Statics such as userID, context, activityRef and the playback flags are shared
 * with other screens; userID is 0 while no session is held. layoutSavedOverlays computes the stick
 * and trim-bar geometry that gx_Rudder uses.
 */
package com.milerix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bellaRex.GXWiFiManager;
import com.bellaRex.MyWiFiInfo;
import com.guanxu.technology.ls_drone.R;
import com.telnotra.DeviceTypeConstants;
import com.telrero.media.Media;
import com.util.PhotographSettingPopupWindow;
import com.util.TrackControlPaintView;
import com.util.WiFiHandler;
import com.util.gx_Rudder;
import com.util.language.StringsFollowLanguage;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import edu.cmu.pocketsphinx.demo.RecognizerListener;
import edu.cmu.pocketsphinx.demo.RecognizerTask;

/**
 * The flight screen: live video, the sticks (gx_Rudder) and the flight, photo and video buttons.
 * ControlSendThread reads the control state through the getters below every 30 ms. The static
 * natives are the device SDK (library "gxufo").
 */
public class gxSelectUFOActivity extends Activity implements SensorEventListener {

    static {
        // Runs once when the class loads, before any native call; if the library cannot be found,
        // the class fails to load with UnsatisfiedLinkError.
        System.loadLibrary("gxufo");
    }

    /**
     * getAKeyStateFc reports aKeyLastMode, while setAKeyState writes aKeyState.
     */
    public enum AKeyStartOrStop {
        A_KEY_START_FLAG, A_KEY_STOP_FLAG
    }

    enum ButtonInstructionLanguage {
        None, Chinese, English
    }

    // ---- device SDK ----
    public static native void apiInit(int flags);
    public static native void apiCleanup();
    /**
     * Most calls below take a userID; screens across the app pass the static userID field.
     */
    public static native int login(String ip, int port, String user, String pwd);
    public static native void logout(int userID);
    public static native void setFHDeviceType(int type);
    public static native void setTime(int userID);
    public static native String[] getSdRecordList(int userID);
    public static native boolean downloadSdRecord(int userID, int fileIndex, String localPath);
    /**
     * downloadSdRecord and deleteSdRecord name a recording by index; the list screen passes its
     * position in recordFiles.
     */
    public static native boolean deleteSdRecord(int userID, int fileIndex);
    public static native String getMACAddress(int userID);
    public static native boolean setWifiSSID(int userID, String ssid);
    public static native String getWifiSSID(int userID);
    public static native String getWifiPSK(int userID);
    /**
     * Returns nothing, unlike setWifiSSID, so the Wi-Fi screens confirm it by reading getWifiSSID
     * or getWifiPSK back.
     */
    public static native void setWiFiConfig2(int userID, String ssid, int channel, String key);
    public static native int getChannel(int userID);
    public static native void setChannel(int userID, int channel);
    public static native boolean configSerial(int userID);
    public static native boolean startSerial(int userID, boolean enable, int serialType);
    public static native void sendSerial(byte[] data, int len);
    public static native boolean devShot(int userID, boolean flag, String jpgPath);
    public static native void startDevRecord(int userID);
    public static native void stopDevRecord(int userID);
    public static native boolean startSdFormat(int userID);
    public static native boolean stopSdFormat(int userID);
    public static native int getSdFormatState(int userID);
    public static native void startCameraLed(int userID);
    public static native void startVideoLed(int userID);
    public static native void stopVideoLed(int userID);
    public static native int getVideoOrientation(int userID);
    public static native void reversalVideo(int userID);
    public static native void reversalVideoCasually(int userID);
    // Anyka
    public static native boolean initSerialANYKA();
    public static native void sendDataANYKA(byte[] data, int len);
    public static native void startRecordANYKA();
    public static native void stopRecordANYKA();
    public static native boolean getSdCardStateANYKA();
    public static native boolean getRecordStateANYKA();
    public static native String[] getRecordListANYKA();
    public static native boolean downloadRecordANYKA(String remote, String local);
    public static native void closeNetworkANYKA();
    public static native int getLocalRecordProgressANYKA();
    public static native void pauseLocalRecordPlayANYKA();
    public static native void restartLocalRecordPlayANYKA();
    // player
    public static native void setTwoScreenPlay(boolean twoScreen);
    public static native boolean continuePBPlay();
    public static native boolean pausePBPlay();
    public static native boolean setPBSpeed(int speedIndex);
    public static native void jumpPlayBack(int percent);
    public static native void quitVideoPlay();
    public static native long getCurrentPts();
    public static native void getRecTimeInfo(gxSelectUFOActivity target);
    public static native long getRemotePlayBackTotalTime();
    public static native long getRemotePlayBackCurrentPts();
    public static native double getRemotePlayBackProgress();
    public static native void rotate(int index);
    public static native boolean getZoom();
    public static native void setZoom(boolean zoom);
    public static native int openAudio(int deviceId);
    public static native int closeAudio(int deviceId);
    // SDL
    public static native void onNativeKeyDown(int keyCode);
    public static native void onNativeKeyUp(int keyCode);
    public static native void onNativeKeyboardFocusLost();

    // ---- static state ----
    public static int userID = 0;
    /**
     * Set together with activityRef and activeInstance at the start of onCreate, so all three
     * point at the most recently created instance.
     */
    public static Context context;
    public static gxSelectUFOActivity activityRef;
    public static gxSelectUFOActivity activeInstance;
    /**
     * -1 until a type is assigned; capturePhoto and startPlaybackMode compare it with
     * DeviceTypeConstants to choose their paths.
     */
    public static int devType = -1;
    public static int lw_ufo_right_offset_x = 0;
    /** Playback speed index into speedNames; 0 is normal speed. */
    public static int speedIndex = 0;
    /**
     * Index 0 is 1X, 1 is 2X, 2 is 4X, 7 is 1/2X and 8 is 1/4X; speedText shows
     * speedNames[speedIndex].
     */
    public static String[] speedNames = {"1X", "2X", "4X", "", "", "", "", "1/2X", "1/4X"};
    public static boolean playbackPaused = false;
    public static boolean isSeeking = false;
    /**
     * Set to 1 by the launching screen before startActivity; onCreate enters player mode for
     * either flag, and onDestroy sets both back to 0.
     */
    public static int isPlayBack = 0;
    public static int isRemotePlayBack = 0;
    public static String playRecFile;
    public static long lastFrameTime;
    public static boolean audioOpen = false;
    public static int[] audioDeviceIds = {0, 1};
    public static ImageView backgroundImage;
    public static TextView statusText;
    public static SurfaceView surfaceView;
    public static View inputView;
    public static Thread nativeThread;
    /**
     * Set false when the DEV_TYPE_ANYKA player starts its threads and true as the first step of
     * onDestroy.
     */
    public static boolean mExitCalledFromJava;

    /** The native side ended on its own: leave the screen. */
    public static void handleNativeExit() {
        // nativeThread is cleared first; finish is called only if an instance has been created, so
        // a null activityRef just clears the thread.
        nativeThread = null;
        if (activityRef != null) {
            activityRef.finish();
        }
    }

    // ---- control state read by ControlSendThread ----
    public final Object lock = new Object();
    public gx_Rudder rudder;
    public TrackControlPaintView trackPaintView;
    /**
     * Allocated lazily as six rows of four by initViewBounds; captureViewBounds fills rows 0, 1, 3
     * and 5, so rows 2 and 4 stay zero.
     */
    public int[][] viewBounds;

    AKeyStartOrStop aKeyState = AKeyStartOrStop.A_KEY_STOP_FLAG;
    AKeyStartOrStop aKeyLastMode = AKeyStartOrStop.A_KEY_STOP_FLAG;
    /**
     * Volatile because UI listeners write these and the control getters read them from another
     * thread without locking.
     */
    private volatile boolean takeOff, landing, aKeyStop, aKeyLaunch, emergencyStop;
    private volatile boolean sideButtonsVisible, compassMode, keepHigh, hdPreview;
    private volatile boolean flagFi, flagFk, photoPending, switchPending;
    /**
     * An index 0 to 2 into cycleControlParameter's levels, starting at 0, which is the 0.5 level.
     */
    private volatile int controlParameter = 0;
    volatile boolean flyingFlag, loadingFlag, calibrating, connecting, landed, turnRoundActive, flipMode;
    volatile boolean pulseFlag, touchFlag, toggleFlagOn, resetFlagOn, resetFlag, takingOff, flyBackActive;
    volatile boolean gravityActive, unlocked, trackMode, compassReady;
    public volatile boolean gravityEnabled, autoMode;
    float tiltRoll;
    boolean twoScreenMode, powerPending, isTrimActive, isExposureLocked, showFlag, debounceActive;
    boolean toastFlag = true;
    volatile boolean camUpPressed, camDownPressed, repeating;
    volatile int cameraValue = 128;
    /**
     * Its parity picks the rudder's control state in both togglePower and layoutSavedOverlays:
     * even gives 1, odd gives 0.
     */
    int powerCount = 0;
    float touchDownX;
    int languageIndex;

    // ---- stick geometry read by gx_Rudder.updateStickBounds ----
    public int rightBarMinusX, rightBarLeft, rightBarRight, rightBarPlusX, rightBarTop, rightBarBottom,
            rightBarHeight, rightBarWidth, rightBarButtonMargin, leftBarMinusX, leftBarLeft, leftBarRight,
            leftBarPlusX, leftBarTop, leftBarBottom, leftBarHeight, leftBarWidth, leftBarButtonMargin,
            sideBarAltLeft, sideBarAltBase, sideBarLeft, sideBarRight, sideBarMinusY, sideBarTop,
            sideBarBottom, sideBarPlusY, sideBarWidth, sideBarHeight, trimButtonHeight, stickSize;

    // ---- views ----
    ImageView takeOffButton, aKeyStartStopButton, keepHighButton, lockSwitch, calibrationButton;
    ImageView camUpButton, camDownButton, photoButton, recordButton, recordSdView;
    View recordSdIconView;
    ImageView leftVrRecordButton, rightVrRecordButton;
    TextView timeText;
    ImageView compassButton, flyBackButton, button360, trackGradeButton, adButton, asrSwitch, expandButtons;
    ImageView twoScreenSwitch, vrModeButton, vrModeLwButton, gravityButton, lightButton, onButton;
    ImageView playbackTwoScreenButton, playButton, wifiSignalIcon;
    private ImageView controlParameterView;
    View bottomBar, hintView, overlayLayout, instructionsPanel, secondaryPanel;
    View trimHelpLeft, trimHelpRight, startStopButtons, landingButton;
    View chineseOptionView, englishOptionView, chineseInstructionView, englishInstructionView;
    TextView emergencyStopText, balanceText, landingText, takeOffText;
    TextView durationText, positionText, speedText;
    SeekBar seekBar;
    View playbackControls, anchorView;
    /**
     * Built in onCreate; FormatSdClickListener dismisses it before checking the card.
     */
    PopupWindow expandPopup;
    PhotographSettingPopupWindow photoSettingPopup;
    RelativeLayout.LayoutParams layoutParams;
    View.OnTouchListener instructionTouchListener, bottomBarTouchListener;
    View.OnClickListener takeOffListener, landingListener;

    // ---- handlers ----
    public Handler mainHandler;
    /**
     * Created in createHandlers on the UI thread, so their messages run there.
     */
    public Handler videoVisibilityHandler, backgroundVisibilityHandler, touchStateHandler, bitmapHandler,
            photoResultHandler;
    Handler playbackHandler, timerHandler, elapsedTimeHandler, formatPollHandler, captureHandler, repeatHandler, progressHandler;
    Runnable refreshRunnable, elapsedTimeRunnable, formatPollRunnable;
    /**
     * Reset to 0 by RecordTimeHandler on message 1; formatElapsed turns a count of seconds into
     * hh:mm:ss.
     */
    int elapsedSeconds;
    /**
     * The format-progress dialog; it is created not cancelable, so it stays up until code
     * dismisses it.
     */
    AlertDialog alertDialog;
    /**
     * Kept so showScreen can skip building a second wrong-Wi-Fi dialog while one is still showing.
     */
    private AlertDialog screenDialog;

    // ---- Wi-Fi, media, surface ----
    GXWiFiManager wifiManager;
    MyWiFiInfo wifiInfo;
    boolean cardFlag, timerRunning;
    /**
     * Set true when formatting starts; while true, capturePhoto starts CardStateCheckRunnable
     * instead of CardStateRunnable.
     */
    volatile boolean sdFormatting;
    Media mediaPlayer;
    /**
     * Starts true, turns false in onResume and true again in onPause, so it is false only while
     * the screen is resumed.
     */
    volatile boolean isBusy = true;
    Canvas drawCanvas;
    /**
     * Volatile because FrameHandler sets it on the UI thread while SurfaceDrawThread reads it on
     * its own.
     */
    volatile Bitmap drawBitmap;
    Paint gridPaint;
    Thread drawThread;
    int displayWidth, displayHeight, leftOffset, popupX;
    private MySharedPreferences prefs;
    private SensorManager sensorManager;
    /**
     * Serves the orientation sensor, registered in onResume and removed in onPause, while the
     * activity itself listens to the accelerometer for tilt.
     */
    private final SensorEventListener compassListener = new CompassSensorListener(this);

    // ---- playback ----
    public long PBStartTime, PBStopTime;
    long PBVideoLen, currentPts;

    // ---- voice ----
    boolean recognizing;
    RecognizerTask recognizerTask;
    Thread recognizerThread;
    RecognizerListener recognizerHolder;

    /**
     * The order below matters: statics and prefs first, then layout, views, handlers and
     * listeners, then popups, Wi-Fi, the draw thread and finally the saved modes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From here on, other screens reaching these statics get this instance until another one
        // replaces it.
        context = this;
        activityRef = this;
        activeInstance = this;
        // gx_Rudder's constructor posts to mainHandler while the layout is inflated.
        mainHandler = new Handler();
        // Saved settings are read before the layout is inflated; trackMode decides further down
        // whether track control is applied.
        prefs = new MySharedPreferences(this);
        keepHigh = prefs.getKeepHigh();
        hdPreview = prefs.getHdPreview();
        trackMode = prefs.getTrackControlMode();
        languageIndex = prefs.getLanguageSwitch();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        displayWidth = dm.widthPixels;
        displayHeight = dm.heightPixels;

        // findViews must run before attachListeners, which sets listeners on the fields it fills;
        // an id missing from the layout would leave a field null and fail there.
        setContentView(R.layout.gx_ufo_ids);
        findViews();
        createHandlers();
        attachListeners();

        // The DummyEdit is added hidden and with zero width and height, so it never takes space in
        // the layout.
        inputView = new DummyEdit(this);
        inputView.setVisibility(View.GONE);
        ((ViewGroup) anchorView).addView(inputView, 0, 0);

        // A third of the screen wide and two thirds high; e.g. a 1920×720 display gives a 640×480
        // popup.
        photoSettingPopup = new PhotographSettingPopupWindow(this, displayWidth / 3, displayHeight * 2 / 3, true);
        View popupView = LayoutInflater.from(this).inflate(R.layout.expand_buttons_popupwindow, null);
        expandPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        expandPopup.setOnDismissListener(new PopupDismissListener(this));
        popupView.findViewById(R.id.expand_two_screen).setOnClickListener(new TwoScreenToggleClickListener(this));
        popupView.findViewById(R.id.camera_step_up).setOnClickListener(new IncreaseStepClickListener(this));
        popupView.findViewById(R.id.camera_step_down).setOnClickListener(new DecreaseStepClickListener(this));
        popupView.findViewById(R.id.format_sd).setOnClickListener(new FormatSdClickListener(this));
        popupView.findViewById(R.id.exposure_lock).setOnClickListener(new EnableFlagClickListener(this));
        popupView.findViewById(R.id.show_flag).setOnClickListener(new ShowFlagClickListener(this));

        // Global-layout listeners run once layout has given these views real sizes; geometry taken
        // earlier in onCreate would see widths of 0.
        bottomBar.getViewTreeObserver().addOnGlobalLayoutListener(new BottomOffsetListener(this));
        recordButton.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutMarginListener(this));
        recordSdView.getViewTreeObserver().addOnGlobalLayoutListener(new LeftMarginWidthListener(this));
        expandButtons.getViewTreeObserver().addOnGlobalLayoutListener(new PopupWidthListener(this));

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Posted rather than run inline, so media setup starts only after onCreate returns.
        mainHandler.post(new MediaInitRunnable(this));

        // Wi-Fi: the manager reads the activity in its constructor.
        GXWiFiManager.setContext(this);
        // setContext must come first, since the manager reads the activity when the instance is
        // created.
        wifiManager = GXWiFiManager.getInstance();
        wifiInfo = MyWiFiInfo.getInstance();
        wifiManager.setListener(new WifiStateListener(this));
        wifiManager.startMonitoring();
        // Both flags start true; the two runnables fire 3000 ms later, giving monitoring that long
        // to report before the connection is checked.
        connecting = true;
        resetFlag = true;
        mainHandler.postDelayed(new ClearConnectingFlagRunnable(this), 3000);
        mainHandler.postDelayed(new ConnectCheckRunnable(this), 3000);

        drawThread = new SurfaceDrawThread(this);
        // A daemon thread never keeps the process alive; onDestroy also interrupts it.
        drawThread.setDaemon(true);
        drawThread.start();

        // applyTrackControlMode also writes the flag back to prefs, so this rewrites the value
        // just read.
        if (trackMode) {
            applyTrackControlMode(true);
        }
        if (prefs.getTwoScreen()) {
            // performClick runs the same TwoScreenToggleListener as a real tap, so the saved
            // two-screen state is restored through one path.
            vrModeLwButton.performClick();
        }
        // Checked last, after the control UI is built, because startPlaybackMode hides parts of
        // it.
        if (isPlayBack == 1 || isRemotePlayBack == 1) {
            startPlaybackMode();
        }
    }

    /**
     * Only looks views up; each cast assumes the view type the layout declares for that id.
     */
    private void findViews() {
        anchorView = findViewById(R.id.gx_ufo_root);
        surfaceView = (SurfaceView) findViewById(R.id.preview_surface);
        backgroundImage = (ImageView) findViewById(R.id.background_image);
        statusText = (TextView) findViewById(R.id.status_text);
        overlayLayout = findViewById(R.id.two_screen_background);
        hintView = findViewById(R.id.two_screen_hint);
        leftVrRecordButton = (ImageView) findViewById(R.id.lw_ufo_video_vr);
        rightVrRecordButton = (ImageView) findViewById(R.id.lw_ufo_video_vr2);
        trackPaintView = (TrackControlPaintView) findViewById(R.id.track_control_view);
        rudder = (gx_Rudder) findViewById(R.id.rudder);
        trimHelpLeft = findViewById(R.id.help_trim_left);
        trimHelpRight = findViewById(R.id.help_trim_right);
        timeText = (TextView) findViewById(R.id.vr_record_time);
        bottomBar = findViewById(R.id.control_views);
        expandButtons = (ImageView) findViewById(R.id.expand_buttons);
        photoButton = (ImageView) findViewById(R.id.lw_ufo_photo);
        recordButton = (ImageView) findViewById(R.id.lw_ufo_video);
        recordSdView = (ImageView) findViewById(R.id.record_sd);
        recordSdIconView = findViewById(R.id.record_sd_icon);
        gravityButton = (ImageView) findViewById(R.id.lw_ufo_gra2);
        controlParameterView = (ImageView) findViewById(R.id.control_parameter);
        wifiSignalIcon = (ImageView) findViewById(R.id.wifi_signal_level);
        vrModeLwButton = (ImageView) findViewById(R.id.vr_mode_lw);
        secondaryPanel = findViewById(R.id.control_views_right_buttons);
        takeOffButton = (ImageView) findViewById(R.id.launch_a_key);
        aKeyStartStopButton = (ImageView) findViewById(R.id.a_key_start_stop);
        keepHighButton = (ImageView) findViewById(R.id.keep_high_button);
        lockSwitch = (ImageView) findViewById(R.id.lock_switch);
        calibrationButton = (ImageView) findViewById(R.id.calibration);
        camUpButton = (ImageView) findViewById(R.id.cam_up);
        camDownButton = (ImageView) findViewById(R.id.cam_down);
        compassButton = (ImageView) findViewById(R.id.compass);
        flyBackButton = (ImageView) findViewById(R.id.ufo_fly_back);
        button360 = (ImageView) findViewById(R.id.lw_ufo_360);
        trackGradeButton = (ImageView) findViewById(R.id.track_control_grade);
        adButton = (ImageView) findViewById(R.id.ufo_ad);
        asrSwitch = (ImageView) findViewById(R.id.asr_switch);
        twoScreenSwitch = (ImageView) findViewById(R.id.two_screen_switch);
        vrModeButton = (ImageView) findViewById(R.id.vr_mode);
        startStopButtons = findViewById(R.id.start_stop_buttons);
        landingButton = findViewById(R.id.landing);
        instructionsPanel = findViewById(R.id.help_control_buttons);
        chineseOptionView = findViewById(R.id.IV_setting_language_chinese);
        englishOptionView = findViewById(R.id.IV_setting_language_english);
        chineseInstructionView = findViewById(R.id.ll_chinese);
        englishInstructionView = findViewById(R.id.ll_english);
        emergencyStopText = (TextView) findViewById(R.id.tv_emergency_stop);
        balanceText = (TextView) findViewById(R.id.tv_keep_high);
        landingText = (TextView) findViewById(R.id.tv_landing);
        takeOffText = (TextView) findViewById(R.id.tv_take_off);
        playbackControls = findViewById(R.id.playback_controls);
        playButton = (ImageView) findViewById(R.id.pb_play_pause);
        playbackTwoScreenButton = (ImageView) findViewById(R.id.pb_two_screen);
        durationText = (TextView) findViewById(R.id.pb_duration);
        positionText = (TextView) findViewById(R.id.pb_position);
        speedText = (TextView) findViewById(R.id.pb_speed);
        seekBar = (SeekBar) findViewById(R.id.pb_seek_bar);
    }

    /**
     * The three Runnables are kept in fields so onDestroy can remove them from their handlers.
     */
    private void createHandlers() {
        videoVisibilityHandler = new FlagHandler(this);
        backgroundVisibilityHandler = new SecondaryFlagHandler(this);
        touchStateHandler = new OverlayVisibilityHandler(this);
        bitmapHandler = new FrameHandler();
        photoResultHandler = new PhotoResultHandler();
        playbackHandler = new PlaybackHandler(this);
        timerHandler = new Handler();
        refreshRunnable = new PeriodicRefreshTask(this);
        elapsedTimeHandler = new Handler();
        elapsedTimeRunnable = new ElapsedTimeTask(this);
        formatPollHandler = new Handler();
        formatPollRunnable = new FormatSdTask(this);
        captureHandler = new CountdownHandler(this);
        repeatHandler = new CameraRepeatHandler(this);
        progressHandler = new ProgressHandler(this);
    }

    /**
     * Several views get both a click and a touch listener; the touch listener sees events first,
     * and when it returns true the click never fires.
     */
    private void attachListeners() {
        instructionTouchListener = new ToggleVisibilityTouchListener(this);
        bottomBarTouchListener = new ToggleTertiaryTouchListener(this);
        takeOffListener = new AKeyClickListener(this);
        landingListener = new AKeyStopClickListener(this);
        recognizerHolder = new VoiceCommandListener(this);

        takeOffButton.setOnClickListener(takeOffListener);
        landingButton.setOnClickListener(landingListener);
        aKeyStartStopButton.setOnClickListener(new LaunchToggleClickListener(this));
        findViewById(R.id.emergency_stop).setOnClickListener(new EmergencyStopClickListener(this));
        keepHighButton.setOnClickListener(new LimitedHighClickListener(this));
        lockSwitch.setOnClickListener(new LockToggleClickListener(this));
        calibrationButton.setOnClickListener(new CalibrateClickListener(this));
        findViewById(R.id.geomagnetic_calibration).setOnClickListener(new CalibrateLockClickListener(this));
        findViewById(R.id.calibration2).setOnClickListener(new CalibrationClickListener(this));
        findViewById(R.id.start_stop_on_off).setOnClickListener(new StartStopClickListener(this));
        findViewById(R.id.flag_toggle).setOnClickListener(new ToggleFlagClickListener(this));
        findViewById(R.id.flag_reset).setOnClickListener(new FlagResetClickListener(this));
        findViewById(R.id.flip_pulse).setOnClickListener(new DebounceClickListener(this));
        findViewById(R.id.debounce_button).setOnClickListener(new ClickDebounceListener(this));
        findViewById(R.id.turnround).setOnClickListener(new TurnRoundClickListener(this));
        button360.setOnClickListener(new Turnaround360ClickListener(this));
        flyBackButton.setOnClickListener(new FlyBackClickListener(this));
        compassButton.setOnClickListener(new CompassToggleClickListener(this));
        adButton.setOnClickListener(new ToggleStateClickListener(this));
        trackGradeButton.setOnClickListener(new TrackGradeClickListener(this));
        findViewById(R.id.track_control_switch).setOnClickListener(new ToggleLockClickListener(this));
        asrSwitch.setOnClickListener(new SpeechRecognizeClickListener(this));
        camUpButton.setOnTouchListener(new CameraTouchListener(this));
        camDownButton.setOnTouchListener(new CameraTouchListener(this));
        gravityButton.setOnTouchListener(new PressReleaseTouchListener(this));

        photoButton.setOnClickListener(new StartVideoCaptureClickListener(this));
        photoButton.setOnTouchListener(new CameraTouchListener2(this));
        findViewById(R.id.lw_ufo_photo_vr).setOnClickListener(new StartVideoCaptureClickListener(this));
        recordButton.setOnClickListener(new PositionMarkerClickListener(this));
        leftVrRecordButton.setOnClickListener(new PositionMarkerClickListener(this));
        rightVrRecordButton.setOnClickListener(new PositionMarkerClickListener(this));
        recordSdView.setOnClickListener(new VideoRecordClickListener(this));
        findViewById(R.id.camera_setting).setOnClickListener(new TogglePopupClickListener(this));
        findViewById(R.id.lw_ufo_review).setOnClickListener(new ExitToAlbumClickListener(this));
        findViewById(R.id.lw_ufo_review_vr).setOnClickListener(new ExitToAlbumClickListener(this));
        View help = findViewById(R.id.help_btn);
        help.setOnClickListener(new RestartAppClickListener(this));
        help.setOnTouchListener(new PressBackgroundTouchListener(this));
        View setting = findViewById(R.id.setting);
        setting.setOnClickListener(new RestartToSettingClickListener(this));
        setting.setOnTouchListener(new PressBackgroundTouchListener(this));
        // Each tap steps controlParameter to the next of the three levels.
        controlParameterView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cycleControlParameter();
            }
        });
        findViewById(R.id.wifi_setting).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(gxSelectUFOActivity.this, SetWiFiActivity.class));
            }
        });
        findViewById(R.id.hd_switch).setOnClickListener(new ModeToggleClickListener(this));
        findViewById(R.id.picture_swipe).setOnTouchListener(new SwipeGestureTouchListener(this));

        expandButtons.setOnClickListener(new ToggleSettingPopupClickListener(this));
        twoScreenSwitch.setOnClickListener(new TwoScreenButtonListener(this));
        vrModeButton.setOnClickListener(new TwoScreenImageToggleClickListener(this));
        vrModeLwButton.setOnClickListener(new TwoScreenToggleListener(this));

        findViewById(R.id.buttons_instructions).setOnClickListener(new ShowInstructionsClickListener(this));
        findViewById(R.id.instructions_close).setOnClickListener(new HideInstructionsClickListener(this));
        findViewById(R.id.instructions_toggle).setOnClickListener(new ToggleVisibilityClickListener(this));
        View.OnClickListener languageListener = new LanguageSwitchClickListener(this);
        findViewById(R.id.IV_setting_language).setOnClickListener(languageListener);
        chineseOptionView.setOnClickListener(languageListener);
        englishOptionView.setOnClickListener(languageListener);
        findViewById(R.id.secondary_handle).setOnTouchListener(new ToggleSecondaryTouchListener(this));
        statusText.setOnTouchListener(new TextViewToggleListener(this, statusText));

        playButton.setOnClickListener(new PlaybackPlayPauseClickListener(this));
        playbackTwoScreenButton.setOnClickListener(new PlaybackPlayListener(this));
        findViewById(R.id.pb_speed_up).setOnClickListener(new PlaybackSpeedStepUpClickListener(this));
        findViewById(R.id.pb_speed_down).setOnClickListener(new PlaybackSpeedStepDownClickListener(this));
        findViewById(R.id.pb_rotate).setOnClickListener(new RotateClickListener(this));
        findViewById(R.id.pb_zoom).setOnClickListener(new ZoomToggleClickListener(this));
        findViewById(R.id.pb_audio).setOnClickListener(new AudioToggleClickListener(this));
    }

    /** Player mode: the album's .h264 (isPlayBack) or a recording on the device (Anyka local record). */
    private void startPlaybackMode() {
        // Hides the sticks, the swipe area, the control bar and the background so only the video
        // and player controls remain.
        rudder.setVisibility(View.GONE);
        findViewById(R.id.picture_swipe).setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        backgroundImage.setVisibility(View.GONE);
        playbackControls.setVisibility(View.VISIBLE);
        surfaceView.setOnTouchListener(new LayoutToggleListener(this, (RelativeLayout) playbackControls));
        // each playback starts playing at normal speed
        speedIndex = 0;
        // Every playback starts unpaused, and speedText shows speedNames[0].
        playbackPaused = false;
        speedText.setText(speedNames[speedIndex]);
        // The DEV_TYPE_ANYKA player gets its own play button listener, a 0..100 seek bar and
        // ProgressPollThread; other players get a 0..10000 bar, a hundred times finer, driven by
        // refreshRunnable.
        if (devType == DeviceTypeConstants.DEV_TYPE_ANYKA) {
            ImageView pause = (ImageView) findViewById(R.id.pb_play_pause);
            pause.setOnClickListener(new PlayPauseClickListener(this, pause));
            seekBar.setMax(100);
            seekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(this));
            nativeThread = new ProgressPollThread(this);
            nativeThread.start();
            // Reset before ExitWaitRunnable starts, since onDestroy sets it true when the screen
            // goes away.
            mExitCalledFromJava = false;
            new Thread(new ExitWaitRunnable(this)).start();
        } else {
            seekBar.setMax(10000);
            seekBar.setOnSeekBarChangeListener(new PlaybackSeekBarListener(this));
            timerHandler.post(refreshRunnable);
            // Posted, so TempActivity is opened only after onCreate has finished.
            mainHandler.post(new StartTempActivityRunnable(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the screen as in the foreground until onPause.
        isBusy = false;
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // calculateSignalLevel with 4 levels maps the RSSI to 0..3, e.g. -50 dBm gives 3;
        // SetImageLevelRunnable then applies that level.
        mainHandler.post(new SetImageLevelRunnable(this, this,
                WifiManager.calculateSignalLevel(wifi.getConnectionInfo().getRssi(), 4)));
        Sensor orientation = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // getDefaultSensor returns null on devices without the sensor; registration is then
        // skipped and the compass listener gets no data.
        if (orientation != null) {
            sensorManager.registerListener(compassListener, orientation, SensorManager.SENSOR_DELAY_GAME);
        }
        // Tilt was unregistered in onPause, so it is registered again only while gravity control
        // is still on.
        if (gravityActive) {
            registerTilt();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both listeners are removed so no sensor events arrive while paused; removing the
        // activity when it was not registered has no effect.
        isBusy = true;
        sensorManager.unregisterListener(compassListener);
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        // The first step of teardown, before any callback is removed or thread stopped.
        mExitCalledFromJava = true;
        // The three repeating runnables are removed so none of them runs after destruction.
        timerHandler.removeCallbacks(refreshRunnable);
        elapsedTimeHandler.removeCallbacks(elapsedTimeRunnable);
        formatPollHandler.removeCallbacks(formatPollRunnable);
        if (isPlayBack == 1 || isRemotePlayBack == 1) {
            // Message 0 goes to playbackHandler before both flags are cleared; clearing them keeps
            // the next instance from opening in player mode.
            playbackHandler.sendEmptyMessage(0);
            isPlayBack = 0;
            isRemotePlayBack = 0;
        }
        if (recognizing) {
            recognizerTask.signalShutdown();
        }
        // Releases the Wi-Fi manager started in onCreate, then interrupts the draw thread before
        // the superclass teardown.
        wifiManager.release();
        drawThread.interrupt();
        super.onDestroy();
    }

    // ---- stick layout ----

    public void initViewBounds() {
        // Allocates only once; later calls keep the array and its values.
        if (viewBounds == null) {
            viewBounds = new int[6][4];
        }
    }

    /** Rows: 0 photo, 1 record, 3 gravity, 5 control parameter, as {left, right, top, bottom} in the sticks' coordinates. */
    public void captureViewBounds() {
        initViewBounds();
        int[] origin = new int[2];
        // The rudder's window position is the origin, so every row is relative to its top-left
        // corner.
        rudder.getLocationInWindow(origin);
        boundsOf(photoButton, viewBounds[0], origin);
        boundsOf(recordButton, viewBounds[1], origin);
        boundsOf(gravityButton, viewBounds[3], origin);
        boundsOf(controlParameterView, viewBounds[5], origin);
    }

    /**
     * E.g. an 80×60 view at window (300, 500) with origin (0, 100) gives {300, 380, 400, 460}.
     */
    private static void boundsOf(View v, int[] row, int[] origin) {
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        row[0] = loc[0] - origin[0];
        row[1] = row[0] + v.getWidth();
        row[2] = loc[1] - origin[1];
        row[3] = row[2] + v.getHeight();
    }

    /**
     * Runs after BottomOffsetListener has given the rudder its top (layoutView): places the two
     * sticks and the three trim bars in the area below the button bar. One height is the bottom of
     * the throttle's travel and the other the centre line of both sticks, so their difference is
     * the stick radius.
     */
    void layoutSavedOverlays() {
        // Everything below is placed under the bottom edge of bottomBar.
        int top = bottomBar.getBottom();
        // Falls back to the display size while the rudder has not been measured (width or height
        // 0).
        int w = rudder.getWidth() > 0 ? rudder.getWidth() : displayWidth;
        int h = (rudder.getHeight() > 0 ? rudder.getHeight() : displayHeight) - top;
        // E.g. w 1800 and h 600 give r = min(300, 200) = 200, t = 50, cy = top + 300, and stick
        // centres at x 450 and 1350.
        int r = Math.min(w / 6, h / 3);
        // At least 1, so a tiny radius never gives bars of zero thickness.
        int t = Math.max(r / 4, 1);
        int cy = top + h / 2;
        int wL = w / 4;
        int wR = w * 3 / 4;
        stickSize = 2 * r;
        trimButtonHeight = t;
        // The right stick steers roll and the left one yaw in both hand modes; pitch is on the
        // right stick, or on the left one for the left-handed layout (hand flag 1), where
        // gx_Rudder swaps the two sides.
        boolean leftHanded = prefs.getHandFlag() == 1;
        // roll trim bar (engineNum) under the right stick
        rightBarLeft = wR - r;
        rightBarRight = wR + r;
        // The bar starts half a bar below the stick's lower edge; with r 200 and t 50 it spans cy
        // + 225 to cy + 275.
        rightBarTop = cy + r + t / 2;
        rightBarBottom = rightBarTop + t;
        rightBarWidth = rightBarRight - rightBarLeft;
        rightBarHeight = t;
        rightBarMinusX = rightBarLeft;
        rightBarPlusX = rightBarRight;
        rightBarButtonMargin = t;
        // pitch trim bar on the outer side of the pitch stick
        sideBarLeft = leftHanded ? wL - r - t / 2 : wR + r + t / 2;
        // sideBarLeft sits half a bar outside the pitch stick, left of the left stick when
        // left-handed, else right of the right stick; e.g. 1350 + 200 + 25 = 1575.
        sideBarWidth = t;
        sideBarRight = sideBarLeft + t;
        sideBarTop = cy - r;
        sideBarHeight = 2 * r;
        sideBarBottom = cy + r;
        sideBarMinusY = sideBarTop;
        sideBarPlusY = sideBarBottom;
        sideBarAltLeft = sideBarLeft;
        sideBarAltBase = sideBarLeft;
        // yaw trim bar under the left stick
        leftBarLeft = wL - r;
        // Same shape as the roll bar, mirrored under the left stick; with the example numbers it
        // spans x 250 to 650.
        leftBarRight = wL + r;
        leftBarTop = cy + r + t / 2;
        leftBarBottom = leftBarTop + t;
        leftBarWidth = leftBarRight - leftBarLeft;
        leftBarHeight = t;
        leftBarMinusX = leftBarLeft;
        leftBarPlusX = leftBarRight;
        leftBarButtonMargin = t;
        // The throttle stick's side gets the bottom of its travel.
        rudder.updateStickBounds(wL, leftHanded ? cy : cy + r, wR, leftHanded ? cy + r : cy);
        // With r 200 the call above gave the throttle side cy + 200 and the other side cy; trims
        // are then reloaded and the control state reapplied from powerCount's parity.
        rudder.reloadTrimSettings();
        rudder.setControlState(powerCount % 2 == 0 ? 1 : 0);
    }

    /** Only RASTAR_WIFIUFO: the sticks sit below a bar of the given height. */
    void applyRudderLayout(int barHeight) {
        // layoutView runs before the overlays are recomputed, matching the order
        // layoutSavedOverlays expects.
        rudder.layoutView(barHeight);
        layoutSavedOverlays();
    }

    /**
     * isSideButtonsVisible reports the stored flag to the control sender as well.
     */
    void setRudderPanelVisible(boolean visible) {
        sideButtonsVisible = visible;
        startStopButtons.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Odd counts hand the sticks' touches to the instruction / two-screen overlays. */
    void togglePower() {
        // E.g. counts 1 and 3 give state 0, counts 0 and 2 give state 1.
        powerCount++;
        rudder.setControlState(powerCount % 2 == 0 ? 1 : 0);
    }

    /**
     * Shows or hides the track canvas and grade button together and saves the mode each time.
     */
    void applyTrackControlMode(boolean on) {
        rudder.setTrackControlMode(on);
        trackPaintView.setVisibility(on ? View.VISIBLE : View.GONE);
        trackGradeButton.setVisibility(on ? View.VISIBLE : View.GONE);
        prefs.setTrackControlMode(on);
    }

    /**
     * Wraps 0 → 1 → 2 → 0; e.g. from 2 the next tap gives 0 and level 0.5, which goes to both
     * rudder calls while the icon shows level 0.
     */
    public void cycleControlParameter() {
        final float[] levels = {0.5f, 0.75f, 1.0f};
        controlParameter = (controlParameter + 1) % levels.length;
        rudder.setSensitivity(levels[controlParameter]);
        rudder.divValue(levels[controlParameter]);
        controlParameterView.setImageLevel(controlParameter);
    }

    /**
     * Gravity mode 2 when on and 0 when off; turning it off unregisters the tilt listener at once
     * instead of waiting for onPause.
     */
    public void toggleGravity() {
        gravityActive = !gravityActive;
        rudder.setGravityMode(gravityActive ? 2 : 0);
        if (gravityActive) {
            registerTilt();
        } else {
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * Without an accelerometer nothing is registered, so the mode changes but no tilt ever reaches
     * the rudder.
     */
    private void registerTilt() {
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /** Gravity control: the device tilt in degrees steers the right stick. */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each reading is divided by g and clamped to [-1, 1] so asin stays in its domain under
        // shaking; e.g. values[1] = 4.9 gives about 30°.
        float g = SensorManager.GRAVITY_EARTH;
        float x = (float) Math.toDegrees(Math.asin(Math.max(-1f, Math.min(1f, event.values[1] / g))));
        float z = (float) Math.toDegrees(Math.asin(Math.max(-1f, Math.min(1f, event.values[0] / g))));
        // Holds lock while the tilt goes into the rudder; values[1] feeds the first argument and
        // values[0] the second.
        synchronized (lock) {
            rudder.applyTilt(x, z);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Acts only while fly-back is on, so repeated calls leave the icon alone.
     */
    public void stopFlyBack() {
        if (flyBackActive) {
            flyBackActive = false;
            flyBackButton.setImageResource(R.drawable.fly_back_selector);
        }
    }

    public void showCameraIcon() {
        photoButton.setImageResource(R.drawable.cameraen);
    }

    public void showPhotoIcon() {
        photoButton.setImageResource(R.drawable.photo_selector);
    }

    // ---- control packet interface ----

    public int getRudderS() {
        // These getters only read state; the stick values come straight from the rudder's public
        // fields.
        return rudder.engineNum;
    }

    public int getRudderR() {
        return rudder.BackNum;
    }

    /** Throttle. */
    public int getRudderP() {
        return rudder.Leftwheel_state;
    }

    public int getRudderQ() {
        return rudder.RightNum;
    }

    public int getRudderI() {
        return rudder.RorMode;
    }

    /** Camera up/down value. */
    public int getRudderJ() {
        return cameraValue;
    }

    public int getRudderK() {
        return controlParameter;
    }

    public boolean isFlagT() {
        return takeOff;
    }

    /** Landing: the one-key toggle's landing or the one-key stop. */
    public boolean isFlagU() {
        return landing || aKeyStop;
    }

    public boolean isFlagS() {
        return emergencyStop;
    }

    public boolean isFlagJ() {
        return pulseFlag;
    }

    public boolean isFlagK() {
        return touchFlag;
    }

    public boolean isFlagV() {
        return toggleFlagOn;
    }

    public boolean isFlagW() {
        return resetFlagOn;
    }

    public boolean isFlagFe() {
        return compassMode;
    }

    public boolean isFlagFg() {
        return aKeyLaunch;
    }

    public AKeyStartOrStop getAKeyStateFc() {
        return aKeyLastMode;
    }

    /** Height hold: the throttle re-centres when released. */
    public boolean isFlagFh() {
        return keepHigh;
    }

    public boolean isFlagFi() {
        return flagFi;
    }

    public void setFlagFi(boolean flag) {
        flagFi = flag;
    }

    public boolean isFlagFk() {
        return flagFk;
    }

    public void setFlagFk(boolean flag) {
        flagFk = flag;
    }

    public boolean isPhotoPending() {
        return photoPending;
    }

    public void clearPhotoPending() {
        photoPending = false;
    }

    public boolean isSwitchPending() {
        return switchPending;
    }

    public boolean isTakingOff() {
        return takingOff;
    }

    public boolean isCalibrating() {
        return calibrating;
    }

    public boolean isTurnAroundActive() {
        return flipMode;
    }

    public void setTurnAroundActive(boolean active) {
        flipMode = active;
        if (!active) {
            // gx_Rudder has used up the flip
            button360.setImageResource(R.drawable.turnaround360_selector);
        }
    }

    public boolean isFlyBackActive() {
        return flyBackActive;
    }

    public boolean isSideButtonsVisible() {
        return sideButtonsVisible;
    }

    public boolean isLanded() {
        return landed;
    }

    /**
     * Reports loadingFlag, the same field isLimitedHigh returns.
     */
    public boolean isHovering() {
        return loadingFlag;
    }

    /**
     * Order is left, right, front, back; a new array is built on each call.
     */
    public boolean[] getRollStates() {
        return new boolean[] {rudder.getLeftRoll(), rudder.getRightRoll(), rudder.getFrontRoll(), rudder.getBackRoll()};
    }

    public int getControlParameter() {
        return controlParameter;
    }

    /**
     * Always false.
     */
    public boolean isBI() {
        return false;
    }

    // ---- flight buttons ----

    void setAKeyState(AKeyStartOrStop state) {
        // Writes aKeyState only; getAKeyStateFc keeps reporting aKeyLastMode.
        aKeyState = state;
    }

    /**
     * Read by isFlagT; nothing else happens on either value.
     */
    void setTakeOff(boolean on) {
        takeOff = on;
    }

    void setLanding(boolean on) {
        landing = on;
        // Only true starts the side effects: landed is set, ClearLandedFlagRunnable is posted 1200
        // ms ahead and a ProgressDecayTask thread starts; false only clears landing.
        if (on) {
            landed = true;
            mainHandler.postDelayed(new ClearLandedFlagRunnable(this), 1200);
            // the throttle eases down while the drone lands, so it does not climb again
            new Thread(new ProgressDecayTask(this)).start();
        }
    }

    void setAKeyStop(boolean on) {
        aKeyStop = on;
        // Like setLanding but without the decay thread; each true call posts another 1200 ms
        // runnable.
        if (on) {
            landed = true;
            mainHandler.postDelayed(new ResetLandedFlagRunnable(this), 1200);
        }
    }

    void setAKeyLaunch(boolean on) {
        aKeyLaunch = on;
    }

    void setEmergencyStop(boolean on) {
        emergencyStop = on;
    }

    boolean isLimitedHigh() {
        return loadingFlag;
    }

    boolean isCompassMode() {
        return compassMode;
    }

    void setCompassMode(boolean on) {
        compassMode = on;
    }

    boolean isHdPreview() {
        return hdPreview;
    }

    void setHdPreview(boolean on) {
        hdPreview = on;
        // Saved immediately through the same prefs key SettingActivity's HD switch writes, so both
        // screens share one stored value.
        prefs.setHdPreview(on);
    }

    // ---- photo, video, SD card ----

    /** Takes one photo (the device's, or a frame of the stream). */
    public void capturePhoto() {
        // Without Wi-Fi it only shows the failure message; the button is never disabled on this
        // path.
        if (!wifiManager.wifiConnected) {
            Toast.makeText(this, StringsFollowLanguage.getString(R.string.take_photo_fail), Toast.LENGTH_SHORT).show();
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.play();
        }
        // Stays unclickable until a runnable posted 1000 ms later runs, so presses come through at
        // most about once a second.
        photoButton.setClickable(false);
        if (devType == DeviceTypeConstants.DEV_TYPE_W60 || devType == DeviceTypeConstants.DEV_TYPE_CX_SPY
                || devType == DeviceTypeConstants.DEV_TYPE_PHOTO || devType == DeviceTypeConstants.DEV_TYPE_ANYKA) {
            // These devices report their SD card; the card is checked off the UI thread.
            if (sdFormatting) {
                new Thread(new CardStateCheckRunnable(this)).start();
                mainHandler.postDelayed(new EnableViewClickRunnable(this), 1000);
            } else {
                new Thread(new CardStateRunnable(this)).start();
                mainHandler.postDelayed(new EnableClickRunnable(this), 1000);
            }
        } else {
            mainHandler.post(new DisablePhotoButtonRunnable(this));
            mainHandler.postDelayed(new EnablePhotoButtonRunnable(this), 1000);
        }
    }

    void handleDeviceState(int state) {
        WiFiHandler.setInitSDStatus(state);
    }

    /** Starts or stops recording the stream into WiFiUFO/UFO_Video, with the elapsed time shown. */
    public void toggleRecording() {
        // Ignored without a toast when Wi-Fi is down, unlike capturePhoto.
        if (!wifiManager.wifiConnected) {
            return;
        }
        // timerRunning flips before the work is posted, so a second tap stops a recording even if
        // its start runnables have not run yet.
        if (!timerRunning) {
            timerRunning = true;
            mainHandler.post(new StartVideoRunnable(this));
            mainHandler.post(new ShowVideoButtonRunnable(this));
        } else {
            timerRunning = false;
            // The elapsed-time ticks stop at once; the rest of the stop is posted to the UI
            // thread.
            elapsedTimeHandler.removeCallbacks(elapsedTimeRunnable);
            mainHandler.post(new DisableVideoRunnable(this));
        }
    }

    /** Message 1 starts the recording time shown in timeText (ElapsedTimeTask ticks it). */
    class RecordTimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Other codes, and messages arriving after recording stopped, are ignored; removing
            // before posting keeps a single tick chain and restarts the count at 0.
            if (msg.what == 1 && timerRunning) {
                elapsedSeconds = 0;
                elapsedTimeHandler.removeCallbacks(elapsedTimeRunnable);
                elapsedTimeHandler.post(elapsedTimeRunnable);
            }
        }
    }

    String formatElapsed(long seconds) {
        // E.g. 3725 s gives 01:02:05; hours do not wrap, so 360000 s shows as 100:00:00.
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    boolean checkSdCard() {
        // Passes only when connected and getDeviceType() returns 2; any other type gets the same
        // not-found toast as a lost connection.
        if (wifiManager.wifiConnected && wifiManager.getDeviceType() == 2) {
            return true;
        }
        Toast.makeText(this, StringsFollowLanguage.getString(R.string.sd_not_found), Toast.LENGTH_SHORT).show();
        return false;
    }

    void showFormatDialog() {
        // Nothing is formatted until the user presses OK, which goes to ConfirmClickListener.
        new AlertDialog.Builder(this)
                .setMessage(StringsFollowLanguage.getString(R.string.format_sd_confirm))
                .setPositiveButton(android.R.string.ok, new ConfirmClickListener(this))
                .setNegativeButton(android.R.string.cancel, new DismissDialogListener(this))
                .show();
    }

    void showFormatProgress() {
        // Not cancelable, so back cannot hide it while the card formats.
        alertDialog = new AlertDialog.Builder(this).setMessage(StringsFollowLanguage.getString(R.string.format_sd_progress)).setCancelable(false).create();
        alertDialog.show();
        sdFormatting = true;
        // Formatting starts after the flag is set, and the first poll runs 1000 ms later through
        // formatPollRunnable, which onDestroy removes.
        startSdFormat(userID);
        formatPollHandler.postDelayed(formatPollRunnable, 1000);
    }

    public void exitToAlbum() {
        // A running recording is stopped first through toggleRecording, so it is not left open
        // when the screen finishes.
        if (timerRunning) {
            toggleRecording();
        }
        Intent intent = new Intent(this, AlbumSelectActivity.class);
        // AlbumSelectActivity receives 0 under this key when opened from this screen.
        intent.putExtra("GXSELECTUFOACTIVITY_ACTIVITY_FLAG", 0);
        startActivity(intent);
        finish();
    }

    /**
     * INVISIBLE, not GONE, so the view keeps its space and its neighbours do not move.
     */
    void setVideoVisible(boolean visible) {
        surfaceView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    void setBackgroundVisible(boolean visible) {
        backgroundImage.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public boolean shouldShowScreen() {
        // resetFlag starts true in onCreate; once the activity is finishing this stays false.
        return resetFlag && !isFinishing();
    }

    /** Tells the user the drone's Wi-Fi is not joined. */
    public void showScreen() {
        // A dialog already showing is kept and no second one is built, so repeated calls do not
        // stack dialogs.
        if (screenDialog != null && screenDialog.isShowing()) {
            return;
        }
        screenDialog = new AlertDialog.Builder(this)
                .setMessage(StringsFollowLanguage.getString(R.string.connect_wrong_wifi))
                .setPositiveButton(android.R.string.ok, new CloseDialogListener(this))
                .setNegativeButton(android.R.string.cancel, new ResetFlagDialogListener(this))
                .show();
    }

    void hideControls() {
        // Removing the pending message 2 before posting a new one restarts the 5000 ms countdown
        // on every call, so the controls stay up while the user keeps touching.
        playbackHandler.removeMessages(2);
        playbackHandler.sendEmptyMessageDelayed(2, 5000);
        playbackControls.setVisibility(View.VISIBLE);
    }

    /** Shows the photo result that GXWiFiManager.takePhoto sends; stream snapshots saved as BMP become JPEG. */
    private class PhotoResultHandler extends Handler {
        /** The BMPs handed to a PhotoSaveThread that were still there at the last result. */
        private final Set<String> saving = new HashSet<String>();

        @Override
        public void handleMessage(Message msg) {
            // msg.obj must be a String, since it is cast directly.
            Toast.makeText(gxSelectUFOActivity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
            // listFiles returns null when the folder is missing or unreadable; the loop condition
            // then skips the scan.
            File[] files = new File(Environment.getExternalStorageDirectory(), WiFiHandler.PHOTO_DIR_PATH).listFiles();
            Set<String> found = new HashSet<String>();
            for (int i = 0; files != null && i < files.length; i++) {
                // saving.add is false for a path already handed to a thread, so each BMP starts
                // one PhotoSaveThread; e.g. a.bmp still there at the next result is not saved
                // twice.
                if (files[i].getName().toLowerCase().endsWith(".bmp") && found.add(files[i].getPath())
                        && saving.add(files[i].getPath())) {
                    new PhotoSaveThread(gxSelectUFOActivity.this, files[i].getPath()).start();
                }
            }
            // Paths gone from disk leave the set, so it holds only BMPs present now, and a name
            // reused later starts a new save.
            saving.retainAll(found);
        }
    }

    /** Takes the frames a BW camera decodes; SurfaceDrawThread draws the latest. */
    private class FrameHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Other codes are ignored; each frame replaces the previous one, so a slow draw thread
            // skips frames instead of queueing them.
            if (msg.what == 1) {
                drawBitmap = (Bitmap) msg.obj;
            }
        }
    }
}
