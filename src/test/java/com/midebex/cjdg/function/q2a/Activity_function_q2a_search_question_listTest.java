/*
 * Opens the search result list with the search text "linen" under "content". It waits for the one
 * stubbed question to fill the list's adapter and checks that the text was sent as the query.
 */
package com.midebex.cjdg.function.q2a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Questions found by a search from the Q&A main tab (Fragment_function_q2a_main: "content"). */
public class Activity_function_q2a_search_question_listTest extends ScreenTest {

    @Test
    public void listsTheQuestionsFound() throws Exception {
        answer("shopguide/api/bbs/getQuestList", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"QId\":\"58\","
                + "\"QTitle\":\"How to wash linen\",\"QContext\":\"Cold or warm?[$]0[#] [#] \",\"sysUserId\":\"7\","
                + "\"uname\":\"Li Lei\",\"count\":2,\"goldSet\":5,\"isTrue\":0,\"QStatus\":\"1\"}]}");
        Activity_function_q2a_search_question_list screen = Robolectric.buildActivity(Activity_function_q2a_search_question_list.class,
                new Intent(app, Activity_function_q2a_search_question_list.class).putExtra("content", "linen")).setup().get();

        ListView found = screen.findViewById(R.id.listview);
        // One item is expected, matching the single question in the stubbed reply.
        assertTrue(waitFor(15, () -> found.getAdapter().getCount() == 1));
        // The search text goes to getQuestList unchanged, under the same name, "content".
        assertEquals("linen", sent("/bbs/getQuestList").fields.get("content"));
    }
}
