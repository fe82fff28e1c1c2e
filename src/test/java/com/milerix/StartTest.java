/*
 * Robolectric tests of the splash screen's timed hand-off and of the home screen's buttons, rate
 * link, dialog and tilt handling. Each check reads the next started intent through the activity's
 * shadow. That call consumes the intent, and some buttons finish the home screen, so most checks
 * build a new HomeActivity. The tilt tests set the manual-rotate toggle through SettingActivity
 * first, so its preference is in place when HomeActivity reacts to the accelerometer.
 */
package com.milerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;

import com.guanxu.technology.ls_drone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The splash and the home screen's buttons. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Pops the next intent the activity started and returns its target class name; it throws if
     * nothing was started.
     */
    private static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashFadesThenOpensHomeAndFinishes() {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Right after setup the splash has started nothing and is still running.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // Advances the main looper's clock by 1400 ms, enough for the fade to end and the delayed
        // hand-off to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));

        assertEquals(HomeActivity.class.getName(), startedClass(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.start_view).performClick();
        assertEquals(gxSelectUFOActivity.class.getName(), startedClass(home));
        // Start both opens the flight screen and finishes the home screen.
        assertTrue(home.isFinishing());

        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.help_view).performClick();
        assertEquals(InstructionActivity.class.getName(), startedClass(home));

        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.setting_view).performClick();
        assertEquals(SettingActivity.class.getName(), startedClass(home));

        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_info_id).performClick();
        assertEquals(SetFHWiFiActivity.class.getName(), startedClass(home));
    }

    @Test
    public void rateLinkOpensTheMarketOrToastsWhenNoneTakesIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.review_ufo_id).performClick();
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The intent asks to view this app's own market page, built from the package name.
        assertEquals("market://details?id=" + home.getPackageName(), market.getDataString());

        // With activity checking on, a start whose intent nothing resolves fails, so the second
        // click must fall back to a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.review_ufo_id).performClick();
        assertEquals("Couldn't launch the market", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void comingSoonDialogShows() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.updata_ufo_id).performClick();
        // The update button shows a dialog and starts no screen.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void tiltFlipsLandscapeOnceManualRotateIsOn() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Turns on manual rotate in the settings so the home screen acts on tilt.
        settings.findViewById(R.id.lw_manual_image).performClick();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Sensor accelerometer = org.robolectric.shadows.ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        SensorEvent event = org.robolectric.shadows.SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {-9f, 0f, 0f}).build();
        // Calls the handler directly with x = -9, a phone tipped the other way, so the screen
        // turns to reverse landscape.
        home.onSensorChanged(event);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, home.getRequestedOrientation());
    }

    @Test
    public void homeStopsListeningToTiltOnceClosed() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Adds an accelerometer so the home screen has a sensor to register with.
        shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // The listener is registered once setup reaches resume.
        assertTrue(shadowOf(sensors).hasListener(home));
        home.findViewById(R.id.help_view).performClick();
        // After navigating away and going through pause, stop and destroy, the home screen must no
        // longer be registered.
        controller.pause().stop().destroy();
        assertFalse(shadowOf(sensors).hasListener(home));
    }
}
