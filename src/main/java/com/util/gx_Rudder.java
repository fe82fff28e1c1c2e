/*
 * Converts touches, device tilt and finger-drawn paths into four channel values: Leftwheel_state
 * from the vertical travel of stick 0, and RightNum, engineNum and BackNum from horizontal travel
 * and from stick 1. Each channel is centred on 128 and clamped to 1..255, and other classes read
 * them as public fields. The host activity must call layoutView first, which sets the screen size
 * and loads bitmaps, and then updateStickBounds, which places the sticks, trim buttons and travel
 * radii and loads the saved trims; applyTilt ignores input until then. onTouchEvent sends each
 * event to track handling or stick handling while holding the activity's lock. Trim buttons step
 * counters around 48, turn them into signed offsets added to every output, and save them when the
 * saved mode is odd.
 */
package com.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.base.app.ui.res.Styleable;
import com.telnotra.DeviceModelConfig;
import com.milerix.MySharedPreferences;
import com.milerix.gxSelectUFOActivity;
import com.guanxu.technology.ls_drone.R;
import com.telrero.media.Media;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GL renderer only sets the viewport, so this class is used for its surface and touch events;
 * the drawing itself is posted to helper tasks and a thread that receive this instance.
 */
public class gx_Rudder extends GLSurfaceView implements Drawable.Callback {

    /**
     * Static, so the last touch point is shared by every instance; divValue re-reads it while a
     * finger is down.
     */
    static int touchX = 0;
    static int touchY = 0;
    /**
     * Holds the rim point returned by kit.pointOnCircle; it is static, so every instance writes
     * the same object.
     */
    static Point tempPoint = new Point();

    /**
     * Animates the "phase2" property from 0 to 1 along the finished track; it is ended before a
     * new track starts and when track mode is left.
     */
    ObjectAnimator trackAnimator;
    ObjectAnimator rollAnimator;
    /**
     * Length in pixels of the most recently finished track, measured in pathSpeedAnimation.
     */
    float pathlength;
    private Bitmap decodedBitmap;
    private boolean grav;
    /**
     * Set when handleButtonTap hits the photo bounds; releaseButton clears it and restores the
     * photo icon.
     */
    private boolean photoButtonPressed;
    /**
     * Built by beginTrackPath and extendTrackPath, then measured and animated by finishTrackPath.
     */
    private Path trackPath;
    PathMeasure trackMeasure;
    /**
     * Last point added to the track; extendTrackPath uses it as the control point of the next
     * quadratic segment.
     */
    private float mX;
    private float mY;
    /**
     * Pixels covered per animation frame, set to screenWidth / 150 with integer division, so a
     * 1920 px width gives 12.
     */
    private float defaultPathX;
    /**
     * Milliseconds per frame in the track duration formula.
     */
    private int timerTaskSpeed;
    public int AJElevatorNum;

    /**
     * A RudderDrawThread; surfaceCreated starts a new one only when none is alive.
     */
    private Thread renderThread = null;
    /**
     * Both updater tasks are created only when viewType is 1; otherwise they stay null, and the
     * guarded posts elsewhere do nothing.
     */
    private Runnable yawRollUpdater = null;
    private Runnable pitchUpdater = null;
    private Handler handler = new Handler();

    Bitmap buttonBitmap = null;
    Bitmap bigButtonBitmap = null;
    Bitmap signTrimBitmap = null;
    Bitmap signMdBitmap = null;
    Bitmap signSmallBitmap = null;

    /**
     * Widths and heights of the five loaded bitmaps, indexed in load order: big button, button,
     * trim sign, medium sign, small sign.
     */
    int buttonBitW[] = new int[10];
    int buttonBitH[] = new int[10];

    SurfaceHolder surfaceHolder = null;

    private int screenWidth = 0;
    private int screenHeight = 0;
    Paint paint = null;
    private DisplayMetrics displayMetrics = null;
    private ViewportRenderer renderer = null;

    /* current stick positions */
    int vectorX[] = new int[10];
    int vectorY[] = new int[10];

    private int touchModeNum = 0;
    boolean surfaceDestroyed = false;
    private int viewType = 0;
    /**
     * Trim counters centred on 48; updateStickBounds and reloadTrimSettings load them from the
     * saved settings.
     */
    private int ttNum = 48;
    private int rudderNum = 48;
    private int ajElevatorNum = 48;
    /**
     * Stay 0 and 16 until updateStickBounds sets 96 and 48; the upper trim clamps are derived from
     * maxNum.
     */
    private int maxNum = 0;
    private int centerNum = 16;
    public boolean leftRoll = false;
    public boolean rightRoll = false;
    public boolean frontRoll = false;
    public boolean backRoll = false;

    /* stick centre positions */
    int baseX[] = new int[10];
    int baseY[] = new int[10];

    /**
     * Pointer indices, not ids, used by handleMultiTouch; -1 means no pointer drives that stick.
     */
    private int leftPointerIndex = -1;
    private int rightPointerIndex = -1;

    /* stick touch areas */
    int split_xR[] = new int[10];
    int split_xL[] = new int[10];
    int split_yL[] = new int[10];
    int split_yR[] = new int[10];

    public int divw = 1;
    public int divh = 1;
    /**
     * Replaced in updateStickBounds by one eighth of the stick separation; 30 applies only before
     * that call.
     */
    private int deadZone = 30;
    /**
     * Signed trim offsets (counter minus 48, or 48 minus counter for the elevator) added to the
     * centre 128 of each output.
     */
    public int AJEngineNum = 0;
    public int AJRudderNum = 0;
    public int pauseContainer = 0;
    private GeometryUtil kit = null;
    public byte lastValue = -120;
    RelativeLayout rl = null;

    /**
     * Scale factors for loadButtonBitmaps, set in layoutView.
     */
    private float needw = 0.0F;
    private float needh = 0.0F;
    /**
     * Travel radii set in updateStickBounds; the _sub variants subtract deadZone and serve as
     * divisors that map travel beyond the dead zone onto the output scale.
     */
    private int waveRangeY = 0;
    private int waveRangeY_sub = 0;
    private int waveRangeX = 0;
    private int max_waveRangeY = 0;
    private int waveRangeX_sub = 0;

    /**
     * Output channels read by other classes; 128 is centre, and the stick methods clamp engineNum,
     * BackNum and RightNum to 1..255.
     */
    public int Leftwheel_state = 0;
    public int RightNum = 128;
    public int BackNum = 128;
    public int engineNum = 128;
    /**
     * Tilt target points, computed only in the left-hand layout of applyTilt.
     */
    public int tiltX = 0;
    public int tiltY = 0;
    /**
     * Only its parity is tested: an odd value freezes one stick axis in the left-hand layout and
     * always recentres stick 1 on release.
     */
    public int RorMode = 0;
    private int gravityMode = 0;
    public int wheelState = 0;

    /* trim button touch areas */
    private int splitScreen_xR[] = new int[10];
    private int splitScreen_xL[] = new int[10];
    private int splitScreen_yR[] = new int[10];
    private int splitScreen_yL[] = new int[10];

    /**
     * False in gravity mode (setGravityMode 2), which keeps stick 1 from following touches unless
     * RorMode is odd.
     */
    private boolean touchControl = true;
    /**
     * Pixel offsets of the trim indicators: counter minus centre, times the trim bitmap size
     * divided by 47.
     */
    int BI_engine_offset = 0;
    int BI_rudder_offset = 0;
    int BI_ElevatorToOutput_offset = 0;
    /**
     * Six saved values from preferences; updateStickBounds reads indices 0 to 4.
     */
    private int[] settings = new int[6];
    public byte stateByte = 0;
    private int repeatCount = 0;
    /**
     * settings[0]; the trim steppers save to preferences only when it is odd.
     */
    private int savedRorMode = 0;
    /**
     * Stick and trim touches are handled only when this is 1.
     */
    int controlMode = 1;
    private float sensitivity = 0.5F;
    Media trimStepSound = null;
    Media trimCenterSound = null;
    int handFlag = 0;
    /**
     * Selects between the normal and alternate side bar positions in updateStickBounds; the
     * constructor sets it to 0.
     */
    private int gradeMode = handFlag;
    /**
     * Measured from resource bitmaps in loadButtonBitmaps.
     */
    private int laneHeight = 0;
    private int hw_trimWidth = 0;
    private int hw_trimHeight = 0;
    private gxSelectUFOActivity activity = null;
    /**
     * Subtracted from the activity's Y coordinates; it stays 163 until layoutView sets it to 0.
     */
    private int topHeight = 163;

    private final int maxValue = 255;
    private final int defaultRange = 160;
    /**
     * half is the largest stick deflection on the output scale: 80 by default and 127 in gravity
     * mode.
     */
    private int range = defaultRange;
    int half = range / 2;
    private final int centerOutput = 128;
    /**
     * When true, engineNum and BackNum are mirrored around 128 at the end of each stick update.
     */
    private boolean reversedOrientation = false;
    /**
     * Selects track touch handling and stops the sticks from writing the horizontal outputs.
     */
    private boolean trackFlag = false;
    private boolean init = false;
    /**
     * Pointer ids used in track mode, which stay valid when other pointers lift, unlike indices.
     */
    private int rightPointerId = -1;
    private int leftPointerId = -1;
    private int stepLimit = 15;
    private int stepOffset = 7;
    private int rightOffsetX = gxSelectUFOActivity.lw_ufo_right_offset_x;
    private boolean pointerTouched = false;
    public final int centerValue = 128;
    /**
     * Delay in milliseconds before the step tasks posted by elevatorUp and its siblings run.
     */
    private long actionTime = 800L;
    /**
     * Sensitivity levels that divValue recognises exactly.
     */
    private final float MAX_LEVEL1_VALUE = 1.0F;
    private final float MAX_LEVEL2_VALUE = 0.75F;
    private final float MAX_LEVEL3_VALUE = 0.5F;

    /**
     * Visibility flags for the control widgets; the setters below post redraws.
     */
    boolean controler_roll_pitch_status = true;
    boolean controler_roll_yaw_status = true;
    boolean controler_rightrudder_status = true;
    /**
     * Animated from 0 to 1 through setPhase2 while a track plays.
     */
    float phase = 0.0F;
    /**
     * Length of the direction vector in applyGravityTilt, before sensitivity and trim.
     */
    private final float trackMagnitude = 81.0F;
    private final float liveX = 0.0F;
    private final float maxD = 1.0F;
    private final float frequency = 0.01F;
    private final float f = 0.95F;
    /**
     * RudderAnimListener, attached to every track animation.
     */
    private ValueAnimator.AnimatorUpdateListener trackListener = new RudderAnimListener(this);

    private final float SPEEED_Level_1_LEVEL_value = 0.3F;
    private final float SPEEED_Level_2_LEVEL_value = 0.6F;
    private final float SPEEED_Level_3_LEVEL_value = 1.0F;
    /**
     * Duration multipliers chosen by setTrackControlGrade for grades 1 to 5.
     */
    private final int level_1 = 4;
    private final int level_2 = 5;
    private final int level_3 = 6;
    private final int level_4 = 7;
    private final int level_5 = 8;
    private float trackSpeedValue = 0.3F;
    private int trackLevel = 5;
    private TrackControlGrade trackControlGrade = TrackControlGrade.CONTROL_RANGE_GRADE3;
    private MySharedPreferences preferences;

    /**
     * Binds only the activity and its view bounds; the holder callback, renderer, preferences and
     * paint are set up only by the two-argument constructor.
     */
    public gx_Rudder(Context context) {
        super(context);
        // The context must be a gxSelectUFOActivity, or the cast throws ClassCastException.
        activity = (gxSelectUFOActivity) context;
        activity.initViewBounds();
    }

    public gx_Rudder(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (gxSelectUFOActivity) context;
        activity.initViewBounds();

        surfaceDestroyed = false;

        setKeepScreenOn(true);

        // MediaLoadTask runs one second later on the activity's main handler, not during
        // construction.
        activity.mainHandler.postDelayed(new MediaLoadTask(this, context), 1000L);

        // Saved trims and the hand layout are read once here; updateStickBounds later applies the
        // trims.
        preferences = new MySharedPreferences(context);
        // saved trim values
        settings = preferences.getSettings();
        handFlag = preferences.getHandFlag();

        gradeMode = 0;
        displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();

        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        kit = new GeometryUtil();

        // Attribute index 0 of PageIndex; only the value 1 makes surfaceCreated create the updater
        // tasks.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.PageIndex);
        viewType = a.getInteger(0, 0);
        a.recycle();

        paint = new Paint();
        paint.setColor(Color.BLUE);
        paint.setAntiAlias(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Drawing on top with a transparent pixel format lets the views underneath show through.
        setZOrderOnTop(true);
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
        // GLSurfaceView requires a renderer; setRenderer also starts its GL thread.
        renderer = new ViewportRenderer();
        setRenderer(renderer);
    }

    /**
     * Must run before updateStickBounds, which divides by screenWidth and screenHeight and needs
     * the trim sizes measured in loadButtonBitmaps.
     */
    public void layoutView(int top) {
        // With topHeight at 0, the later subtraction in updateStickBounds and both top margins
        // have no effect.
        topHeight = 0;

        screenWidth = displayMetrics.widthPixels;
        // The usable height excludes the top strip passed in by the caller.
        screenHeight = displayMetrics.heightPixels - top;
        needw = (float) screenWidth / screenWidth;
        needh = (float) screenHeight / screenHeight;
        RelativeLayout.LayoutParams para;
        para = (RelativeLayout.LayoutParams) this.getLayoutParams();
        para.setMargins(0, topHeight, 0, 0);
        this.setLayoutParams(para);
        // Both helpers use screenWidth and screenHeight, so they must follow the lines above.
        loadButtonBitmaps();
        setTrackPathSizes();
        // The track drawing view gets the same top margin so paths line up with touch coordinates.
        if (activity.trackPaintView != null) {
            RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) activity.trackPaintView.getLayoutParams();
            ll.setMargins(0, topHeight, 0, 0);
        }
    }

    /**
     * Posts redraws so the widgets reflect the new mode; touches in stick and trim areas count
     * only when the state is 1.
     */
    public void setControlState(int state) {
        this.controlMode = state;
        if (pitchUpdater != null) {
            handler.post(pitchUpdater);
        }
        if (yawRollUpdater != null) {
            handler.post(yawRollUpdater);
        }
    }

    /**
     * sensitivity multiplies every stick deflection before centring; the default 0.5 halves it.
     */
    public void setSensitivity(float value) {
        sensitivity = value;
    }

    /**
     * Arguments are the centres of the left and right sticks in activity coordinates; after this
     * call, touches, tilt and trims have their geometry and saved values.
     */
    public void updateStickBounds(int w_lS, int h_lS, int w_rS, int h_rS) {
        // Converts to view coordinates; topHeight is 0 once layoutView has run.
        h_lS = h_lS - topHeight;
        h_rS = h_rS - topHeight;

        int rightBarMinusX = activity.rightBarMinusX;
        int rightBarLeft = activity.rightBarLeft;
        int rightBarRight = activity.rightBarRight;
        int rightBarPlusX = activity.rightBarPlusX;
        int rightBarTop = activity.rightBarTop - topHeight;
        int rightBarBottom = activity.rightBarBottom - topHeight;
        int rightBarHeight = activity.rightBarHeight;
        int rightBarWidth = activity.rightBarWidth;
        int rightBarButtonMargin = activity.rightBarButtonMargin;
        int leftBarMinusX = activity.leftBarMinusX;
        int leftBarLeft = activity.leftBarLeft;
        int leftBarRight = activity.leftBarRight;
        int leftBarPlusX = activity.leftBarPlusX;
        int leftBarTop = activity.leftBarTop - topHeight;
        int leftBarBottom = activity.leftBarBottom - topHeight;
        int leftBarHeight = activity.leftBarHeight;
        int leftBarWidth = activity.leftBarWidth;
        int leftBarButtonMargin = activity.leftBarButtonMargin;
        int sideBarAltLeft = activity.sideBarAltLeft;
        int sideBarAltBase = activity.sideBarAltBase;
        int sideBarLeft = activity.sideBarLeft;
        int sideBarRight = activity.sideBarRight;
        int sideBarMinusY = activity.sideBarMinusY - topHeight;
        int sideBarTop = activity.sideBarTop - topHeight;
        int sideBarBottom = activity.sideBarBottom - topHeight;
        int sideBarPlusY = activity.sideBarPlusY - topHeight;
        int sideBarWidth = activity.sideBarWidth;
        int sideBarHeight = activity.sideBarHeight;
        int trimButtonHeight = activity.trimButtonHeight;
        int stickSize = activity.stickSize;

        // handFlag swaps which screen stick is index 0: the left one when 0, the right one
        // otherwise. Index 0 always drives Leftwheel_state.
        if (handFlag == 0) {
            baseX[0] = w_lS;
            vectorX[0] = w_lS;
            baseY[0] = h_lS;
            vectorY[0] = h_lS;
            baseX[1] = w_rS;
            vectorX[1] = w_rS;
            baseY[1] = h_rS;
            vectorY[1] = h_rS;
        } else {
            baseX[0] = w_rS;
            vectorX[0] = w_rS;
            baseY[0] = h_rS;
            vectorY[0] = h_rS;
            baseX[1] = w_lS;
            vectorX[1] = w_lS;
            baseY[1] = h_lS;
            vectorY[1] = h_lS;
        }
        // Centres of the right bar (2), side bar (3) and left bar (4).
        baseX[2] = rightBarWidth / 2 + rightBarLeft;
        baseY[2] = rightBarHeight / 2 + rightBarTop;
        if (gradeMode == 0) {
            baseX[3] = sideBarWidth / 2 + sideBarLeft;
        } else {
            baseX[3] = sideBarWidth / 2 + sideBarAltLeft;
        }
        baseY[3] = sideBarHeight / 2 + sideBarTop;
        baseX[4] = leftBarWidth / 2 + leftBarLeft;
        baseY[4] = leftBarHeight / 2 + leftBarTop;

        // Stick 0's touch area is stickSize wide and runs from stickSize above its centre down to
        // the centre, so only its upper half is active; stick 1 gets a square of stickSize centred
        // on it.
        split_xL[0] = baseX[0] - stickSize / 2;
        split_xR[0] = baseX[0] + stickSize / 2;
        split_yL[0] = baseY[0] - stickSize;
        split_yR[0] = baseY[0];

        split_xL[1] = baseX[1] - stickSize / 2;
        split_xR[1] = baseX[1] + stickSize / 2;
        split_yL[1] = baseY[1] - stickSize / 2;
        split_yR[1] = stickSize / 2 + baseY[1];

        // Touch areas of the three bars span their full bounds.
        split_xL[2] = rightBarLeft;
        split_xR[2] = rightBarRight;
        split_yL[2] = rightBarTop;
        split_yR[2] = rightBarBottom;
        if (gradeMode == 0) {
            split_xL[3] = sideBarLeft - sideBarWidth;
            split_xR[3] = sideBarRight;
        } else {
            split_xL[3] = sideBarAltLeft;
            split_xR[3] = sideBarAltBase + sideBarWidth;
        }

        split_yL[3] = sideBarTop;
        split_yR[3] = sideBarBottom;

        split_xL[4] = leftBarLeft;
        split_xR[4] = leftBarRight;
        split_yL[4] = leftBarTop;
        split_yR[4] = leftBarBottom;

        // Each trim button area runs from just outside its end button to the bar's midpoint, so a
        // tap on either half of a bar steps that trim.
        splitScreen_xL[0] = rightBarMinusX - rightBarButtonMargin / 2;
        splitScreen_xR[0] = rightBarLeft + rightBarWidth / 2;
        splitScreen_yL[0] = rightBarTop - rightBarHeight / 2;
        splitScreen_yR[0] = rightBarBottom;

        splitScreen_xL[1] = rightBarRight - rightBarWidth / 2;
        splitScreen_xR[1] = rightBarButtonMargin / 2 + rightBarPlusX;
        splitScreen_yL[1] = rightBarTop - rightBarHeight / 2;
        splitScreen_yR[1] = rightBarBottom;
        if (gradeMode == 0) {
            splitScreen_xL[2] = sideBarLeft - sideBarWidth / 2;
            splitScreen_xR[2] = sideBarRight;
        } else {
            splitScreen_xL[2] = sideBarAltLeft;
            splitScreen_xR[2] = sideBarWidth / 2 + sideBarAltBase;
        }
        splitScreen_yL[2] = sideBarMinusY - trimButtonHeight / 2;
        splitScreen_yR[2] = sideBarHeight / 2 + sideBarTop;

        if (gradeMode == 0) {
            splitScreen_xL[3] = sideBarLeft - sideBarWidth / 2;
            splitScreen_xR[3] = sideBarRight;
        } else {
            splitScreen_xL[3] = sideBarAltLeft;
            splitScreen_xR[3] = sideBarWidth / 2 + sideBarAltBase;
        }
        splitScreen_yL[3] = sideBarBottom - sideBarHeight / 2;
        splitScreen_yR[3] = trimButtonHeight / 2 + sideBarPlusY;

        splitScreen_xL[4] = leftBarMinusX - leftBarButtonMargin / 2;
        splitScreen_xR[4] = leftBarWidth / 2 + leftBarLeft;
        splitScreen_yL[4] = leftBarTop - leftBarHeight / 2;
        splitScreen_yR[4] = leftBarBottom;

        splitScreen_xL[5] = leftBarRight - leftBarWidth / 2;
        splitScreen_xR[5] = leftBarButtonMargin / 2 + leftBarPlusX;
        splitScreen_yL[5] = leftBarTop - leftBarHeight / 2;
        splitScreen_yR[5] = leftBarBottom;

        /* dead zone and travel ranges of the sticks */
        deadZone = Math.abs(h_lS - h_rS) / 8;
        // With a stick separation of 160: deadZone 20, waveRangeX and waveRangeY 160,
        // max_waveRangeY 150, and both _sub values 140. The screen size factors cancel, but they
        // are divisors, so layoutView must have set them nonzero.
        waveRangeX = Math.abs(h_lS - h_rS) * screenHeight / screenHeight;
        max_waveRangeY = (Math.abs(h_lS - h_rS) - 10) * screenHeight / screenHeight;
        waveRangeX_sub = (Math.abs(h_lS - h_rS) - deadZone) * screenHeight / screenHeight;
        waveRangeY = Math.abs(h_lS - h_rS) * screenWidth / screenWidth;
        waveRangeY_sub = (Math.abs(h_lS - h_rS) - deadZone) * screenWidth / screenWidth;

        // The trim counters run from 0 to 96 with centre 48.
        maxNum = 96;
        centerNum = 48;
        // When the activity's flag is set, stick 0 starts at the middle with a value of 128;
        // otherwise it starts at 0.
        if (activity.isFlagFh()) {
            Leftwheel_state = 128;
            updateLeftStickY();
        } else {
            Leftwheel_state = 0;
        }

        // Indices match the argument order of saveSettings: sideBarPlusY, touch sideBarPlusY, elevator, throttle,
        // rudder.
        savedRorMode = settings[0];
        ttNum = settings[3];
        touchModeNum = settings[1];
        rudderNum = settings[4];
        ajElevatorNum = settings[2];
        // Each conversion also sets its indicator offset and posts a redraw; the byte cast keeps
        // the sign.
        AJEngineNum = (byte) engineToOutput(ttNum);
        AJRudderNum = (byte) ajRudderToOutput(rudderNum);
        AJElevatorNum = (byte) ajElevatorToOutput(ajElevatorNum);

        // Outputs start at the trimmed centre: a rudder counter of 50 gives AJRudderNum 2 and
        // RightNum 130.
        RightNum = AJRudderNum + 128;
        BackNum = AJElevatorNum + 128;
        engineNum = AJEngineNum + 128;

        // Lets applyTilt act.
        init = true;
    }

    private void loadButtonBitmaps() {
        Matrix matrix = new Matrix();
        // postScale composes, so each later bitmap inherits the earlier factors. With needw and
        // needh at 1, the scales are 1.5, then 0.75, then 0.75 by 0.9375 in Y, then 0.75 by
        // 0.703125.
        matrix.postScale(needw * 3.0F / 2.0F, needh * 3.0F / 2.0F);
        decodedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_down);
        bigButtonBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, true);
        decodedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_down);
        buttonBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, true);

        decodedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sign_trim1);
        matrix.postScale(needw / 2.0F, needh / 2.0F);
        signTrimBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, false);

        decodedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.signmd_trim1);
        matrix.postScale(needw, needh * 5.0F / 4.0F);
        signMdBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, false);

        decodedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sign_trim1);
        matrix.postScale(needw, needh * 3.0F / 4.0F);
        signSmallBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, false);

        decodedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flywaycontrolrange);
        // Only the height of this bitmap is kept.
        laneHeight = decodedBitmap.getHeight();

        decodedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.trim_bg);
        // The trim sizes are 91/200 of the bitmap size with integer division: a width of 400 gives
        // 182, so each trim step moves the indicator 182 / 47 = 3 px.
        hw_trimWidth = decodedBitmap.getWidth() * 91 / 200 * screenWidth / screenWidth;
        decodedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.trimmd_bg);
        hw_trimHeight = decodedBitmap.getHeight() * 91 / 200 * screenHeight / screenHeight;

        // These values are placeholders; updateStickBounds later overwrites vectorX[0] and
        // vectorY[0] with the stick centre.
        vectorX[0] = buttonBitW[0] = bigButtonBitmap.getWidth();
        vectorY[0] = buttonBitH[0] = bigButtonBitmap.getHeight();

        buttonBitW[1] = buttonBitmap.getWidth();
        buttonBitH[1] = buttonBitmap.getHeight();

        buttonBitW[2] = signTrimBitmap.getWidth();
        buttonBitH[2] = signTrimBitmap.getHeight();

        buttonBitW[3] = signMdBitmap.getWidth();
        buttonBitH[3] = signMdBitmap.getHeight();

        buttonBitW[4] = signSmallBitmap.getWidth();
        buttonBitH[4] = signSmallBitmap.getHeight();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceholder, int format,
                               int w, int h) {
        handler.post(pitchUpdater);// Draw first frame
        handler.postDelayed(pitchUpdater, 100L);// Draw second frame -- delay used to ensure correct size
        handler.post(yawRollUpdater);// Draw first frame
        handler.postDelayed(yawRollUpdater, 100L);// Draw second frame -- delay used to ensure correct size
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceholder) {
        surfaceDestroyed = false;
        // Starts a new render thread only when none is running, so repeated surface creation does
        // not start a second one.
        if (renderThread == null || !renderThread.isAlive()) {
            renderThread = new RudderDrawThread(this);
            renderThread.start();
        }

        // Each updater is created once and reused by every later post.
        if (yawRollUpdater == null && viewType == 1) {
            yawRollUpdater = new RudderDrawTask2(this);
            handler.post(yawRollUpdater); // Draw first frame
        }
        if (pitchUpdater == null && viewType == 1) {
            pitchUpdater = new RudderDrawTask(this);
            handler.post(pitchUpdater);// Draw first frame
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceholder) {
        // Only the flag changes here; the render thread is not stopped.
        surfaceDestroyed = true;
    }

    public boolean isPointerTouched() {
        return pointerTouched;
    }

    private void setPointerTouchFlag(boolean touched) {
        pointerTouched = touched;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Always returns true so the view receives the rest of each gesture.
        if (trackFlag)
            handleTrackTouch(event);
        else
            handleMultiTouch(event);

        return true;
    }

    /**
     * Touch handling in track mode: the left stick plus a path drawn with the other finger.
     */
    private void handleTrackTouch(MotionEvent event) {
        // Holds the activity's lock for the whole event, so stick state is never read halfway
        // through an update by other code using that lock.
        synchronized (activity.lock) {
            event.getPointerCount();
            // The action index identifies the pointer that went down or up; its id stays stable
            // for the rest of the gesture.
            final int index = event.getActionIndex();
            int id = event.getPointerId(index);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN:
                    setPointerTouchFlag(true);

                    touchX = (int) event.getX(index);
                    touchY = (int) event.getY(index);

                    // A touch inside stick 0's area takes the stick; any other touch starts a
                    // track path, even when controlMode is not 1.
                    if (touchX <= split_xR[0] && touchX >= split_xL[0]
                            && touchY <= split_yR[0] && touchY >= split_yL[0] && controlMode == 1) {
                        leftPointerId = id;
                        moveLeftStick(touchX, touchY, true);
                    } else {
                        rightPointerId = id;
                        beginTrackPath(touchX, touchY);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                // On release, stick 0 is recentred horizontally but keeps its vertical position,
                // and a track in progress is finished and starts animating.
                case MotionEvent.ACTION_UP:
                    setPointerTouchFlag(false);
                    if (leftPointerId != -1) {
                        vectorX[0] = baseX[0];
                        // vectorX[0] is reset first so the move recomputes the outputs from the
                        // centre.
                        moveLeftStick(baseX[0], vectorY[0], true);
                        if (activity.isFlagFh()) {
                            Leftwheel_state = 128;
                            updateLeftStickY();
                        }
                        leftPointerId = -1;
                    }
                    if (rightPointerId != -1) {
                        finishTrackPath(0.0F, 0.0F);
                        rightPointerId = -1;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // findPointerIndex maps each remembered id to its index in this event.
                    if (leftPointerId != -1) {
                        final int leftpointerIndex = event.findPointerIndex(leftPointerId);
                        moveLeftStick((int) event.getX(leftpointerIndex), (int) event.getY(leftpointerIndex), true);
                    }

                    if (rightPointerId != -1) {
                        final int rightpointerIndex = event.findPointerIndex(rightPointerId);
                        extendTrackPath((int) event.getX(rightpointerIndex), (int) event.getY(rightpointerIndex));
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    touchX = (int) event.getX(index);
                    touchY = (int) event.getY(index);

                    // A second finger in stick 0's area while the stick is already held becomes
                    // the path finger; it replaces any current path owner and restarts the path.
                    if (touchX <= split_xR[0] && touchX >= split_xL[0]
                            && touchY <= split_yR[0] && touchY >= split_yL[0] && controlMode == 1) {
                        if (leftPointerId == -1) {
                            leftPointerId = id;
                            moveLeftStick(touchX, touchY, true);
                        } else {
                            rightPointerId = id;
                            beginTrackPath(touchX, touchY);
                        }
                    } else {
                        // Outside the stick area, a new path starts only when no path finger is
                        // active.
                        if (rightPointerId == -1) {
                            rightPointerId = id;
                            beginTrackPath(touchX, touchY);
                        }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Same handling as ACTION_UP, applied only to the pointer that lifted.
                    if (leftPointerId == id) {
                        vectorX[0] = baseX[0];
                        moveLeftStick(baseX[0], vectorY[0], true);
                        if (activity.isFlagFh()) {
                            Leftwheel_state = 128;
                            updateLeftStickY();
                        }
                        leftPointerId = -1;
                    }
                    if (rightPointerId == id) {
                        finishTrackPath(0.0F, 0.0F);
                        rightPointerId = -1;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Touch handling for the two sticks and the trim buttons.
     */
    private void handleMultiTouch(MotionEvent event) {
        synchronized (activity.lock) {
            final int pointerCount = event.getPointerCount();
            // The same index that getActionIndex returns, extracted with the mask and shift.
            int actionIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >>> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    setPointerTouchFlag(true);
                    touchX = (int) event.getX(actionIndex);
                    touchY = (int) event.getY(actionIndex);

                    // Stick areas include their edges and trim areas exclude them. The checks are
                    // independent, so a point inside two areas triggers both.
                    if (touchX <= split_xR[0] && touchX >= split_xL[0]
                            && touchY <= split_yR[0] && touchY >= split_yL[0] && controlMode == 1) {
                        leftPointerIndex = actionIndex;
                        moveLeftStick(touchX, touchY, true);
                    }

                    if (touchX >= split_xL[1] && touchX <= split_xR[1]
                            && touchY >= split_yL[1] && touchY <= split_yR[1] && controlMode == 1) {
                        rightPointerIndex = actionIndex;
                        moveRightStick(touchX, touchY, touchControl);
                    }
                    // Each DOWN or POINTER_DOWN steps a trim once; holding a finger on the button
                    // does not repeat the step.
                    if (touchX > splitScreen_xL[0] && touchX < splitScreen_xR[0] && touchY < splitScreen_yR[0] && touchY > splitScreen_yL[0] && controlMode == 1) {
                        decreaseThrottle();
                    }
                    if (touchX > splitScreen_xL[1] && touchX < splitScreen_xR[1] && touchY < splitScreen_yR[1] && touchY > splitScreen_yL[1] && controlMode == 1) {
                        increaseThrottle();
                    }
                    if (touchX > splitScreen_xL[2] && touchX < splitScreen_xR[2] && touchY < splitScreen_yR[2] && touchY > splitScreen_yL[2] && controlMode == 1) {
                        decreasePitch();
                    }
                    if (touchX > splitScreen_xL[3] && touchX < splitScreen_xR[3] && touchY < splitScreen_yR[3] && touchY > splitScreen_yL[3] && controlMode == 1) {
                        increasePitch();
                    }
                    if (touchX > splitScreen_xL[4] && touchX < splitScreen_xR[4] && touchY < splitScreen_yR[4] && touchY > splitScreen_yL[4] && controlMode == 1) {
                        decreaseRudder();
                    }
                    if (touchX > splitScreen_xL[5] && touchX < splitScreen_xR[5] && touchY < splitScreen_yR[5] && touchY > splitScreen_yL[5] && controlMode == 1) {
                        increaseRudder();
                    }

                    // For the two listed model names, the activity's touchStateHandler receives
                    // true while a stick owns a pointer.
                    if (DeviceModelConfig.modelName == "EXPLORATION_UFO" || DeviceModelConfig.modelName == "MINI_ORION") {
                        if (leftPointerIndex != -1 || rightPointerIndex != -1) {
                            Message m = Message.obtain();
                            m.obj = new Boolean(true);
                            activity.touchStateHandler.sendMessage(m);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    setPointerTouchFlag(false);
                    for (int i = 0; i < pointerCount; i++) {
                        // Stick 0 returns to its centre horizontally only; its vertical position
                        // is kept, so Leftwheel_state holds its value unless one of the flags
                        // below resets it.
                        vectorX[0] = baseX[0];
                        moveLeftStick(baseX[0], vectorY[0], true);
                        pauseContainer = 0;
                        // With touchControl off (gravity mode), the right stick is not recentred
                        // unless RorMode is odd.
                        if (touchControl) {
                            vectorX[1] = baseX[1];
                            vectorY[1] = baseY[1];
                        }
                        if (RorMode % 2 == 1) {
                            vectorX[1] = baseX[1];
                            vectorY[1] = baseY[1];
                            moveRightStick(baseX[1], baseY[1], true);
                        }
                        leftPointerIndex = -1;
                        rightPointerIndex = -1;
                        // Recomputes stick 1's outputs at its centre; with touchControl false, the
                        // call returns at once and the gravity outputs remain.
                        moveRightStick(baseX[1], baseY[1], touchControl);
                        if (activity.isFlagFh()) {
                            Leftwheel_state = 128;
                            updateLeftStickY();
                        }

                        // Checked after the other flag, so when both are set Leftwheel_state ends
                        // at 0 with the stick at the bottom.
                        if (activity.isBI()) {
                            Leftwheel_state = 0;
                            updateLeftStickY();
                        }

                        // Releasing all fingers sends false for the same two model names.
                        if (DeviceModelConfig.modelName == "EXPLORATION_UFO" || DeviceModelConfig.modelName == "MINI_ORION") {
                            Message m = Message.obtain();
                            m.obj = new Boolean(false);
                            activity.touchStateHandler.sendMessage(m);
                        }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    touchX = (int) event.getX(actionIndex);
                    touchY = (int) event.getY(actionIndex);

                    if (touchX <= split_xR[0] && touchX >= split_xL[0]
                            && touchY <= split_yR[0] && touchY >= split_yL[0] && controlMode == 1) {
                        leftPointerIndex = actionIndex;
                        moveLeftStick(touchX, touchY, true);
                    }

                    if (touchX >= split_xL[1] && touchX <= split_xR[1]
                            && touchY >= split_yL[1] && touchY <= split_yR[1] && controlMode == 1) {
                        rightPointerIndex = actionIndex;
                        moveRightStick(touchX, touchY, touchControl);
                    }

                    if (touchX > splitScreen_xL[0] && touchX < splitScreen_xR[0] && touchY < splitScreen_yR[0] && touchY > splitScreen_yL[0] && controlMode == 1) {
                        decreaseThrottle();
                    }
                    if (touchX > splitScreen_xL[1] && touchX < splitScreen_xR[1] && touchY < splitScreen_yR[1] && touchY > splitScreen_yL[1] && controlMode == 1) {
                        increaseThrottle();
                    }
                    if (touchX > splitScreen_xL[2] && touchX < splitScreen_xR[2] && touchY < splitScreen_yR[2] && touchY > splitScreen_yL[2] && controlMode == 1) {
                        decreasePitch();
                    }
                    if (touchX > splitScreen_xL[3] && touchX < splitScreen_xR[3] && touchY < splitScreen_yR[3] && touchY > splitScreen_yL[3] && controlMode == 1) {
                        increasePitch();
                    }
                    if (touchX > splitScreen_xL[4] && touchX < splitScreen_xR[4] && touchY < splitScreen_yR[4] && touchY > splitScreen_yL[4] && controlMode == 1) {
                        decreaseRudder();
                    }
                    if (touchX > splitScreen_xL[5] && touchX < splitScreen_xR[5] && touchY < splitScreen_yR[5] && touchY > splitScreen_yL[5] && controlMode == 1) {
                        increaseRudder();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    for (int i = 0; i < pointerCount; i++) {
                        touchX = (int) event.getX(i);
                        touchY = (int) event.getY(i);
                        // A pointer inside a stick area during a move takes that stick over. Once
                        // assigned, it keeps driving the stick even outside the area, so a drag
                        // past the rim is pulled onto the circle. The left test here excludes
                        // split_xL.
                        if (touchX > split_xL[0] && touchX <= split_xR[0]
                                && touchY >= split_yL[0] && touchY <= split_yR[0] && controlMode == 1) {
                            leftPointerIndex = i;
                        }

                        if (touchX > split_xL[1] && touchX <= split_xR[1]
                                && touchY >= split_yL[1] && touchY <= split_yR[1] && controlMode == 1) {
                            rightPointerIndex = i;
                        }

                        if (leftPointerIndex == i) {
                            moveLeftStick(touchX, touchY, true);
                        }
                        if (rightPointerIndex == i) {
                            // An odd RorMode forces stick 1 to follow even in gravity mode.
                            if (RorMode % 2 == 1) {
                                moveRightStick(touchX, touchY, true);
                            } else {
                                moveRightStick(touchX, touchY, touchControl);
                            }
                        }
                    }
                    if (DeviceModelConfig.modelName == "EXPLORATION_UFO" || DeviceModelConfig.modelName == "MINI_ORION") {
                        if (leftPointerIndex != -1 || rightPointerIndex != -1) {
                            Message m = Message.obtain();
                            m.obj = new Boolean(true);
                            activity.touchStateHandler.sendMessage(m);
                        }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Compares the stored indices with the index of the lifted pointer.
                    if (leftPointerIndex == actionIndex) {
                        vectorX[0] = baseX[0];
                        pauseContainer = 0;
                        moveLeftStick(baseX[0], vectorY[0], true);

                        leftPointerIndex = -1;

                        lastValue = -120;
                        if (activity.isFlagFh()) {
                            Leftwheel_state = 128;
                            updateLeftStickY();
                        }
                        if (activity.isBI()) {
                            Leftwheel_state = 0;
                            updateLeftStickY();
                        }
                    }

                    if (rightPointerIndex == actionIndex) {
                        rightPointerIndex = -1;
                        // Stick 1 recentres only with touch control on or with an odd RorMode; in
                        // gravity mode otherwise it keeps the tilt-driven values.
                        if (touchControl) {
                            vectorX[1] = baseX[1];
                            vectorY[1] = baseY[1];
                            moveRightStick(baseX[1], baseY[1], touchControl);
                        }
                        if (RorMode % 2 == 1) {
                            vectorX[1] = baseX[1];
                            vectorY[1] = baseY[1];
                            moveRightStick(baseX[1], baseY[1], true);
                        }
                        divh = 128;
                        divw = 1;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Undoes the icon change made by a photo tap, at most once per press.
     */
    void releaseButton() {
        if (photoButtonPressed) {
            activity.showPhotoIcon();
            photoButtonPressed = false;
        }
    }

    /**
     * Each viewBounds row holds left, right, top and bottom. Rows 0, 1, 5 and 3 are tested in that
     * order, and only the first match acts; the bounds are refreshed first.
     */
    private void handleButtonTap(int x, int y) {
        activity.captureViewBounds();

        if (x >= activity.viewBounds[0][0] && x <= activity.viewBounds[0][1] && y >= activity.viewBounds[0][2] && y <= activity.viewBounds[0][3]) {
            activity.showCameraIcon();
            photoButtonPressed = true;
            activity.capturePhoto();
        } else if (x >= activity.viewBounds[1][0] && x <= activity.viewBounds[1][1] && y >= activity.viewBounds[1][2] && y <= activity.viewBounds[1][3]) {
            activity.toggleRecording();
        } else if (x >= activity.viewBounds[5][0] && x <= activity.viewBounds[5][1] && y >= activity.viewBounds[5][2] && y <= activity.viewBounds[5][3]) {
            activity.cycleControlParameter();
        } else if (x >= activity.viewBounds[3][0] && x <= activity.viewBounds[3][1] && y >= activity.viewBounds[3][2] && y <= activity.viewBounds[3][3]) {
            activity.toggleGravity();
        }
    }

    /**
     * The counter floors at 5, so a press at 5 stays at 5 but still plays the step sound.
     */
    private void decreaseThrottle() {
        ttNum--;
        if (ttNum <= 5) {
            ttNum = 5;
        }
        AJEngineNum = (byte) engineToOutput(ttNum);
        // Saved only when the saved mode is odd; otherwise the change lasts until the trims are
        // next reloaded from preferences.
        if (savedRorMode % 2 == 1) {
            preferences.saveSettings(savedRorMode, touchModeNum, ajElevatorNum, ttNum, rudderNum);
        }

        // Sounds are created on first use; the centre click sound plays when the trim lands on
        // centre 48.
        if (trimStepSound == null) {
            trimStepSound = new Media(activity, R.drawable.anjian2);
        }
        if (trimCenterSound == null) {
            trimCenterSound = new Media(activity, R.drawable.anjian4);
        }

        if (ttNum == 48) {
            trimCenterSound.play();
        } else {
            trimStepSound.play();
        }
    }

    /**
     * The counter caps at maxNum - 5: at 91 it rises to 92, which meets maxNum - 4, and is set
     * back to 91.
     */
    private void increaseThrottle() {
        ttNum++;
        if (ttNum >= maxNum - 4) {
            ttNum = maxNum - 5;
        }
        AJEngineNum = (byte) engineToOutput(ttNum);
        if (savedRorMode % 2 == 1) {
            preferences.saveSettings(savedRorMode, touchModeNum, ajElevatorNum, ttNum, rudderNum);
        }

        if (trimStepSound == null) {
            trimStepSound = new Media(activity, R.drawable.anjian2);
        }
        if (trimCenterSound == null) {
            trimCenterSound = new Media(activity, R.drawable.anjian4);
        }

        if (ttNum == 48) {
            trimCenterSound.play();
        } else {
            trimStepSound.play();
        }
    }

    /**
     * The three listed model names ignore rudder trim entirely, with no change and no sound; for
     * the others the counter floors at 2.
     */
    private void decreaseRudder() {
        if (DeviceModelConfig.modelName != "EXPLORATION_UFO" && DeviceModelConfig.modelName != "MINI_ORION"
                && DeviceModelConfig.modelName != "ABE_720P_UFO") {
            rudderNum--;
            if (rudderNum <= 2) {
                rudderNum = 2;
            }

            AJRudderNum = (byte) ajRudderToOutput(rudderNum);
            if (savedRorMode % 2 == 1) {
                preferences.saveSettings(savedRorMode, touchModeNum, ajElevatorNum, ttNum, rudderNum);
            }

            if (trimStepSound == null) {
                trimStepSound = new Media(activity, R.drawable.anjian2);
            }
            if (trimCenterSound == null) {
                trimCenterSound = new Media(activity, R.drawable.anjian4);
            }

            if (rudderNum == 48) {
                trimCenterSound.play();
            } else {
                trimStepSound.play();
            }
        }
    }

    private void increaseRudder() {
        if (DeviceModelConfig.modelName != "EXPLORATION_UFO" && DeviceModelConfig.modelName != "MINI_ORION"
                && DeviceModelConfig.modelName != "ABE_720P_UFO") {
            // The rudder counter caps at maxNum - 1, which is 95.
            rudderNum++;
            if (rudderNum >= maxNum) {
                rudderNum = maxNum - 1;
            }

            AJRudderNum = (byte) ajRudderToOutput(rudderNum);
            if (savedRorMode % 2 == 1) {
                preferences.saveSettings(savedRorMode, touchModeNum, ajElevatorNum, ttNum, rudderNum);
            }
            if (trimStepSound == null) {
                trimStepSound = new Media(activity, R.drawable.anjian2);
            }
            if (trimCenterSound == null) {
                trimCenterSound = new Media(activity, R.drawable.anjian4);
            }

            if (rudderNum == 48) {
                trimCenterSound.play();
            } else {
                trimStepSound.play();
            }
        }
    }

    /**
     * The pitch counter floors at 4.
     */
    private void decreasePitch() {
        ajElevatorNum--;

        if (ajElevatorNum <= 4) {
            ajElevatorNum = 4;
        }

        AJElevatorNum = (byte) ajElevatorToOutput(ajElevatorNum);
        if (savedRorMode % 2 == 1) {
            preferences.saveSettings(savedRorMode, touchModeNum, ajElevatorNum, ttNum, rudderNum);
        }

        if (trimStepSound == null) {
            trimStepSound = new Media(activity, R.drawable.anjian2);
        }
        if (trimCenterSound == null) {
            trimCenterSound = new Media(activity, R.drawable.anjian4);
        }

        if (ajElevatorNum == 48) {
            trimCenterSound.play();
        } else {
            trimStepSound.play();
        }
    }

    private void increasePitch() {
        ajElevatorNum++;

        // The pitch counter caps at maxNum - 4, which is 92.
        if (ajElevatorNum >= maxNum - 4) {
            ajElevatorNum = maxNum - 4;
        }

        AJElevatorNum = (byte) ajElevatorToOutput(ajElevatorNum);
        if (savedRorMode % 2 == 1) {
            preferences.saveSettings(savedRorMode, touchModeNum, ajElevatorNum, ttNum, rudderNum);
        }

        if (trimStepSound == null) {
            trimStepSound = new Media(activity, R.drawable.anjian2);
        }
        if (trimCenterSound == null) {
            trimCenterSound = new Media(activity, R.drawable.anjian4);
        }

        if (ajElevatorNum == 48) {
            trimCenterSound.play();
        } else {
            trimStepSound.play();
        }
    }

    /**
     * The indicator offset uses val while the returned trim uses the ajElevatorNum field; callers
     * pass that field, so both agree. The sign is inverted: a counter of 52 returns -4.
     */
    public int ajElevatorToOutput(int val) {
        BI_ElevatorToOutput_offset = (val - centerNum) * (hw_trimHeight / 47);
        if (pitchUpdater != null) {
            handler.post(pitchUpdater);
        }
        return centerNum - ajElevatorNum;
    }

    /**
     * Returns a trim that grows with the counter: 50 gives +2; the indicator moves (val - 48)
     * times hw_trimWidth / 47 px.
     */
    public int ajRudderToOutput(int val) {
        BI_rudder_offset = (val - centerNum) * (hw_trimWidth / 47);
        if (yawRollUpdater != null) {
            handler.post(yawRollUpdater);
        }
        return rudderNum - centerNum;
    }

    /**
     * Same scheme for the throttle counter: 45 returns -3 and moves its indicator -3 steps.
     */
    public int engineToOutput(int val) {
        BI_engine_offset = (val - centerNum) * (hw_trimWidth / 47);
        if (yawRollUpdater != null) {
            handler.post(yawRollUpdater);
        }
        return ttNum - centerNum;
    }

    /**
     * Moves the left stick to the given touch point and updates the output values.
     */
    private void moveLeftStick(int x, int y, boolean enabled) {
        // Nothing happens unless the third argument is true; callers pass touchControl to
        // suppress touch movement.
        if (!enabled)
            return;
        // Kept to detect a change in vertical value for the model-specific stopFlyBack call below.
        int previousThrottle = Leftwheel_state;
        // In the left-hand layout with an odd RorMode, stick 0's X is frozen at its current
        // position, so only its vertical travel applies.
        if (handFlag != 0 && RorMode % 2 == 1) {
            x = vectorX[0];
        }
        // The circle is centred on baseX[0] and baseY[1], the right stick's height. A touch beyond
        // radius waveRangeX is pulled onto the rim. Only X has a deadZone here.
        if (kit.distance(x, y, baseX[0], baseY[1]) >= waveRangeX) {
            tempPoint = kit.pointOnCircle(x, y, baseX[0], baseY[1], waveRangeX);
            if (Math.abs(tempPoint.x - baseX[0]) > deadZone) {
                vectorX[0] = tempPoint.x;
            } else {
                vectorX[0] = baseX[0];
            }
            vectorY[0] = tempPoint.y;
        } else {
            if (Math.abs(x - baseX[0]) > deadZone) {
                vectorX[0] = x;
            } else {
                vectorX[0] = baseX[0];
            }
            vectorY[0] = y;
        }

        // In track mode the horizontal outputs are left to the track logic; otherwise the layout
        // decides whether stick 0's X drives RightNum or engineNum.
        if (!trackFlag) {
            if (handFlag == 0) {
                if (vectorX[0] - baseX[0] >= deadZone) {
                    // X maps onto ±80 beyond the dead zone: with deadZone 20 and waveRangeX_sub
                    // 140, a point 90 px right gives (90 - 20) * 80 / 140 = 40, and the rim gives
                    // 80.
                    RightNum = (vectorX[0] - baseX[0] - deadZone) * 80 / waveRangeX_sub;
                } else if (baseX[0] - vectorX[0] >= deadZone) {
                    RightNum = (vectorX[0] - baseX[0] + deadZone) * 80 / waveRangeX_sub;
                } else {
                    RightNum = 0;
                }
            } else if (RorMode % 2 != 1) {
                if (Math.abs(vectorX[0] - baseX[0]) > deadZone) {
                    if (vectorX[0] > baseX[0]) {
                        // Scales to ±half at the rim, then by sensitivity.
                        engineNum = (vectorX[0] - baseX[0] - deadZone) * half / waveRangeY_sub;
                        engineNum = (int) (engineNum * sensitivity);
                    } else {
                        engineNum = (vectorX[0] - baseX[0] + deadZone) * half / waveRangeY_sub;
                        engineNum = (int) (engineNum * sensitivity);
                    }
                } else {
                    // Here vectorX[0] was snapped to the centre, so the result is 0.
                    engineNum = (vectorX[0] - baseX[0]) * half / waveRangeY_sub;
                    engineNum = (int) (engineNum * sensitivity);
                }
            }
        }

        // Within 10 px of the area's bottom edge the value is 0; some listed model names also stop
        // fly-back there.
        if (Math.abs(split_yR[0] - vectorY[0]) <= 10) {
            Leftwheel_state = 0;
            if (DeviceModelConfig.modelName == "KY_UFO" || DeviceModelConfig.modelName == "VIVITAR_UFO"
                    || DeviceModelConfig.modelName == "NERF_DRONE" || DeviceModelConfig.modelName == "ABE_UFO"
                    || DeviceModelConfig.modelName == "VISOR_VR") {
                activity.stopFlyBack();
            }
        } else if (vectorY[0] == baseY[1]) {
            Leftwheel_state = 128;
        } else if (vectorY[0] > baseY[1]) {
            // The value is 128 plus the travel above baseY[1] scaled by max_waveRangeY: 75 px up
            // with 150 gives 128 + 64 = 192, and 150 px down gives 0.
            Leftwheel_state = (baseY[1] - vectorY[0]) * 128 / max_waveRangeY + 128;
        } else if (vectorY[0] < baseY[1]) {
            Leftwheel_state = (baseY[1] - vectorY[0]) * 128 / max_waveRangeY + 128;
        }
        // Only the upper bound is enforced here.
        if (Leftwheel_state > 255) {
            Leftwheel_state = 255;
        }

        if (!trackFlag) {
            if (handFlag == 0) {
                if (DeviceModelConfig.modelName != "EXPLORATION_UFO"
                        && DeviceModelConfig.modelName != "MINI_ORION") {
                    // Adds the centre and the rudder trim; the two listed models also scale by
                    // sensitivity.
                    RightNum = RightNum + 128 + AJRudderNum;
                } else {
                    RightNum = (int) (128.0F + RightNum * sensitivity + AJRudderNum);
                }
            } else if (RorMode % 2 == 0) {
                // The left-hand layout adds the centre and the throttle trim only when RorMode is
                // even, matching the guard above.
                engineNum = engineNum + 128 + AJEngineNum;
            }
            // For three listed model names, any change in vertical value stops fly-back.
            if ((DeviceModelConfig.modelName == "ABE_720P_UFO"
                    || DeviceModelConfig.modelName == "XINAO_UFO"
                    || DeviceModelConfig.modelName == "JJRC_UFO") && previousThrottle != Leftwheel_state) {
                activity.stopFlyBack();
            }
        }

        // These clamps run on every call, even when this stick did not change the value.
        if (engineNum < 1) {
            engineNum = 1;
        } else if (engineNum > 255) {
            engineNum = 255;
        }

        if (RightNum < 1) {
            RightNum = 1;
        } else if (RightNum > 255) {
            RightNum = 255;
        }

        // Mirrors around 128 as 256 - value: 148 becomes 108, and 1 becomes 255.
        if (reversedOrientation) {
            engineNum = 128 - engineNum + 128;
            BackNum = 128 - BackNum + 128;
        }
    }

    /**
     * Moves the right stick to the given touch point and updates the output values.
     */
    private void moveRightStick(int x, int y, boolean enabled) {
        if (!enabled)
            return;
        // Kept to detect a pitch change for the model-specific stopFlyBack below.
        int previousPitch = BackNum;
        // In the left-hand layout with an odd RorMode, stick 1's Y is frozen, so only X moves.
        if (handFlag != 0 && RorMode % 2 == 1) {
            y = vectorY[1];
        }
        // Both axes have a deadZone here.
        if (kit.distance(x, y, baseX[1], baseY[1]) >= waveRangeY) {
            tempPoint = kit.pointOnCircle(x, y, baseX[1], baseY[1], waveRangeY);
            if (Math.abs(tempPoint.x - baseX[1]) > deadZone) {
                vectorX[1] = tempPoint.x;
            } else {
                vectorX[1] = baseX[1];
            }
            if (Math.abs(tempPoint.y - baseY[1]) > deadZone) {
                vectorY[1] = tempPoint.y;
            } else {
                vectorY[1] = baseY[1];
            }
        } else {
            if (Math.abs(x - baseX[1]) > deadZone) {
                vectorX[1] = x;
            } else {
                vectorX[1] = baseX[1];
            }
            if (Math.abs(y - baseY[1]) > deadZone) {
                vectorY[1] = y;
            } else {
                vectorY[1] = baseY[1];
            }
        }

        // In the right-hand layout, X drives engineNum on the ±half scale times sensitivity;
        // otherwise X drives RightNum on the ±80 scale, as stick 0 does.
        if (handFlag == 0) {
            if (Math.abs(vectorX[1] - baseX[1]) > deadZone) {
                if (vectorX[1] > baseX[1]) {
                    // With half 80, deadZone 20 and waveRangeY_sub 140, 90 px right gives 40, then
                    // 20 after a sensitivity of 0.5, and later 148 once the centre is added.
                    engineNum = (vectorX[1] - baseX[1] - deadZone) * half / waveRangeY_sub;
                    engineNum = (int) (engineNum * sensitivity);
                } else {
                    engineNum = (vectorX[1] - baseX[1] + deadZone) * half / waveRangeY_sub;
                    engineNum = (int) (engineNum * sensitivity);
                }
            } else {
                engineNum = (vectorX[1] - baseX[1]) * half / waveRangeY_sub;
                engineNum = (int) (engineNum * sensitivity);
            }
        } else if (vectorX[1] - baseX[1] >= deadZone) {
            RightNum = (vectorX[1] - baseX[1] - deadZone) * 80 / waveRangeX_sub;
        } else if (baseX[1] - vectorX[1] >= deadZone) {
            RightNum = (vectorX[1] - baseX[1] + deadZone) * 80 / waveRangeX_sub;
        } else {
            RightNum = 0;
        }

        // With the left-hand layout, an odd RorMode makes the right stick's X a rudder and leaves
        // BackNum untouched.
        if (handFlag != 0 && RorMode % 2 == 1) {
            if (DeviceModelConfig.modelName != "EXPLORATION_UFO"
                    && DeviceModelConfig.modelName != "MINI_ORION") {
                if (DeviceModelConfig.modelName == "XINAO_UFO") {
                    // XINAO_UFO uses full scale only when sensitivity is at least 1; otherwise it
                    // uses 0.3.
                    RightNum = (int) ((sensitivity >= 1.0F ? 1.0F : 0.3F) * RightNum + 128.0F + AJRudderNum);
                } else {
                    // The & binds after both additions, so the sum wraps into 0..255 instead of
                    // being clamped: 300 becomes 44.
                    RightNum = RightNum + 128 + AJRudderNum & 0xff;
                }
            } else {
                RightNum = (int) (RightNum * sensitivity + 128.0F + AJRudderNum);
            }
        } else {
            // Moving up (smaller Y) gives a positive pitch: 90 px above centre gives -((-90 + 20)
            // * 80 / 140) = 40, then 20 after sensitivity.
            if (Math.abs(vectorY[1] - baseY[1]) > deadZone) {
                if (vectorY[1] > baseY[1]) {
                    BackNum = -((vectorY[1] - baseY[1] - deadZone) * half / waveRangeY_sub);
                    BackNum = (int) (BackNum * sensitivity);
                } else {
                    BackNum = -((vectorY[1] - baseY[1] + deadZone) * half / waveRangeY_sub);
                    BackNum = (int) (BackNum * sensitivity);
                }
                // Some listed model names stop fly-back when the stick is pushed forward past half
                // its range; the next model does so in either direction.
                if ((DeviceModelConfig.modelName == "KY_UFO" || DeviceModelConfig.modelName == "NERF_DRONE"
                        || DeviceModelConfig.modelName == "VIVITAR_UFO" || DeviceModelConfig.modelName == "VISOR_VR")
                        && baseY[1] - vectorY[1] > waveRangeY_sub / 2) {
                    activity.stopFlyBack();
                }
                if (DeviceModelConfig.modelName == "ABE_UFO" && Math.abs(baseY[1] - vectorY[1]) > waveRangeY_sub / 2) {
                    activity.stopFlyBack();
                }
            } else {
                BackNum = (baseY[1] - vectorY[1]) * half / waveRangeY_sub;
                BackNum = (int) (BackNum * sensitivity);
            }

            // a sideways swipe near the edge triggers a 360 degree roll
            if (Math.abs(x - baseX[1]) >= waveRangeY * 7 / 8
                    && Math.abs(y - baseY[1]) <= waveRangeY / 8 && activity.isTurnAroundActive()) {
                if (x < baseX[1]) {
                    engineNum = 1;
                    rollLeft();
                } else {
                    engineNum = 255;
                    rollRight();
                }
                // These model names clear turn-around mode after one roll; the others keep it set.
                if (DeviceModelConfig.modelName == "GX_WIFIUFO" || DeviceModelConfig.modelName == "JJRC_UFO"
                        || DeviceModelConfig.modelName == "XINAO_UFO" || DeviceModelConfig.modelName == "HISKY_FPV"
                        || DeviceModelConfig.modelName == "YXIANG_WIFI" || DeviceModelConfig.modelName == "XK_INNOVATE") {
                    activity.setTurnAroundActive(false);
                }
            } else if (handFlag == 0) {
                engineNum = engineNum + 128 + AJEngineNum;
            }
            // In the left-hand layout, X already holds the rudder deflection; the listed pair
            // scales it by sensitivity, and the rest wrap it with & 0xff.
            if (handFlag != 0 && DeviceModelConfig.modelName != "EXPLORATION_UFO"
                    && DeviceModelConfig.modelName != "MINI_ORION") {
                RightNum = RightNum + 128 + AJRudderNum & 0xff;
            } else if (handFlag != 0) {
                RightNum = (int) (RightNum * sensitivity + 128.0F + AJRudderNum);
            }

            // a vertical swipe near the edge triggers a forward or backward roll
            if (Math.abs(y - baseY[1]) >= waveRangeY * 7 / 8
                    && Math.abs(x - baseX[1]) <= waveRangeY / 8 && activity.isTurnAroundActive()) {
                // Up sends BackNum 255 and starts RudderThirdPulseThread; down sends 1 and starts
                // RudderFourthPulseThread.
                if (y < baseY[1]) {
                    BackNum = 255;
                    rollFront();
                } else {
                    BackNum = 1;
                    rollBack();
                }

                if (DeviceModelConfig.modelName == "GX_WIFIUFO" || DeviceModelConfig.modelName == "JJRC_UFO"
                        || DeviceModelConfig.modelName == "XINAO_UFO" || DeviceModelConfig.modelName == "HISKY_FPV"
                        || DeviceModelConfig.modelName == "YXIANG_WIFI" || DeviceModelConfig.modelName == "XK_INNOVATE") {
                    activity.setTurnAroundActive(false);
                }
            } else {
                // The centre and elevator trim are added only when no roll fired.
                BackNum = BackNum + 128 + AJElevatorNum;
            }
        }

        if ((DeviceModelConfig.modelName == "ABE_720P_UFO"
                || DeviceModelConfig.modelName == "XINAO_UFO"
                || DeviceModelConfig.modelName == "JJRC_UFO") && previousPitch != BackNum) {
            activity.stopFlyBack();
        }

        // RightNum is not clamped here; the wrap above keeps it within 0..255.
        if (engineNum < 1) {
            engineNum = 1;
        } else if (engineNum > 255) {
            engineNum = 255;
        }

        if (BackNum < 1) {
            BackNum = 1;
        } else if (BackNum > 255) {
            BackNum = 255;
        }

        if (reversedOrientation) {
            engineNum = 128 - engineNum + 128;
            BackNum = 128 - BackNum + 128;
        }
    }

    /**
     * Only mode 2 turns gravity control on. Any other mode recentres stick 1 and sets both outputs
     * to a raw 128, without trim, but only when leaving gravity mode.
     */
    public void setGravityMode(int mode) {
        gravityMode = mode;
        if (mode == 2) {
            grav = true;
            touchControl = false;
            // Gravity mode widens half from 80 to 127.
            setGravityControlDataRange(true);
        } else {
            if (grav) {
                touchControl = true;
                vectorX[1] = baseX[1];
                vectorY[1] = baseY[1];
                engineNum = 128;
                BackNum = 128;
                grav = false;
            }
            setGravityControlDataRange(false);
        }
    }

    /**
     * Applies a device tilt (in degrees) to the sticks.
     */
    public void applyTilt(float x, float z) {
        // Ignored until updateStickBounds has set the geometry.
        if (!init)
            return;

        // Degrees map to percent with full deflection at 45 degrees: 22.5 degrees gives 50, and
        // anything past 45 is clamped to ±100.
        int tempx = (int) Math.rint(x / 90.0F * 100.0F * 2.0F);
        int tempz = (int) Math.rint(z / 90.0F * 100.0F * 2.0F);
        if (tempx > 100) {
            tempx = 100;
        }
        if (tempx < -100) {
            tempx = -100;
        }
        if (tempz > 100) {
            tempz = 100;
        }
        if (tempz < -100) {
            tempz = -100;
        }

        // In the right-hand layout, stick 0 follows z only while touch control is on, and stick 1
        // always follows both axes: tempx 50 with waveRangeY 160 places it 80 px right of centre.
        if (handFlag == 0) {
            if (touchControl) {
                vectorY[0] = (waveRangeX * tempz + baseY[0] * 100) / 100;
                moveLeftStick(baseX[0], vectorY[0], true);
            }
            vectorY[1] = (tempz * waveRangeY + baseY[1] * 100) / 100;
            vectorX[1] = (waveRangeY * tempx + baseX[1] * 100) / 100;
            moveRightStick(vectorX[1], vectorY[1], true);
        } else {
            // In the left-hand layout, the stick positions are not moved; the outputs are computed
            // directly from the tilt points with the same formulas moveRightStick uses, without
            // the roll checks or mirroring.
            tiltX = (waveRangeY * tempx + baseX[1] * 100) / 100;
            tiltY = (tempz * waveRangeY + baseY[1] * 100) / 100;

            if (Math.abs(tiltX - baseX[1]) > deadZone) {
                if (tiltX > baseX[1]) {
                    engineNum = (tiltX - baseX[1] - deadZone) * half / waveRangeY_sub;
                    engineNum = (int) (engineNum * sensitivity);
                } else {
                    engineNum = (tiltX - baseX[1] + deadZone) * half / waveRangeY_sub;
                    engineNum = (int) (engineNum * sensitivity);
                }
            } else {
                engineNum = (tiltX - baseX[1]) * half / waveRangeY_sub;
                engineNum = (int) (engineNum * sensitivity);
            }
            if (Math.abs(tiltY - baseY[1]) > deadZone) {
                if (tiltY > baseY[1]) {
                    BackNum = -((tiltY - baseY[1] - deadZone) * half / waveRangeY_sub);
                    BackNum = (int) (BackNum * sensitivity);
                } else {
                    BackNum = -((tiltY - baseY[1] + deadZone) * half / waveRangeY_sub);
                    BackNum = (int) (BackNum * sensitivity);
                }
            } else {
                BackNum = (baseY[1] - tiltY) * half / waveRangeY_sub;
                BackNum = (int) (BackNum * sensitivity);
            }

            engineNum = engineNum + 128 + AJEngineNum;
            BackNum = BackNum + 128 + AJElevatorNum;

            if (engineNum < 1) {
                engineNum = 1;
            } else if (engineNum > 255) {
                engineNum = 255;
            }

            if (BackNum < 1) {
                BackNum = 1;
            } else if (BackNum > 255) {
                BackNum = 255;
            }
        }
    }

    /**
     * Places the left stick vertically according to Leftwheel_state.
     */
    public void updateLeftStickY() {
        // Inverse of the mapping in moveLeftStick, centred on baseY[1]: 192 with radius 160 puts
        // the stick 80 px above centre. Values above 128 use waveRangeX, values below use
        // max_waveRangeY, and 0 goes deadZone past the bottom of the range.
        if (Leftwheel_state > 128) {
            vectorY[0] = baseY[1] - ((Leftwheel_state - 128) * waveRangeX / 128);
        } else if (Leftwheel_state == 0) {
            vectorY[0] = baseY[1] + max_waveRangeY + deadZone;
        } else {
            vectorY[0] = baseY[1] + ((128 - Leftwheel_state) * max_waveRangeY / 128);
        }
    }

    /**
     * Places the right stick according to the current output values.
     */
    public void applyRightStickOffsets() {
        // Inverts the right-stick mapping to redraw the stick from the outputs: BackNum 168 with
        // no trim, half 80 and waveRangeY 160 places it 80 px above centre.
        float pitch = BackNum - 128 - AJElevatorNum;
        vectorY[1] = (int) (baseY[1] - pitch * waveRangeY / half);

        // engineNum sets the horizontal position the same way.
        float roll = engineNum - 128 - AJEngineNum;
        float centerX = baseX[1];
        vectorX[1] = (int) (roll * waveRangeY / half + centerX);
    }

    public void setActionTime(long newTime) {
        actionTime = newTime;
    }

    /**
     * Shifts engineNum by a full deflection (half, so 80 by default) and moves the drawn stick;
     * RudderStepUpTask runs after actionTime, 800 ms by default.
     */
    public void elevatorUp() {
        engineNum -= half;
        applyRightStickOffsets();
        this.postDelayed(new RudderStepUpTask(this), actionTime);
    }

    public void elevatorDown() {
        engineNum += half;
        applyRightStickOffsets();
        this.postDelayed(new RudderStepDownTask(this), actionTime);
    }

    /**
     * Same pattern on BackNum, with the matching task posted after actionTime.
     */
    public void elevatorForward() {
        BackNum += half;
        applyRightStickOffsets();
        this.postDelayed(new RudderRStepDownTask(this), actionTime);
    }

    public void elevatorBack() {
        BackNum -= half;
        applyRightStickOffsets();
        this.postDelayed(new RudderRStepUpTask(this), actionTime);
    }

    public void TiltLeft() {
        // Adds 85 with no clamp, so 128 becomes 213, and updateLeftStickY places the stick 85 *
        // waveRangeX / 128 px above centre.
        Leftwheel_state = Leftwheel_state + 85;
        updateLeftStickY();
        this.postDelayed(new RudderDecrementTask(this), actionTime);
    }

    public void TiltRight() {
        Leftwheel_state = Leftwheel_state - 85;
        updateLeftStickY();
        this.postDelayed(new RudderIncrementTask(this), actionTime);
    }

    /**
     * Rescales the output values to a new sensitivity level.
     */
    public void divValue(float num) {
        // While a finger is down and the last recorded touch lies in a stick area, the stick is
        // recomputed from that point, so the current sensitivity applies directly.
        if (pointerTouched && touchX > split_xL[0] && touchX <= split_xR[0]
                && touchY >= split_yL[0] && touchY <= split_yR[0] && controlMode == 1) {
            moveLeftStick(touchX, touchY, true);
        } else if (pointerTouched && touchX > split_xL[1] && touchX <= split_xR[1]
                && touchY >= split_yL[1] && touchY <= split_yR[1] && controlMode == 1) {
            if (RorMode % 2 == 1) {
                moveRightStick(touchX, touchY, true);
            } else {
                moveRightStick(touchX, touchY, touchControl);
            }
        } else {
            // Otherwise the current deflection is rescaled from the level before num in the cycle
            // 0.5, 0.75, 1.0. With no trim, BackNum 158 at num 1.0 becomes 30 / 0.75 = 40 above
            // centre, giving 168. The comparisons are exact, so any other num changes nothing.
            if (num == MAX_LEVEL1_VALUE) {
                BackNum = (int) ((BackNum - AJElevatorNum - 128) / MAX_LEVEL2_VALUE * num) + 128 + AJElevatorNum;
                engineNum = (int) ((engineNum - AJEngineNum - 128) / MAX_LEVEL2_VALUE * num) + 128 + AJEngineNum;
            }
            if (num == MAX_LEVEL2_VALUE) {
                BackNum = (int) ((BackNum - AJElevatorNum - 128) / MAX_LEVEL3_VALUE * num) + 128 + AJElevatorNum;
                engineNum = (int) ((engineNum - AJEngineNum - 128) / MAX_LEVEL3_VALUE * num) + 128 + AJEngineNum;
            }
            if (num == MAX_LEVEL3_VALUE) {
                BackNum = (int) ((BackNum - AJElevatorNum - 128) / MAX_LEVEL1_VALUE * num) + 128 + AJElevatorNum;
                engineNum = (int) ((engineNum - AJEngineNum - 128) / MAX_LEVEL1_VALUE * num) + 128 + AJEngineNum;
            }
        }
    }

    /**
     * Rereads the three trims but not the saved mode; the outputs pick up the new offsets on their
     * next stick update.
     */
    public void reloadTrimSettings() {
        settings = preferences.getSettings();
        ttNum = settings[3];
        rudderNum = settings[4];
        ajElevatorNum = settings[2];
        AJEngineNum = (byte) engineToOutput(ttNum);
        AJElevatorNum = (byte) ajElevatorToOutput(ajElevatorNum);
        AJRudderNum = (byte) ajRudderToOutput(rudderNum);
    }

    public boolean getLeftRoll() {
        return leftRoll;
    }

    /**
     * Starts a new thread on each call; the flag it reports is read through getLeftRoll.
     */
    private void rollLeft() {
        new RudderFirstPulseThread(this).start();
    }

    public boolean getRightRoll() {
        return rightRoll;
    }

    private void rollRight() {
        new RudderSecondPulseThread(this).start();
    }

    public boolean getFrontRoll() {
        return frontRoll;
    }

    private void rollFront() {
        new RudderThirdPulseThread(this).start();
    }

    public boolean getBackRoll() {
        return backRoll;
    }

    private void rollBack() {
        new RudderFourthPulseThread(this).start();
    }

    /**
     * half follows range, so every deflection formula using half changes scale at once.
     */
    private void setGravityControlDataRange(boolean large) {
        if (large == false)
            range = defaultRange;
        else
            range = 255;

        half = range / 2;
    }

    /**
     * The redraw is posted only if the updater exists, that is when viewType is 1.
     */
    public void setPitchVisible(final boolean flag) {
        controler_roll_pitch_status = flag;
        if (pitchUpdater != null) {
            handler.post(pitchUpdater);
        }
    }

    public void setYawAndRollVisible(final boolean flag) {
        controler_roll_yaw_status = flag;
        if (yawRollUpdater != null)
            handler.post(yawRollUpdater);
    }

    public void setRightRudderVisibleFlag(final boolean flag) {
        controler_rightrudder_status = flag;
    }

    /**
     * ObjectAnimator finds these by the property name "phase2", so renaming them would stop the
     * track animation from updating phase.
     */
    public float getPhase2() {
        return phase;
    }

    public void setPhase2(float phase2) {
        this.phase = phase2;
    }

    /**
     * Needs screenWidth, so it runs from layoutView after the size is known.
     */
    private void setTrackPathSizes() {
        trackPath = new Path();
        trackMeasure = new PathMeasure();
        defaultPathX = screenWidth / 150;
        timerTaskSpeed = 10;
    }

    /**
     * Clears the previous drawing and restarts the path at the touch point.
     */
    private void beginTrackPath(float x, float y) {
        activity.trackPaintView.clearTrack();

        mX = x;
        mY = y;

        trackPath.reset();
        trackPath.moveTo(mX, mY);
    }

    /**
     * Each new point becomes the end of a quadratic segment whose control point is the previous
     * point; the drawing view gets the path after every step.
     */
    private void extendTrackPath(float x, float y) {
        trackPath.quadTo(mX, mY, x, y);
        mX = x;
        mY = y;
        activity.trackPaintView.updateTrack(trackPath);
    }

    /**
     * Any running animation is ended before the new one starts, so only one track plays at a time.
     */
    private void finishTrackPath(float x, float y) {
        trackMeasure.setPath(trackPath, false);
        activity.trackPaintView.finishTrack(trackPath);
        if (trackAnimator != null) {
            trackAnimator.end();
        }
        pathSpeedAnimation();
    }

    /**
     * Animates along the drawn track; the duration grows with the path length.
     */
    private void pathSpeedAnimation() {
        PathMeasure pathMeasurefinish = new PathMeasure();
        pathMeasurefinish.setPath(trackPath, false);
        pathlength = pathMeasurefinish.getLength();

        // Duration is frames times 10 ms times trackLevel: a 600 px path with defaultPathX 12
        // gives 50 frames, and at level 6 that is 3000 ms.
        long framecount = (long) (pathlength / defaultPathX);
        long duration = framecount * timerTaskSpeed * trackLevel;

        trackAnimator = ObjectAnimator.ofFloat(this, "phase2", new float[]{0.0f, 1.0f});
        trackAnimator.setDuration(duration);
        trackAnimator.addUpdateListener(trackListener);
        trackAnimator.setInterpolator(new LinearInterpolator());
        trackAnimator.start();
    }

    /**
     * Converts a track direction vector into roll and pitch output values.
     */
    void applyGravityTilt(float[] direction) {
        // Turns a track direction into roll and pitch of fixed magnitude trackMagnitude (81),
        // before sensitivity and trim are applied.
        float y = trackMagnitude;
        float x;
        if (direction[0] == 0.0F && direction[1] == 0.0F) {
            x = 0.0F;
            y = 0.0F;
        } else if (direction[0] == 0.0F && direction[1] != 0.0F) {
            x = 0.0F;
        } else if (direction[0] != 0.0F && direction[1] == 0.0F) {
            x = trackMagnitude;
            y = 0.0F;
        } else {
            // Scales the direction to length trackMagnitude while keeping its slope, so
            // x = 81 * |dx| / |d|.
            // For (3, 4) this gives x 48.6 and y 64.8.
            x = (float) Math.sqrt(Math.pow(trackMagnitude, 2.0) / (1.0 + Math.pow(direction[1], 2.0) / Math.pow(direction[0], 2.0)));
            y = Math.abs(direction[1] * x / direction[0]);
        }
        // Y is negated because screen Y grows downward, so a downward direction lowers BackNum.
        float dx = (direction[0] < 0.0F ? -1 : 1) * x;
        float dy = y * (direction[1] < 0.0F ? -1 : 1) * -1.0F;

        // With sensitivity 0.5 and no trim, the (3, 4) example gives engineNum 128 + 24 = 152 and
        // BackNum 128 - 32 = 96.
        int x_scale = (int) (sensitivity * dx) + 128 + AJEngineNum;
        if (x_scale > 255) {
            engineNum = 255;
        } else if (x_scale < 1) {
            engineNum = 1;
        } else {
            engineNum = x_scale;
        }
        int y_scale = (int) (dy * sensitivity) + 128 + AJElevatorNum;
        if (y_scale > 255) {
            BackNum = 255;
        } else if (y_scale < 1) {
            BackNum = 1;
        } else {
            BackNum = y_scale;
        }
    }

    /**
     * A higher grade gives a larger multiplier and therefore a slower track animation; grade 1
     * maps to 4 and grade 5 to 8.
     */
    public void setTrackControlGrade(TrackControlGrade grade) {
        this.trackControlGrade = grade;
        switch (grade) {
            case CONTROL_RANGE_GRADE1:
                trackLevel = level_1;
                break;
            case CONTROL_RANGE_GRADE2:
                trackLevel = level_2;
                break;
            case CONTROL_RANGE_GRADE3:
                trackLevel = level_3;
                break;
            case CONTROL_RANGE_GRADE4:
                trackLevel = level_4;
                break;
            case CONTROL_RANGE_GRADE5:
                trackLevel = level_5;
                break;
            default:
                trackLevel = level_3;
                break;
        }
    }

    public TrackControlGrade getTrackControlGrade() {
        return trackControlGrade;
    }

    /**
     * Track mode hides the right rudder, pitch and yaw/roll widgets. Leaving it ends the
     * animation, clears the drawing and sets both outputs to a raw 128.
     */
    public void setTrackControlMode(boolean isTrack) {
        trackFlag = isTrack;
        controler_rightrudder_status = !isTrack;
        setPitchVisible(!isTrack);
        setYawAndRollVisible(!isTrack);
        if (!isTrack) {
            if (trackAnimator != null && trackAnimator.isStarted()) {
                trackAnimator.end();
            }
            activity.trackPaintView.clearTrack();
            BackNum = 128;
            engineNum = 128;
        }
    }

    /**
     * Same reset as leaving track mode, but track mode stays on.
     */
    public void backToZeroTrack() {
        if (trackAnimator != null && trackAnimator.isStarted()) {
            trackAnimator.end();
        }
        activity.trackPaintView.clearTrack();
        BackNum = 128;
        engineNum = 128;
    }

    public boolean isTrackControlMode() {
        return trackFlag;
    }

    public void setReverseOrientionMode(boolean rev) {
        reversedOrientation = rev;
    }

    /**
     * Only sets the viewport to the surface size; no frame draws anything.
     */
    public class ViewportRenderer implements Renderer {

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            gl.glViewport(0, 0, width, height);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
        }
    }

    /**
     * Five speed grades that setTrackControlGrade maps to duration multipliers 4 to 8.
     */
    public enum TrackControlGrade {
        CONTROL_RANGE_GRADE1,
        CONTROL_RANGE_GRADE2,
        CONTROL_RANGE_GRADE3,
        CONTROL_RANGE_GRADE4,
        CONTROL_RANGE_GRADE5
    }
}
