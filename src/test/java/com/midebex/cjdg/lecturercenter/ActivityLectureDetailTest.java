/*
 * Opens a content's detail through open(), which passes content c1 and lecturer l1 the way the
 * lecture center does. The tests check four cases: the loaded detail, a detail whose counts are
 * empty strings, the like request, and the list header's author link. Every test waits on the
 * stubbed answers or on sent requests before asserting.
 */
package com.midebex.cjdg.lecturercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.LectureCenterContentBean;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A content's detail, opened from a row of the lecture center (FragmentLectureCenterMainPage: "contId", "lecrId", "lectureBean", "index"). */
public class ActivityLectureDetailTest extends ScreenTest {

    /**
     * Builds the intent the way a lecture center row does: a bean with id c1 and like count 2, the
     * same id as contId, lecturer l1, and row index 0.
     */
    private ActivityLectureDetail open() {
        LectureCenterContentBean row = new LectureCenterContentBean();
        row.setContentId("c1");
        row.setLikeNum("2");
        Intent intent = new Intent(app, ActivityLectureDetail.class).putExtra("contId", "c1").putExtra("lecrId", "l1")
                .putExtra("lectureBean", row).putExtra("index", 0);
        return Robolectric.buildActivity(ActivityLectureDetail.class, intent).setup().get();
    }

    @Test
    public void theDetailShowsTheContent() throws Exception {
        answer("allstar/api/lecture/getContentList", "{\"code\":102,\"dataObject\":{\"list\":[{\"contentId\":\"c1\",\"contentTitle\":\"Window displays\","
                + "\"sourceDes\":\"Three rules for a window\",\"likeNum\":\"2\",\"favoriteNum\":\"1\",\"shareNum\":\"0\",\"commentNum\":\"0\",\"clickNum\":\"9\",\"lecturerInfo\":{\"lecturerName\":\"Wang Fang\"}}]}}");
        ActivityLectureDetail screen = open();

        assertTrue(waitFor(10, () -> shows(screen, "Window displays") && shows(screen, "Wang Fang")));
        // The content is fetched again through the list endpoint, with c1 in the contid field.
        assertEquals("c1", sent("/lecture/getContentList").fields.get("contid"));
    }

    @Test
    public void aDetailWithEmptyCountsStillLoadsItsComments() throws Exception {
        // Empty strings for the like, favorite and share counts must not stop the screen, which
        // must still request comments and hide its loading view.
        answer("allstar/api/lecture/getContentList", "{\"code\":102,\"dataObject\":{\"list\":[{\"contentId\":\"c1\",\"contentTitle\":\"Window displays\","
                + "\"sourceDes\":\"Three rules for a window\",\"likeNum\":\"\",\"favoriteNum\":\"\",\"shareNum\":\"\",\"commentNum\":\"0\",\"clickNum\":\"9\"}]}}");
        answer("allstar/api/lecture/getCommentList", "{\"code\":102,\"dataObject\":{\"list\":[]}}");
        ActivityLectureDetail screen = open();

        // Any request to getCommentList is enough, so the raw request list is searched by path
        // suffix.
        assertTrue(waitFor(10, () -> server.requests().stream().anyMatch(r -> r.path.endsWith("/lecture/getCommentList"))
                && screen.loading_views.getVisibility() == View.GONE));
        assertTrue(shows(screen, "Window displays"));
    }

    @Test
    public void aLikeIsSentForTheContent() throws Exception {
        // No content answer is stubbed, so the content id in the like request has to come from
        // what open() passed.
        ActivityLectureDetail screen = open();

        screen.findViewById(R.id.like_bt1).performClick();

        assertTrue(waitFor(10, () -> sent("/lecture/addUserLike") != null));
        assertEquals("c1", sent("/lecture/addUserLike").fields.get("id"));
        assertEquals("content", sent("/lecture/addUserLike").fields.get("evaType"));
        // The like goes out as form fields: the content id, the type content, and a flag of 1.
        assertEquals("1", sent("/lecture/addUserLike").fields.get("likeFlag"));
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void theListHeaderShowsTheContentAndItsAuthorOpensTheirPage() throws Exception {
        answer("allstar/api/lecture/getContentList", "{\"code\":102,\"dataObject\":{\"list\":[{\"contentId\":\"c1\",\"contentTitle\":\"Window displays\",\"lecturerId\":\"l1\","
                + "\"contentType\":\"text\",\"likeNum\":\"2\",\"favoriteNum\":\"1\",\"shareNum\":\"0\",\"commentNum\":\"0\",\"clickNum\":\"9\",\"lecturerInfo\":{\"lecturerName\":\"Wang Fang\"}}]}}");
        answer("allstar/api/lecture/getCommentList", "{\"code\":102,\"dataObject\":{\"list\":[]}}");
        ActivityLectureDetail screen = open();
        // The title and author are looked for inside the comment list, where the content heads the
        // list.
        assertTrue(waitFor(10, () -> shows(screen.comment_list_view, "Window displays") && shows(screen.comment_list_view, "Wang Fang")
                && screen.loading_views.getVisibility() == View.GONE));
        for (View v : new View[] {screen.lecture_title, screen.user_name, screen.head_icon}) assertTrue(onScreen(v));

        tap(screen, screen.head_icon);
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(screen).getNextStartedActivity(); // the permission request
        assertEquals(ActivityLectureUserInfo.class.getName(), next.getComponent().getClassName());
        // The author's page is opened with the content's lecturer id l1, under the extra id.
        assertEquals("l1", next.getStringExtra("id"));
    }
}
