/*
 * Checks the fans list of a short-video author: it loads with the author's id from the
 * "lecturerId" extra, and typing in the search box asks the list again filtered by the fan's name.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import android.widget.EditText;

import com.midebex.cjdg.R;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A short-video author's fans, opened from the author's page fans count (FragmentDouyinMy: "lecturerId"). */
public class ActivityDouyinFansListDataTest extends ScreenTest {

    /**
     * The first list request must carry the author's id as lecrId; a later request must carry the
     * typed text as lecrName.
     */
    @Test
    public void theFansAreListedAndSearchedByName() throws Exception {
        answer("dollyin/api/info/list", "{\"code\":102,\"dataObject\":{\"list\":[{\"userName\":\"Zhao Min\"}]}}");
        Intent intent = new Intent(app, ActivityDouyinFansListData.class).putExtra("lecturerId", "l1");
        ActivityDouyinFansListData screen = Robolectric.buildActivity(ActivityDouyinFansListData.class, intent).setup().get();

        assertTrue(waitFor(10, () -> shows(screen, "Zhao Min")));
        // The extra is named "lecturerId" but the request field is lecrId.
        assertEquals("l1", sent("/info/list").fields.get("lecrId"));

        ((EditText) screen.findViewById(R.id.search_ed)).setText("Zhao");
        // Waits for a later request, because the search runs after the text changes rather than at
        // setText.
        assertTrue(waitFor(10, () -> "Zhao".equals(sent("/info/list").fields.get("lecrName"))));
    }
}
