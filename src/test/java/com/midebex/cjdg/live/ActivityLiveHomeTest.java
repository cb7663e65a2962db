/*
 * Checks the live home: the first category from the category list picks the rooms to load, and
 * each room card shows its name and its owner with the participant count.
 */
package com.midebex.cjdg.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The live home, opened from a home module (ViewUtile.getModleView): a tab per live category, a grid of its rooms. */
public class ActivityLiveHomeTest extends ScreenTest {

    /**
     * The category with cateId 3 must be the one the room request asks for, starting from page
     * "1".
     */
    @Test
    public void theRoomsOfTheFirstCategoryAreListed() throws Exception {
        answer("LiveBroadcast/api/live/cate/list", "{\"code\":102,\"dataObject\":[{\"cateId\":3,\"cateName\":\"Shop\"}]}");
        // roomOwner 99 is not checked here; coveredNum 8 becomes the participant count shown after
        // the owner's name.
        answer("LiveBroadcast/api/live/room/basic/list", "{\"code\":102,\"dataObject\":[{\"roomId\":11,\"roomName\":\"Evening launch\","
                + "\"ownerName\":\"Lin Tao\",\"roomOwner\":99,\"coveredNum\":8}]}");
        ActivityLiveHome screen = Robolectric.buildActivity(ActivityLiveHome.class, new Intent(app, ActivityLiveHome.class)).setup().get();

        // The line is built from ownerName, " ·", coveredNum and a fixed suffix, so "Lin Tao" and
        // 8 give the expected text.
        assertTrue(waitFor(10, () -> shows(screen, "Evening launch") && shows(screen, "Lin Tao ·8人参与")));
        // The numeric cateId 3 is sent as the string "3".
        assertEquals("3", sent("/live/room/basic/list").fields.get("roomCate"));
        assertEquals("1", sent("/live/room/basic/list").fields.get("nowPage"));
    }
}
