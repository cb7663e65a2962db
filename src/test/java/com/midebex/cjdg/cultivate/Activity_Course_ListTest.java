/*
 * Feeds the review course list a single course and checks three things: the course lands in the
 * list's adapter, the request carried interface type "1", and tapping the row starts the article
 * screen. The started intent must carry the same CourseInfo, with id 61, and pass the interface
 * type through unchanged.
 */
package com.midebex.cjdg.cultivate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.task.CourseInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The review courses (Activity_Book_List's review entry: interface_type 1): listed; an article course opens the article screen. */
public class Activity_Course_ListTest extends ScreenTest {

    @Test
    public void listsTheReviewCoursesAndOpensAnArticleCourse() throws Exception {
        answer("shopguide/api/emba/getCourseList", "{\"code\":102,\"dataObject\":[{\"course_id\":61,\"course_desc\":\"d\",\"course_name\":\"Till basics\","
                + "\"img_url\":\"\",\"video_name\":\"\",\"status\":\"1\",\"checkpoints\":\"0\",\"lesson_id\":3,\"contentType\":\"1\"}]}");
        // chapter_id is passed as an empty string. Only interface_type is checked in the request.
        Intent intent = new Intent(app, Activity_Course_List.class).putExtra("interface_type", "1").putExtra("chapter_id", "");
        Activity_Course_List screen = Robolectric.buildActivity(Activity_Course_List.class, intent).setup().get();

        ListView courses = screen.findViewById(R.id.task_list);
        // The count reaches 1 once the reply has been turned into CourseInfo items in the adapter.
        assertTrue(waitFor(15, () -> courses.getCount() == 1));
        assertEquals("Till basics", ((CourseInfo) courses.getAdapter().getItem(0)).getCourseName());
        assertEquals("1", sent("/emba/getCourseList").fields.get("interface_type"));
        // The shadow's performItemClick clicks position 0 as a user tap would, through the list's
        // item click listener.
        shadowOf(courses).performItemClick(0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_Course_Article.class.getName(), next.getComponent().getClassName());
        assertEquals(61L, ((CourseInfo) next.getSerializableExtra("info")).getCourseId());
        assertEquals("1", next.getStringExtra("interface_type"));
    }
}
