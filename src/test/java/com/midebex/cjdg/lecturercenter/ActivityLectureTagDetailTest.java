/*
 * Opens one tag's contents with a tag bean for t1 and checks that the tag name heads the list with
 * the stubbed content below it. It then taps the content row and checks that the content detail is
 * started for c1.
 */
package com.midebex.cjdg.lecturercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.midebex.cjdg.info.LectureCenterTagBean;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The contents of one tag, opened from a recommended tag (AdapterLectureRecommendTag: "tagBean"). */
public class ActivityLectureTagDetailTest extends ScreenTest {

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void theContentsOfTheTagAreListedUnderItAndARowOpensItsContent() throws Exception {
        answer("allstar/api/lecture/getContentList", "{\"code\":102,\"dataObject\":{\"list\":[{\"contentId\":\"c1\",\"contentTitle\":\"Window displays\"}]}}");
        LectureCenterTagBean tag = new LectureCenterTagBean();
        tag.setTagId("t1");
        tag.setTagName("Displays");
        Intent intent = new Intent(app, ActivityLectureTagDetail.class).putExtra("tagBean", tag);
        ActivityLectureTagDetail screen = Robolectric.buildActivity(ActivityLectureTagDetail.class, intent).setup().get();
        // The tag name is shown wrapped in # marks inside the list.
        assertTrue(waitFor(10, () -> shows(screen.list_view, "#Displays#") && shows(screen.list_view, "Window displays")));
        // Contents are requested by tag id in the tagids field.
        assertEquals("t1", sent("/lecture/getContentList").fields.get("tagids"));
        assertTrue(screen.tag_name.getHeight() > 0);

        // Child 0 is the tag header, so the first content row is child 1.
        tap(screen, screen.list_view.getChildAt(1));
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(screen).getNextStartedActivity(); // the permission request
        assertEquals(ActivityLectureDetail.class.getName(), next.getComponent().getClassName());
        // The detail receives the content id under contId.
        assertEquals("c1", next.getStringExtra("contId"));
    }
}
