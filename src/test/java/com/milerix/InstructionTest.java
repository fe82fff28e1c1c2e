/*
 * Checks the help screen's paging and its back button: next and previous step through a seven-page
 * ViewFlow, the CircleFlowIndicator follows, and each arrow hides at its end of the pages. Back
 * starts the screen named by INSTRUCTION_ACTIVITY_EXTRA, or HomeActivity when there is none.
 */
package com.milerix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.guanxu.technology.ls_drone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.taptwo.android.widget.CircleFlowIndicator;

import java.lang.reflect.Field;

/** The help pages. */
@RunWith(RobolectricTestRunner.class)
public class InstructionTest {

    private static int indicatorPosition(InstructionActivity help) throws Exception {
        // currentPosition isn't exposed, so it is read by reflection from the indicator on
        // viewflowindic.
        Field current = CircleFlowIndicator.class.getDeclaredField("currentPosition");
        current.setAccessible(true);
        return current.getInt(help.findViewById(R.id.viewflowindic));
    }

    @Test
    public void pagesGoForwardAndBackWithTheIndicator() throws Exception {
        InstructionActivity help = Robolectric.buildActivity(InstructionActivity.class).setup().get();
        View previous = help.findViewById(R.id.previous_produce);
        View next = help.findViewById(R.id.next_produce);
        assertEquals(7, help.viewFlow.getAdapter().getCount());
        assertEquals(0, help.viewFlow.getSelectedItemPosition());
        assertEquals(View.GONE, previous.getVisibility());

        next.performClick();
        assertEquals(1, help.viewFlow.getSelectedItemPosition());
        assertEquals(1, indicatorPosition(help));
        assertEquals(View.VISIBLE, previous.getVisibility());

        // Six more clicks from page 1 reach page 6, the last of seven, where next hides.
        for (int i = 0; i < 6; i++) {
            next.performClick();
        }
        assertEquals(6, help.viewFlow.getSelectedItemPosition());
        assertEquals(View.GONE, next.getVisibility());

        // Previous from page 6 goes to 5, and both the indicator and the next arrow follow.
        previous.performClick();
        assertEquals(5, help.viewFlow.getSelectedItemPosition());
        assertEquals(5, indicatorPosition(help));
        assertEquals(View.VISIBLE, next.getVisibility());
    }

    @Test
    public void backReturnsToTheScreenThatOpenedIt() {
        // SETTING_ACTIVITY leads back to SettingActivity; the second screen, opened with no extra,
        // falls back to HomeActivity.
        Intent fromSettings = new Intent().putExtra(InstructionActivity.INSTRUCTION_ACTIVITY_EXTRA, "SETTING_ACTIVITY");
        InstructionActivity help = Robolectric.buildActivity(InstructionActivity.class, fromSettings).setup().get();
        help.findViewById(R.id.info_back).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());

        help = Robolectric.buildActivity(InstructionActivity.class).setup().get();
        help.findViewById(R.id.info_back).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }
}
