package com.midebex.cjdg.lecturercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The lecturer ranking, opened from the lecture center's head (ActivityLectureCenterHomePage head_view). */
public class ActivityLectureRankTest extends ScreenTest {

    @Test
    public void theMonthRankingListsTheLecturers() throws Exception {
        answer("allstar/api/lecture/getLecturerRank", "{\"code\":102,\"dataObject\":[{\"lecturerId\":\"l2\",\"lecturerName\":\"Zhou Bo\",\"level\":\"3\",\"courseNum\":\"4\",\"fansNum\":\"12\"}]}");
        ActivityLectureRank screen = Robolectric.buildActivity(ActivityLectureRank.class, new Intent(app, ActivityLectureRank.class)).setup().get();

        assertTrue(waitFor(10, () -> shows(screen, "Zhou Bo")));
        assertEquals("M", sent("/lecture/getLecturerRank").fields.get("type"));
    }
}
