/*
 * Robolectric tests of the settings screen, each building a fresh SettingActivity with open() and
 * driving it through clicks and dialog buttons. Results are read back through MySharedPreferences
 * and through the drawable resource each toggle shows. Preferences written by one instance are
 * seen by the next within a test, so reopening the screen checks that saved values are loaded
 * back.
 */
package com.milerix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.guanxu.technology.ls_drone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings screen: toggles, reset of the trims, language. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Builds the activity and runs it through setup(), so it is created, started and resumed
     * before any view lookup.
     */
    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Returns the resource id the toggle's current drawable was created from, which tells whether
     * it shows the open or close icon.
     */
    private static int icon(SettingActivity settings, int id) {
        return shadowOf(((ImageView) settings.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void togglesAreSavedAndShownOnReopen() {
        SettingActivity settings = open();
        // Auto-save starts switched on, so the first click below turns it off.
        assertEquals(R.drawable.open_icon, icon(settings, R.id.lw_auto_saveImage));
        settings.findViewById(R.id.lw_auto_saveImage).performClick();
        settings.findViewById(R.id.lw_manual_image).performClick();
        settings.findViewById(R.id.lw_replacement_hand_image).performClick();
        settings.findViewById(R.id.hd_preview_switch).performClick();

        MySharedPreferences prefs = new MySharedPreferences(settings);
        // After one click each, the first two saved settings read 2 and 1, right-hand mode is 1
        // and HD preview is off.
        assertEquals(2, prefs.getSettings()[0]);
        assertEquals(1, prefs.getSettings()[1]);
        assertEquals(1, prefs.getHandFlag());
        assertFalse(prefs.getHdPreview());

        // A second instance must show the saved states rather than the defaults.
        settings = open();
        assertEquals(R.drawable.close_icon, icon(settings, R.id.lw_auto_saveImage));
        assertEquals(R.drawable.open_icon, icon(settings, R.id.lw_manual_image));
        assertEquals(R.drawable.open_icon, icon(settings, R.id.lw_replacement_hand_image));
        assertEquals(R.drawable.close_icon, icon(settings, R.id.hd_preview_switch));

        // A saved right-hand mode is turned off by the first tap of a new visit.
        settings.findViewById(R.id.lw_replacement_hand_image).performClick();
        // The prefs object made from the first instance sees the change written by the second.
        assertEquals(0, prefs.getHandFlag());
        assertEquals(R.drawable.close_icon, icon(settings, R.id.lw_replacement_hand_image));
    }

    @Test
    public void resetPutsTheTrimsBackToCentre() {
        SettingActivity settings = open();
        MySharedPreferences prefs = new MySharedPreferences(settings);
        // Stores two leading values and three trims (30, 60, 70), then reopens the screen so it
        // starts from them.
        prefs.saveSettings(1, 1, 30, 60, 70);
        settings = open();

        settings.findViewById(R.id.lw_clean_parameters).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idles the main looper so the dialog's click handling runs before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button cancels, leaving all five values as saved.
        assertArrayEquals(new int[] {1, 1, 30, 60, 70}, prefs.getSettings());

        settings.findViewById(R.id.lw_clean_parameters).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The neutral button sets only the three trims to the centre value 48 and keeps the first
        // two values.
        assertArrayEquals(new int[] {1, 1, 48, 48, 48}, prefs.getSettings());
    }

    @Test
    public void languageChoiceRelabelsTheScreen() {
        SettingActivity settings = open();
        TextView flight = (TextView) settings.findViewById(R.id.textview1);
        assertEquals("Flight settings", flight.getText().toString());

        settings.findViewById(R.id.language_setting).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2); // languageCodes.get(2) = French

        assertEquals(2, new MySharedPreferences(settings).getLanguageSwitch());
        // The same TextView changes text, so the screen is relabelled in place without being
        // recreated.
        assertEquals("Réglages de vol", flight.getText().toString());
    }

    @Test
    public void backReturnsToTheScreenThatOpenedIt() {
        SettingActivity settings = open();
        settings.findViewById(R.id.lw_setting_back).performClick();
        // With no extra in the intent, back leads to HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // every visit from the flight screen returns there, not only the first
        Intent fromFlight = new Intent().putExtra(SettingActivity.EXTRA_FLAG_KEY, "GXSELECTUFOACTIVITY_ACTIVITY_FLAG");
        // Each pass builds a new activity from the same intent, checking that the return target
        // comes from the intent on every visit.
        for (int visit = 0; visit < 2; visit++) {
            settings = Robolectric.buildActivity(SettingActivity.class, fromFlight).setup().get();
            settings.findViewById(R.id.lw_setting_back).performClick();
            assertEquals(gxSelectUFOActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
