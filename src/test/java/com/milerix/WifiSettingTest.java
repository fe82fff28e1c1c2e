/*
 * Robolectric tests of the two Wi-Fi screens, which save the drone's network name and password
 * through gxSelectUFOActivity and read them back with getWifiSSID and getWifiPSK for
 * gxSelectUFOActivity.userID. SetFHWiFiActivity saves the name and the password with separate
 * buttons and loads them into its fields when opened. SetWiFiActivity keeps its fields hidden
 * until a Wi-Fi connected broadcast arrives, then checks the name and password together before
 * saving and finishing.
 */
package com.milerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;

import com.guanxu.technology.ls_drone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The drone's Wi-Fi name and password (SetFHWiFiActivity and SetWiFiActivity) on the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WifiSettingTest {

    @Before
    public void resetDevice() {
        // Clears the stored name and password so each test starts with none saved.
        ShadowGxSelectUFOActivity.reset();
    }

    /**
     * Replaces the whole text of the EditText with the given id.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void newNameAndPasswordAreSavedOnTheDroneAndShownOnReopen() {
        SetFHWiFiActivity screen = Robolectric.buildActivity(SetFHWiFiActivity.class).setup().get();
        type(screen, R.id.edit_wifi_name, "LS_DRONE_2");
        // The name is saved on its own button, before any password is entered.
        screen.findViewById(R.id.save_wifi_name).performClick();
        assertEquals("LS_DRONE_2", gxSelectUFOActivity.getWifiSSID(gxSelectUFOActivity.userID));
        assertEquals(screen.getString(R.string.wifi_saved), ShadowToast.getTextOfLatestToast());

        type(screen, R.id.edit_wifi_password, "12345678");
        screen.findViewById(R.id.save_wifi_password).performClick();
        assertEquals("12345678", gxSelectUFOActivity.getWifiPSK(gxSelectUFOActivity.userID));

        // A new instance must show both saved values in its fields.
        screen = Robolectric.buildActivity(SetFHWiFiActivity.class).setup().get();
        assertEquals("LS_DRONE_2", ((EditText) screen.findViewById(R.id.edit_wifi_name)).getText().toString());
        assertEquals("12345678", ((EditText) screen.findViewById(R.id.edit_wifi_password)).getText().toString());
    }

    @Test
    public void setupShowsTheFieldsOnceConnectedAndRefusesAnEmptyNameOrShortPassword() {
        SetWiFiActivity screen = Robolectric.buildActivity(SetWiFiActivity.class).setup().get();
        View fields = screen.findViewById(R.id.password_setting_group);
        assertEquals(View.GONE, fields.getVisibility());
        // Builds network info for a Wi-Fi connection in the connected state.
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        screen.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, connected));
        // Idles the main looper so the broadcast reaches the screen's receiver before visibility
        // is checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fields.getVisibility());
        // Once connected, the fields show and the progress bar hides.
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar).getVisibility());

        type(screen, R.id.edit_wifi_name, "");
        type(screen, R.id.edit_wifi_password, "12345678");
        screen.findViewById(R.id.confirm_button).performClick();
        // An empty name is refused even when the password is valid.
        assertEquals(screen.getString(R.string.wifi_name_too_short), ShadowToast.getTextOfLatestToast());

        type(screen, R.id.edit_wifi_name, "LS_DRONE_3");
        type(screen, R.id.edit_wifi_password, "1234567");
        screen.findViewById(R.id.confirm_button).performClick();
        // A seven-character password is refused, so the eight-character one below is the shortest
        // accepted.
        assertEquals(screen.getString(R.string.wifi_password_too_short), ShadowToast.getTextOfLatestToast());
        // A refused entry stores nothing and leaves the screen open.
        assertNull(gxSelectUFOActivity.getWifiSSID(gxSelectUFOActivity.userID));
        assertFalse(screen.isFinishing());

        type(screen, R.id.edit_wifi_password, "12345678");
        screen.findViewById(R.id.confirm_button).performClick();
        assertEquals("LS_DRONE_3", gxSelectUFOActivity.getWifiSSID(gxSelectUFOActivity.userID));
        assertEquals("12345678", gxSelectUFOActivity.getWifiPSK(gxSelectUFOActivity.userID));
        // A valid pair stores both values and closes the screen.
        assertTrue(screen.isFinishing());
    }
}
