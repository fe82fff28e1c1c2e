/*
 * Exercises the flight screen, gxSelectUFOActivity, under Robolectric, with
 * ShadowGxSelectUFOActivity reporting the device-side state: serial link, recording, two-screen
 * and playback. Each test starts the screen through start(), which keeps the ActivityController in
 * a static field so that leaveTheScreen can pause, stop and destroy it afterwards. joinDrone fakes
 * a connected Wi-Fi network carrying the drone's gateway and name, then waits until the serial
 * link opens. Timers are driven by idleFor on the main looper's clock, while waitFor polls in real
 * time for work done on background threads, such as saving photos. Before each test the shadow is
 * reset, the card is pointed at a new temp folder and the Wi-Fi singletons are cleared by
 * reflection.
 */
package com.milerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.bellaRex.GXWiFiManager;
import com.bellaRex.MyWiFiInfo;
import com.guanxu.technology.ls_drone.R;
import com.util.PhotoHandler;
import com.util.language.StringsFollowLanguage;
import com.util.media.CountSettingAdapter;
import com.util.media.SecondsSettingAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FlightScreenTest {
    /** The drone's SD card: the device stand-in's card folder. */
    private File sdCard;

    @Before
    public void freshDevice() throws Exception {
        // Reset comes first, so shadow state from an earlier test, such as recording or
        // two-screen, never carries over.
        ShadowGxSelectUFOActivity.reset();
        // Tests that delete this folder make the card absent; the no-card tests depend on that.
        sdCard = Files.createTempDirectory("sdcard").toFile();
        System.setProperty(ShadowGxSelectUFOActivity.SD_CARD_DIR_PROPERTY, sdCard.getPath());
        // The Wi-Fi singletons live for the process; each test has a new application.
        clearStatic(GXWiFiManager.class, "instance");
        clearStatic(MyWiFiInfo.class, "instance");
    }

    @After
    public void leaveTheScreen() {
        // The controller is null when a test has already destroyed the screen itself, as
        // theDrawThreadEndsWithTheScreen does; otherwise the screen is torn down in lifecycle
        // order, which also ends its draw thread.
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
        // isRemotePlayBack is static and the playback test sets it to 1; left at 1, it would carry
        // playback mode into the next test's screen.
        gxSelectUFOActivity.isRemotePlayBack = 0;
        System.clearProperty(ShadowGxSelectUFOActivity.SD_CARD_DIR_PROPERTY);
    }

    @Test
    public void setupLaysOutTheSticksAndEveryControlActs() {
        gxSelectUFOActivity a = start();
        // stickSize is set while setup lays out the screen; the touch coordinates below depend on
        // it.
        assertTrue(a.stickSize > 0);

        // right stick: a touch right of its centre moves roll away from 128
        int cx = a.rudder.getWidth() * 3 / 4 + a.stickSize / 4;
        // cy lies halfway between the bottom bar's lower edge and the rudder's bottom: with
        // bottomBar.getBottom() 100 and a rudder height of 500, cy = 100 + 200 = 300.
        int cy = a.bottomBar.getBottom() + (a.rudder.getHeight() - a.bottomBar.getBottom()) / 2;
        touch(a.rudder, MotionEvent.ACTION_DOWN, cx, cy);
        assertNotEquals(128, a.getRudderS());
        // Releasing the stick after the check lets later checks start from rest.
        touch(a.rudder, MotionEvent.ACTION_UP, cx, cy);

        // Take-off, calibration, emergency stop and 360 each set their flag at once; the flags
        // must clear on their own, which is checked only after 3.5 s of looper time.
        a.takeOffButton.performClick();
        assertTrue(a.isFlagT());
        a.calibrationButton.performClick();
        assertTrue(a.isCalibrating());
        a.findViewById(R.id.emergency_stop).performClick();
        assertTrue(a.isFlagS());
        a.button360.performClick();
        assertTrue(a.isTurnAroundActive());
        a.findViewById(R.id.start_stop_on_off).performClick();
        assertEquals(View.VISIBLE, a.landingButton.getVisibility());
        assertEquals(128, a.getRudderP());
        // All the flags are checked after one 3500 ms span, so each of their timeouts must be
        // shorter than that.
        idleFor(3500);
        assertFalse(a.isFlagT());
        assertFalse(a.isCalibrating());
        assertFalse(a.isFlagS());

        // The value is read before the press, so that holding cam-up for 400 ms of looper time can
        // be shown to raise it.
        int camera = a.getRudderJ();
        touch(a.camUpButton, MotionEvent.ACTION_DOWN, 1, 1);
        idleFor(400);
        touch(a.camUpButton, MotionEvent.ACTION_UP, 1, 1);
        assertTrue(a.getRudderJ() > camera);
        // a cancelled press stops the camera like a release
        touch(a.camDownButton, MotionEvent.ACTION_DOWN, 1, 1);
        touch(a.camDownButton, MotionEvent.ACTION_CANCEL, 1, 1);
        // The value is read after the cancel, so any step taken before it is ignored; 400 ms later
        // it must be unchanged.
        camera = a.getRudderJ();
        idleFor(400);
        assertEquals(camera, a.getRudderJ());

        a.compassButton.performClick();
        // Expected texts are looked up through StringsFollowLanguage, so the check holds whichever
        // language the app is using.
        assertEquals(StringsFollowLanguage.getString(R.string.compass_unavialable), ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.track_control_switch).performClick();
        assertEquals(View.VISIBLE, a.trackPaintView.getVisibility());

        a.findViewById(R.id.buttons_instructions).performClick();
        assertEquals(View.VISIBLE, a.instructionsPanel.getVisibility());
        a.findViewById(R.id.instructions_close).performClick();
        assertEquals(View.GONE, a.instructionsPanel.getVisibility());
        a.findViewById(R.id.control_parameter).performClick();
        assertEquals(1, a.getControlParameter());
    }

    @Test
    public void photoLandsInUfoPhotoAndFailsWithoutTheDrone() {
        gxSelectUFOActivity a = start();
        a.photoButton.performClick();
        // Before joinDrone there is no link, so the shot fails at once with the fail toast.
        assertEquals(StringsFollowLanguage.getString(R.string.take_photo_fail), ShadowToast.getTextOfLatestToast());

        joinDrone(a);
        a.photoButton.performClick();
        String success = StringsFollowLanguage.getString(R.string.take_photo_success);
        // The file and the success toast appear after a background save, hence waitFor instead of
        // an immediate assert.
        waitFor(() -> photo(1).exists() && success.equals(ShadowToast.getTextOfLatestToast()));

        // Without a card the photo is a frame of the stream, saved as BMP and turned into a JPEG.
        sdCard.delete();
        idleFor(1000);
        a.photoButton.performClick();
        // This path first saves a .bmp and then converts it, so success means IMG_2.jpg exists and
        // no .bmp is left; the number follows on from IMG_1.
        waitFor(() -> photo(2).exists() && photoFiles(".bmp").length == 0);
        Intent album = new Intent().putExtra("FILE_PATH_FLAG", photo(1).getParent() + "/");
        // Both shots, one from each path, are in the album folder.
        assertEquals(2, Robolectric.buildActivity(MediaAlbumGridViewActivity.class, album).setup().get().adapter.getCount());
    }

    @Test
    public void burstFromThePhotographSettingTakesThreePhotos() {
        // With no card, every shot in the burst goes through the .bmp-to-.jpg path.
        sdCard.delete();
        gxSelectUFOActivity a = start();
        joinDrone(a);
        View setting = a.photoSettingPopup.getContentView();
        setting.findViewById(R.id.multiple_photograph_setting).performClick();
        ListView counts = (ListView) setting.findViewById(R.id.photograph_count_list);
        // Row 1 of the count list stands for a burst of three.
        counts.getAdapter().getView(1, null, counts).performClick();

        a.photoButton.performClick();
        idleFor(1000);
        // The wait ends only when all three JPEGs exist and every BMP has been converted; the
        // extra second and the recount check that no fourth shot follows.
        waitFor(() -> photoFiles(".bmp").length == 0 && photoFiles(".jpg").length == 3);
        idleFor(1000);
        assertEquals(3, photoFiles(".jpg").length);
    }

    /** A device shot that fails (its photo folder can't be made) is reported as a failed photo. */
    @Test
    public void aFailedDeviceShotReportsAFailedPhoto() throws Exception {
        gxSelectUFOActivity a = start();
        joinDrone(a);
        // Deleting the folder and creating a plain file at its path stops it from being made
        // again; createNewFile must return true, or the setup itself failed.
        File photos = photo(1).getParentFile();
        photos.delete();
        photos.getParentFile().mkdirs();
        assertTrue(photos.createNewFile());
        a.photoButton.performClick();
        String failed = StringsFollowLanguage.getString(R.string.take_photo_fail);
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));

        // A PhotoHandler built directly must fail too: takeDevicePhoto returns false while the
        // folder is blocked, and takePhotoOn with two nulls returns false instead of throwing.
        PhotoHandler camera = new PhotoHandler(a, 0);
        assertFalse(camera.takeDevicePhoto());
        assertFalse(camera.takePhotoOn(null, null));
    }

    /** The photograph setting reopens on its first panel, and its lists give back the value set on them. */
    @Test
    public void photographSettingReopensOnItsFirstPanel() {
        gxSelectUFOActivity a = start();
        View setting = a.photoSettingPopup.getContentView();
        // camera_setting opens the popup, delay switches its panel, then two clicks close and
        // reopen it, which must bring back panel 1 with panel 3 hidden.
        View open = a.findViewById(R.id.camera_setting);
        open.performClick();
        setting.findViewById(R.id.delay_photograph_setting).performClick();
        open.performClick();
        open.performClick();
        assertEquals(View.GONE, setting.findViewById(R.id.photograph_setting3).getVisibility());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.photograph_setting1).getVisibility());

        ((SecondsSettingAdapter) ((ListView) setting.findViewById(R.id.photograph_delay_list)).getAdapter()).setSelectedValue(6000);
        ((CountSettingAdapter) ((ListView) setting.findViewById(R.id.photograph_count_list)).getAdapter()).setSelectedValue(5);
        // Each value set on an adapter must be the value the popup reports.
        assertEquals(6000, a.photoSettingPopup.getDelayValue());
        assertEquals(5, a.photoSettingPopup.getCount());
    }

    @Test
    public void recordingsLandInTheVideoAlbumAndOnTheCard() throws Exception {
        gxSelectUFOActivity a = start();
        joinDrone(a);
        // Two phone recordings, of 2 s and 3 s; idle() runs what each click posted, and the 100 ms
        // slack lets the last timer tick land, giving 00:00:02 and then 00:00:03.
        for (int seconds = 2; seconds <= 3; seconds++) {
            a.recordButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, a.timeText.getVisibility());
            idleFor(seconds * 1000 + 100);
            // The expected text is built for one-digit seconds only, so the loop must stay below
            // 10.
            assertEquals("00:00:0" + seconds, a.timeText.getText().toString());
            a.recordButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, a.timeText.getVisibility());
        }
        File videos = new File(Environment.getExternalStorageDirectory(), "WiFiUFO/UFO_Video/");
        Intent album = new Intent().putExtra("FILE_PATH_FLAG", videos.getPath() + "/");
        // Each start and stop pair leaves one file in UFO_Video, so the album lists two.
        assertEquals(2, Robolectric.buildActivity(MediaAlbumGridViewActivity.class, album).setup().get().adapter.getCount());

        // recordSdView toggles recording on the card; one start and stop adds a single recording
        // that the list then shows.
        a.recordSdView.performClick();
        assertTrue(ShadowGxSelectUFOActivity.isDevRecording());
        a.recordSdView.performClick();
        assertFalse(ShadowGxSelectUFOActivity.isDevRecording());
        assertEquals(1, sdRecordingsListed());
    }

    @Test
    public void withoutACardSdRecordAndFormatSayNoCard() {
        sdCard.delete();
        gxSelectUFOActivity a = start();
        joinDrone(a);
        String noCard = StringsFollowLanguage.getString(R.string.sd_not_found);
        a.recordSdView.performClick();
        assertFalse(ShadowGxSelectUFOActivity.isDevRecording());
        assertEquals(noCard, ShadowToast.getTextOfLatestToast());
        // The toast is reset so the next check sees only the toast from format; no confirmation
        // dialog may appear either.
        ShadowToast.reset();
        a.expandPopup.getContentView().findViewById(R.id.format_sd).performClick();
        assertEquals(noCard, ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void sdFormatRunsToTheEnd() throws Exception {
        // Language setting 2 is stored before the screen starts; the dialog texts below are
        // compared with StringsFollowLanguage lookups made under the same setting.
        new MySharedPreferences(RuntimeEnvironment.getApplication()).setLanguageSwitch(2);
        // A file already on the card, plus a recording made next, gives format something to erase.
        new File(sdCard, "rec_0001.h264").createNewFile();
        gxSelectUFOActivity a = start();
        joinDrone(a);
        a.recordSdView.performClick();
        a.recordSdView.performClick();
        a.expandPopup.getContentView().findViewById(R.id.format_sd).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(StringsFollowLanguage.getString(R.string.format_sd_confirm), shadowOf(confirm).getMessage().toString());
        // Confirming shows a progress dialog held in a.alertDialog; 5 s of looper time lets the
        // format finish, close the dialog and clear sdFormatting.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog progress = a.alertDialog;
        assertTrue(progress.isShowing());
        assertEquals(StringsFollowLanguage.getString(R.string.format_sd_progress), shadowOf(progress).getMessage().toString());
        idleFor(5000);
        assertFalse(progress.isShowing());
        assertFalse(a.sdFormatting);
        // After the format the card lists nothing, yet a new recording still lands on it.
        assertEquals(0, sdRecordingsListed());
        a.recordSdView.performClick();
        a.recordSdView.performClick();
        assertEquals(1, sdRecordingsListed());
    }

    @Test
    public void vrSwitchTurnsTwoScreenOnAndOff() {
        gxSelectUFOActivity a = start();
        // the VR switch and the popup's two-screen button
        for (View toggle : new View[] {a.vrModeLwButton, a.expandPopup.getContentView().findViewById(R.id.expand_two_screen)}) {
            // Each control is clicked twice: on shows the overlay and hides the static
            // backgroundImage, off reverses both, so each control leaves the screen as it found
            // it.
            toggle.performClick();
            assertTrue(ShadowGxSelectUFOActivity.isTwoScreen());
            assertEquals(View.VISIBLE, a.overlayLayout.getVisibility());
            assertEquals(View.INVISIBLE, gxSelectUFOActivity.backgroundImage.getVisibility());
            toggle.performClick();
            assertFalse(ShadowGxSelectUFOActivity.isTwoScreen());
            assertEquals(View.INVISIBLE, a.overlayLayout.getVisibility());
            assertEquals(View.VISIBLE, gxSelectUFOActivity.backgroundImage.getVisibility());
        }
    }

    @Test
    public void theDrawThreadEndsWithTheScreen() throws Exception {
        // Destroying the screen must end the draw thread within 2 s; controller is nulled so that
        // leaveTheScreen does not destroy the screen a second time.
        Thread draw = start().drawThread;
        controller.pause().stop().destroy();
        controller = null;
        draw.join(2000);
        assertFalse(draw.isAlive());
    }

    @Test
    public void albumAndWifiSettingButtonsOpenTheirScreens() {
        gxSelectUFOActivity a = start();
        a.findViewById(R.id.lw_ufo_review).performClick();
        assertEquals(AlbumSelectActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.wifi_setting).performClick();
        assertEquals(SetWiFiActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecordingPlaysAndItsSpeedSteps() {
        // The static fields are set before start, so the screen opens as playback of rec_0001.
        gxSelectUFOActivity.playRecFile = "rec_0001";
        gxSelectUFOActivity.isRemotePlayBack = 1;
        gxSelectUFOActivity a = start();
        assertEquals(View.VISIBLE, a.playbackControls.getVisibility());
        a.findViewById(R.id.pb_speed_up).performClick();
        // One step up from 1X gives index 1, shown as 2X; two steps down from there give 1/2X.
        assertEquals(1, ShadowGxSelectUFOActivity.speedIndex());
        assertEquals("2X", a.speedText.getText().toString());
        a.findViewById(R.id.pb_speed_down).performClick();
        a.findViewById(R.id.pb_speed_down).performClick();
        assertEquals("1/2X", a.speedText.getText().toString());
        a.playButton.performClick();
        assertTrue(ShadowGxSelectUFOActivity.isPlaybackPaused());
        // The first screen is torn down here, because the next start overwrites controller and
        // leaveTheScreen then destroys only the second screen.
        controller.pause().stop().destroy();

        // the next playback starts playing at 1X, and its first tap pauses it
        gxSelectUFOActivity.isRemotePlayBack = 1;
        ShadowGxSelectUFOActivity.reset();
        a = start();
        assertEquals("1X", a.speedText.getText().toString());
        // getCreatedFromResId tells which drawable resource the button shows: btn_pb_play before
        // the tap, btn_pb_pause once paused.
        assertEquals(R.drawable.btn_pb_play, shadowOf(a.playButton.getDrawable()).getCreatedFromResId());
        a.playButton.performClick();
        assertTrue(ShadowGxSelectUFOActivity.isPlaybackPaused());
        assertEquals(R.drawable.btn_pb_pause, shadowOf(a.playButton.getDrawable()).getCreatedFromResId());
    }

    /**
     * Static so that the static helpers can set it and leaveTheScreen can tear down whichever
     * screen start built last; start overwrites it without destroying the previous screen.
     */
    private static ActivityController<gxSelectUFOActivity> controller;

    private static gxSelectUFOActivity start() {
        controller = Robolectric.buildActivity(gxSelectUFOActivity.class).setup();
        return controller.get();
    }

    /** Joins the LS drone's Wi-Fi (gateway 172.16.10.1, an "LS" network) and waits for its serial link. */
    private static void joinDrone(gxSelectUFOActivity a) {
        WifiManager wifi = (WifiManager) a.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo holds an IPv4 address with its first octet in the lowest byte, so 172 goes in
        // bits 0–7, 16 in 8–15, 10 in 16–23 and 1 in 24–31.
        dhcp.gateway = 172 | 16 << 8 | 10 << 16 | 1 << 24;
        shadowOf(wifi).setDhcpInfo(dhcp);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("LS-UFO");
        shadowOf(wifi).setConnectionInfo(info);
        // The shadows are set before the broadcast, so whatever handles the connected-Wi-Fi event
        // sees the drone's gateway and name.
        Intent intent = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intent.putExtra(WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        a.sendBroadcast(intent);
        // waitFor fails the test if the link has not opened after about 4 s.
        waitFor(ShadowGxSelectUFOActivity::isSerialOpen);
    }

    private static File photo(int n) {
        // Photos are named IMG_n.jpg in UFO_Photo, counting from 1; the tests expect each new shot
        // to take the next number.
        return new File(Environment.getExternalStorageDirectory(), "WiFiUFO/UFO_Photo/IMG_" + n + ".jpg");
    }

    /** The rows that the SD recordings list shows. */
    private static int sdRecordingsListed() {
        // A new list screen is built on every call, so the count reflects the card as it is now.
        RemoteVideoListActivity list = Robolectric.buildActivity(RemoteVideoListActivity.class).setup().get();
        waitFor(() -> list.adapter != null);
        return list.adapter.getCount();
    }

    private static File[] photoFiles(String extension) {
        // Filters UFO_Photo by suffix; File.listFiles returns null when the folder doesn't exist.
        return photo(1).getParentFile().listFiles((dir, name) -> name.endsWith(extension));
    }

    private static void touch(View v, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event at (x, y) in the view's own coordinates is dispatched straight to
        // the view, then recycled back into the pool.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void idleFor(long ms) {
        // Moves the main looper's clock forward by ms and runs everything due in that span,
        // driving the screen's timers without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper while background threads (photo, connect) finish. */
    private static void waitFor(BooleanSupplier condition) {
        // Up to 200 rounds of idle plus 20 ms of real sleep, about 4 s, because background threads
        // run in real time; a final idle and assert fail the test if the condition never holds.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        // Sets a possibly private static field to null, so the next use of the singleton does not
        // reach the previous test's application.
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }
}
