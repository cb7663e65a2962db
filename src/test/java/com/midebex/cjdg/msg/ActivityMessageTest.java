/*
 * Opens the message centre with one stubbed category, then checks that the category name shows and
 * that the category request carried the access token tok-1.
 */
package com.midebex.cjdg.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The message centre, as the main screen's message button opens it: the message categories. */
public class ActivityMessageTest extends ScreenTest {

    @Test
    public void listsTheMessageCategories() throws Exception {
        answer("api/message/getNewSortList", "{\"code\":102,\"data\":[{\"sortName\":\"Task notices\","
                + "\"messageTitle\":\"New task: window\",\"messageNum\":2,\"sortType\":\"1\"}]}");
        // The screen is built from an explicit intent with no extras.
        ActivityMessage screen = Robolectric.buildActivity(ActivityMessage.class, new Intent(app, ActivityMessage.class)).setup().get();

        // The list fills asynchronously, so the test polls for the category name.
        assertTrue(waitFor(15, () -> shows(screen, "Task notices")));
        assertEquals("tok-1", sent("/api/message/getNewSortList").fields.get("accessToken"));
    }
}
