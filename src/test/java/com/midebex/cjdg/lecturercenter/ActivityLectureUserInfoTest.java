/*
 * Opens a lecturer's page on a phone-sized screen with a stubbed getLecturer answer. The first
 * test checks the header inside the list and that the fans button starts the fans list for this
 * lecturer. The second opens the page twice, without and with a skill list, to check that skill
 * tags appear only when the answer has skills.
 */
package com.midebex.cjdg.lecturercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A lecturer's page, opened from the lecture center's lecturer list (LectureListAdapter: "id", "lecrid"). */
@Config(qualifiers = ScreenTest.PHONE_SCREEN)
public class ActivityLectureUserInfoTest extends ScreenTest {

    @Test
    public void theListHeaderShowsTheLecturerAndTheFansOpenTheirList() throws Exception {
        answer("allstar/api/lecture/getLecturer", "{\"code\":102,\"dataObject\":{\"lecturerId\":\"l1\",\"lecturerName\":\"Wang Fang\","
                + "\"lecturerUserId\":\"9\",\"lecturerDes\":\"Visual merchandising\",\"courseNum\":\"3\",\"fansNum\":\"12\",\"fansFlag\":0}}");
        Intent intent = new Intent(app, ActivityLectureUserInfo.class).putExtra("id", "l1").putExtra("lecrid", "l1");
        ActivityLectureUserInfo screen = Robolectric.buildActivity(ActivityLectureUserInfo.class, intent).setup().get();
        assertTrue(waitFor(10, () -> shows(screen.list_view, "Wang Fang") && shows(screen.list_view, "Visual merchandising")));
        // The name, the fan count and the fans button must actually be on screen, not merely
        // somewhere in the list.
        for (View v : new View[] {screen.head_user_name, screen.fans_num, screen.fans_btn}) assertTrue(onScreen(v));

        tap(screen, screen.fans_btn);
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(screen).getNextStartedActivity(); // the permission request
        assertEquals(ActivityLectureFansListData.class.getName(), next.getComponent().getClassName());
        // The fans list is opened with the id under lecturerId.
        assertEquals("l1", next.getStringExtra("lecturerId"));
    }

    @Test
    public void theSkillTagsShowOnlyTheLecturersSkillsInTheirRow() throws Exception {
        // %s is where the skill list is spliced into the answer, and an empty string leaves the
        // lecturer without one.
        String lecturer = "{\"code\":102,\"dataObject\":{\"lecturerId\":\"l1\",\"lecturerName\":\"Wang Fang\",\"lecturerUserId\":\"9\"%s}}";
        answer("allstar/api/lecture/getLecturer", String.format(lecturer, ""));
        Intent intent = new Intent(app, ActivityLectureUserInfo.class).putExtra("id", "l1").putExtra("lecrid", "l1");
        ActivityLectureUserInfo noSkills = Robolectric.buildActivity(ActivityLectureUserInfo.class, intent).setup().get();
        assertTrue(waitFor(10, () -> shows(noSkills.list_view, "Wang Fang")));
        // With no skill list, no text containing Tag followed by a space may show.
        assertFalse(shows(noSkills, "Tag "));

        // Replacing the stub before the second build makes the second screen receive the two
        // skills.
        answer("allstar/api/lecture/getLecturer", String.format(lecturer, ",\"skillList\":[{\"skillName\":\"Display\"},{\"skillName\":\"Sales\"}]"));
        ActivityLectureUserInfo twoSkills = Robolectric.buildActivity(ActivityLectureUserInfo.class, intent).setup().get();
        assertTrue(waitFor(10, () -> shows(twoSkills.list_view, "Wang Fang")));
        // Both skills must be inside tag_lay, and that row itself lies in the list.
        assertTrue(shows(twoSkills.tag_lay, "Display") && shows(twoSkills.tag_lay, "Sales") && shows(twoSkills.list_view, "Sales"));
    }
}
