package com.midebex.cjdg.lecturercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.info.LectureCenterTagBean;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The contents of one tag, opened from a recommended tag (AdapterLectureRecommendTag: "tagBean"). */
public class ActivityLectureTagDetailTest extends ScreenTest {

    @Test
    public void theContentsOfTheTagAreListed() throws Exception {
        answer("allstar/api/lecture/getContentList", "{\"code\":102,\"dataObject\":{\"list\":[{\"contentId\":\"c1\",\"contentTitle\":\"Window displays\"}]}}");
        LectureCenterTagBean tag = new LectureCenterTagBean();
        tag.setTagId("t1");
        tag.setTagName("Displays");
        Intent intent = new Intent(app, ActivityLectureTagDetail.class).putExtra("tagBean", tag);
        ActivityLectureTagDetail screen = Robolectric.buildActivity(ActivityLectureTagDetail.class, intent).setup().get();

        assertTrue(waitFor(10, () -> shows(screen, "Window displays")));
        assertEquals("t1", sent("/lecture/getContentList").fields.get("tagids"));
    }
}
