package com.midebex.cjdg.lecturercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;

/** The lecture center, opened from a home module of type 103 (ViewUtile.getModleView: "titleName"). */
@Config(qualifiers = ScreenTest.PHONE_SCREEN) // its list has room beside the buttons there
public class ActivityLectureCenterHomePageTest extends ScreenTest {

    @Test
    public void theHomePageListsTheLecturers() throws Exception {
        answer("allstar/api/lecture/getLecturerList", "{\"code\":102,\"dataObject\":{\"list\":[{\"lecturerName\":\"Wang Fang\"}]}}");
        answer("allstar/api/lecture/getContentList", "{\"code\":102,\"dataObject\":{\"list\":[{\"contentTitle\":\"Window displays\"}]}}");
        Intent intent = new Intent(app, ActivityLectureCenterHomePage.class).putExtra("titleName", "Lectures");
        ActivityLectureCenterHomePage screen = Robolectric.buildActivity(ActivityLectureCenterHomePage.class, intent).setup().get();

        assertTrue(waitFor(10, () -> shows(screen, "Wang Fang") && shows(screen, "Window displays")));
        assertEquals("6", sent("/lecture/getLecturerList").fields.get("pageSize"));
        assertEquals("1", sent("/lecture/getContentList").fields.get("nowPage"));
    }
}
