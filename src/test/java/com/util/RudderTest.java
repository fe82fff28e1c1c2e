/*
 * Robolectric tests of gx_Rudder, the flight screen's stick view, driven with single-pointer
 * touches at its stick centres baseX and baseY. Each test calls start first, which sets the hand
 * mode and builds the activity; radius, the stick travel, scales every touch. Outputs are read
 * from the public channel fields: Leftwheel_state is throttle, engineNum is roll, BackNum is pitch
 * and RightNum is yaw. Trims, speed grade, gravity mode and flips are changed through the activity
 * or by tapping trim buttons.
 */
package com.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.milerix.MySharedPreferences;
import com.milerix.gxSelectUFOActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** The sticks of the flight screen, driven with touches as a user drives them. */
@RunWith(RobolectricTestRunner.class)
public class RudderTest {
    /**
     * Rebuilt by every call to start.
     */
    private gxSelectUFOActivity activity;
    /**
     * The activity's stick view that touches go to.
     */
    private gx_Rudder rudder;
    /** Stick travel: the distance between the throttle's bottom and the sticks' centre line. */
    private int radius;

    /**
     * Writes the hand mode before building the activity, which reads it when it starts; 0 puts the
     * throttle on the left and 1 puts it on the right.
     */
    private void start(int handFlag) {
        new MySharedPreferences(RuntimeEnvironment.getApplication()).setHandFlag(handFlag);
        activity = Robolectric.buildActivity(gxSelectUFOActivity.class).setup().get();
        rudder = activity.rudder;
        // baseY[0] is the throttle's bottom and baseY[1] the centre line; with a centre line at
        // 400 and a bottom at 520, radius is 120.
        radius = Math.abs(rudder.baseY[0] - rudder.baseY[1]);
    }

    /**
     * Sends one touch straight to the view, bypassing the window, then returns the event to the
     * pool.
     */
    private void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        rudder.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Taps the middle of trim button i (1 steps the trim of engineNum up). */
    private void tapTrim(int i) throws Exception {
        // Reflection reads four private arrays giving trim button i's left, right, top and bottom
        // edges.
        int[][] box = new int[4][];
        String[] names = {"splitScreen_xL", "splitScreen_xR", "splitScreen_yL", "splitScreen_yR"};
        for (int k = 0; k < 4; k++) {
            Field f = gx_Rudder.class.getDeclaredField(names[k]);
            f.setAccessible(true);
            box[k] = (int[]) f.get(rudder);
        }
        // Taps the middle of button i.
        int x = (box[0][i] + box[1][i]) / 2;
        int y = (box[2][i] + box[3][i]) / 2;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private static boolean waitFor(Callable<Boolean> c) throws Exception {
        // Polls up to 300 times at 10 ms, about three seconds, without idling any looper, for
        // flags set from another thread.
        for (int i = 0; i < 300 && !c.call(); i++) {
            Thread.sleep(10);
        }
        return c.call();
    }

    @Test
    public void sticksGiveCentredClampedValuesWithSavedTrims() throws Exception {
        start(0);
        int lx = rudder.baseX[0], rx = rudder.baseX[1], cy = rudder.baseY[1];

        // right stick: roll and pitch, centre 128, half (80) times sensitivity 0.5 at the rim
        touch(MotionEvent.ACTION_DOWN, rx, cy);
        assertEquals(128, rudder.engineNum);
        assertEquals(128, rudder.BackNum);
        // Three radii past the rim give the same value as the rim: 128 + 80 × 0.5 = 168.
        touch(MotionEvent.ACTION_MOVE, rx + 3 * radius, cy);
        assertEquals(168, rudder.engineNum);
        touch(MotionEvent.ACTION_MOVE, rx, cy - radius);
        assertEquals(168, rudder.BackNum);
        touch(MotionEvent.ACTION_UP, rx, cy - radius);
        assertEquals(128, rudder.engineNum);
        assertEquals(128, rudder.BackNum);

        // left stick: throttle 0 at the bottom, capped at 255 past the top; yaw 128 + 80
        touch(MotionEvent.ACTION_DOWN, lx, rudder.baseY[0]);
        assertEquals(0, rudder.Leftwheel_state);
        touch(MotionEvent.ACTION_MOVE, lx, cy - 3 * radius);
        // Far above the top the throttle is capped at 255.
        assertEquals(255, rudder.Leftwheel_state);
        touch(MotionEvent.ACTION_MOVE, lx + radius, cy);
        assertEquals(128, rudder.Leftwheel_state);
        // Yaw moves by the full 80 at the rim, unlike roll and pitch.
        assertEquals(208, rudder.RightNum);
        touch(MotionEvent.ACTION_UP, lx + radius, cy);
        assertEquals(128, rudder.RightNum);

        // three steps of the roll trim move the centre and are saved
        for (int i = 0; i < 3; i++) {
            tapTrim(1);
        }
        touch(MotionEvent.ACTION_DOWN, rx, cy);
        // The centre moves from 128 to 131 after three steps.
        assertEquals(131, rudder.engineNum);
        touch(MotionEvent.ACTION_UP, rx, cy);
        // The saved roll trim goes from its centre 48 to 51, one per step.
        assertEquals(51, new MySharedPreferences(activity).getSettings()[3]);
    }

    /** Gravity sensing set in the settings turns the phone's tilt orientation, not the sticks. */
    @Test
    public void gravitySensingSettingLeavesTheRightStickCentred() {
        // This is the same manual-rotate toggle that StartTest uses for tilt.
        Robolectric.buildActivity(com.milerix.SettingActivity.class).setup().get()
                .findViewById(com.guanxu.technology.ls_drone.R.id.lw_manual_image).performClick();
        start(0);
        int rx = rudder.baseX[1], cy = rudder.baseY[1];
        touch(MotionEvent.ACTION_DOWN, rx, cy);
        assertEquals(128, rudder.engineNum);
        assertEquals(128, rudder.RightNum);
        touch(MotionEvent.ACTION_MOVE, rx + radius, cy);
        // The stick still gives the touch value 168, so the setting alone does not switch on
        // gravity mode.
        assertEquals(168, rudder.engineNum);
        touch(MotionEvent.ACTION_UP, rx + radius, cy);
        assertEquals(128, rudder.engineNum);
    }

    /** In both hand modes, three taps on the raising half of the bar under a stick trim the axis that stick moves sideways. */
    @Test
    public void trimBarUnderEachStickTrimsThatStick() {
        // Runs the same check for both hand modes.
        for (int hand = 0; hand < 2; hand++) {
            start(hand);
            int cy = rudder.baseY[1];
            for (int x : new int[] {rudder.baseX[0], rudder.baseX[1]}) {
                touch(MotionEvent.ACTION_DOWN, x, cy);
                int[] rest = {rudder.engineNum, rudder.RightNum};
                touch(MotionEvent.ACTION_MOVE, x + radius, cy);
                // Moves the stick sideways to find out whether it drives roll or yaw.
                boolean drivesRoll = rudder.engineNum != rest[0];
                touch(MotionEvent.ACTION_UP, x + radius, cy);
                for (int i = 0; i < 3; i++) {
                    // Taps half a radius right of centre and a quarter radius below the stick's
                    // travel, on the raising half of its trim bar.
                    touch(MotionEvent.ACTION_DOWN, x + radius / 2, cy + radius + radius / 4);
                    touch(MotionEvent.ACTION_UP, x + radius / 2, cy + radius + radius / 4);
                }
                touch(MotionEvent.ACTION_DOWN, x, cy);
                String where = "hand " + hand + ", stick at " + x;
                // The sideways axis's rest value must rise, and the other axis must keep its rest
                // value.
                assertTrue(where, (drivesRoll ? rudder.engineNum : rudder.RightNum) > (drivesRoll ? rest[0] : rest[1]));
                assertEquals(where, drivesRoll ? rest[1] : rest[0], drivesRoll ? rudder.RightNum : rudder.engineNum);
                touch(MotionEvent.ACTION_UP, x, cy);
            }
        }
    }

    @Test
    public void speedGradeScalesTheHeldStickOnly() {
        start(0);
        int rx = rudder.baseX[1], cy = rudder.baseY[1];
        touch(MotionEvent.ACTION_DOWN, rx, cy);
        touch(MotionEvent.ACTION_MOVE, rx + radius, cy);
        // Stepping the speed grade while the stick is held takes effect at once: 80 × 0.75 = 60.
        activity.cycleControlParameter(); // 0.5 -> 0.75
        assertEquals(128 + 60, rudder.engineNum);
        touch(MotionEvent.ACTION_UP, rx + radius, cy);
        activity.cycleControlParameter(); // 0.75 -> 1.0, nothing held
        // With no stick held, roll stays at centre after the step.
        assertEquals(128, rudder.engineNum);
        touch(MotionEvent.ACTION_DOWN, rx, cy);
        touch(MotionEvent.ACTION_MOVE, rx + radius, cy);
        // At grade 1.0 the rim gives the full 80.
        assertEquals(128 + 80, rudder.engineNum);
    }

    @Test
    public void leftHandPutsTheThrottleOnTheRight() {
        start(1);
        // In left-hand mode baseX[0], the throttle stick, lies to the right of baseX[1].
        assertTrue(rudder.baseX[0] > rudder.baseX[1]);
        int cy = rudder.baseY[1];

        // the right stick now holds throttle and roll
        touch(MotionEvent.ACTION_DOWN, rudder.baseX[0], cy - radius / 2);
        assertTrue(rudder.Leftwheel_state > 128);
        touch(MotionEvent.ACTION_MOVE, rudder.baseX[0] + radius, cy);
        assertEquals(168, rudder.engineNum);
        touch(MotionEvent.ACTION_UP, rudder.baseX[0] + radius, cy);

        // the left stick holds pitch and yaw
        touch(MotionEvent.ACTION_DOWN, rudder.baseX[1] + radius, cy);
        assertEquals(208, rudder.RightNum);
        assertEquals(128, rudder.BackNum);
        touch(MotionEvent.ACTION_MOVE, rudder.baseX[1], cy - radius);
        assertEquals(168, rudder.BackNum);
    }

    @Test
    public void tiltSteersTheRightStickInGravityMode() {
        start(0);
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        // Gravity mode needs the accelerometer added above.
        activity.toggleGravity();
        // 45 degrees to the right is full roll; gravity mode widens half to 127
        float g = SensorManager.GRAVITY_EARTH;
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[] {0f, g * (float) Math.sin(Math.PI / 4), 0f}).build());
        // Full roll at half 127 times sensitivity 0.5 is 63.5, which becomes 63.
        assertEquals(128 + 63, rudder.engineNum);
        assertEquals(128, rudder.BackNum);
    }

    @Test
    public void flipSwipeRaisesItsRollFlagForOnePulse() throws Exception {
        start(0);
        // With turn-around on, a sideways swipe is read as a flip.
        activity.setTurnAroundActive(true);
        int rx = rudder.baseX[1], cy = rudder.baseY[1];
        touch(MotionEvent.ACTION_DOWN, rx, cy);
        touch(MotionEvent.ACTION_MOVE, rx + radius, cy);
        // A flip drives roll to its limit, 255 to the right.
        assertEquals(255, rudder.engineNum);
        assertTrue(waitFor(() -> rudder.getRightRoll()));
        assertFalse(rudder.getLeftRoll() || rudder.getFrontRoll() || rudder.getBackRoll());
        // The right-roll flag drops again after one pulse, and the other roll flags stay down.
        assertTrue(waitFor(() -> !rudder.getRightRoll()));
    }

    @Test
    public void leftHandFlipSendsYawAroundItsCentre() {
        start(1);
        activity.setTurnAroundActive(true);
        int x = rudder.baseX[1], cy = rudder.baseY[1];
        touch(MotionEvent.ACTION_DOWN, x, cy);
        // A leftward swipe on the left stick, which holds yaw in this mode, flips left.
        touch(MotionEvent.ACTION_MOVE, x - radius, cy);
        // Roll goes to 1 at the left limit while yaw sits 80 below its centre at 48.
        assertEquals(1, rudder.engineNum);
        assertEquals(128 - 80, rudder.RightNum);
    }
}
