/*
 * Configures ShareDialog with a title, text, image address and page address, then taps one share
 * cell by its label. The dialog must close and the people picker must open with the title and url
 * extras. WebJavaScriptTest reuses tap.
 */
package com.midebex.cjdg.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.cruiseshop.ActivityCruiseChosePeople;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The share sheet, configured and shown as the forum detail screen does, passing the choice on. */
public class ShareDialogTest extends ScreenTest {

    @Test
    public void sharingToColleaguesOpensThePeoplePickerWithTheShareData() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ShareDialog dialog = new ShareDialog(caller);
        dialog.shareDataConfig("Weekly report", "Done this week", "http://pics/p.png", "http://h5/report?id=3");
        dialog.show();

        tap(dialog.getWindow().getDecorView(), "同事");
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertEquals(ActivityCruiseChosePeople.class.getName(), next.getComponent().getClassName());
        assertEquals("Weekly report", next.getStringExtra("title"));
        assertEquals("http://h5/report?id=3", next.getStringExtra("url"));
    }

    /** Taps the grid cell named name. */
    public static boolean tap(View v, String name) {
        if (v instanceof TextView && name.contentEquals(((TextView) v).getText())) {
            // The label sits inside a cell whose parent carries the click, so the parent is
            // clicked. performClick's result is returned, and it is false when that parent has no
            // listener.
            return ((View) v.getParent()).performClick();
        }
        if (v instanceof ViewGroup) {
            // Searches the children depth-first and stops at the first cell whose click was
            // handled; a match whose parent ignores the click lets the search go on.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tap(((ViewGroup) v).getChildAt(i), name)) return true;
        }
        return false;
    }
}
