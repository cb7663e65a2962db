/*
 * Verifies the post picker. It loads the first page of posts, shows one row per post, and when a
 * row is tapped it finishes with result code 11 and a UserInfoEdit that carries that post's name
 * and type. The current user's post is set beforehand so the screen opens with a known post.
 */
package com.midebex.cjdg.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.UserInfoEdit;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The post choice, opened for result 11 by ActivitySelectStoresAndPosts / ActivitySelectPostAndStore (no extras). */
public class ActivityChosePostTest extends ScreenTest {

    @Test
    public void listsThePostsAndReturnsTheTappedOne() throws Exception {
        answer("shopguide/api/auth/getUserPost", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"postName\":\"Clerk\",\"type\":\"3\"},"
                + "{\"postName\":\"Shop manager\",\"type\":\"5\"}]}");
        com.midebex.cjdg.util.utilmanager.UserManager.getUser().setPostName("Clerk");
        ActivityChosePost screen = Robolectric.buildActivity(ActivityChosePost.class).setup().get();
        // The list is reached as the first child of the content root, so this cast holds only
        // while the screen's root view is the ListView itself.
        ListView list = (ListView) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);

        assertTrue(waitFor(15, () -> screen.adapter.getCount() == 2));
        // Paging is sent as strings, asking for ten rows starting from page 1.
        assertEquals("10", sent("/auth/getUserPost").fields.get("rows"));
        assertEquals("1", sent("/auth/getUserPost").fields.get("page"));
        // Position 1 is the second post in the reply, so the result must carry its name, with its
        // type 5 as the post id.
        shadowOf(list).performItemClick(1);

        assertTrue(screen.isFinishing());
        assertEquals(11, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        // The chosen post travels in a bundle extra named bundle, under the key UserInfoEdit.
        UserInfoEdit chosen = (UserInfoEdit) result.getBundleExtra("bundle").getSerializable("UserInfoEdit");
        assertEquals("Shop manager", chosen.getPostName());
        assertEquals("5", chosen.getPostId());
    }
}
