/*
 * Opens a tag's question list with the tag's name and id as extras. It waits for the single
 * stubbed open question to reach the list, then checks that the name is shown and the id was sent.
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

/** A tag's open questions, opened from a tag of the Q&A ring (View_tags: "tagName", "id"). */
public class Activity_function_q2a_tag_question_listTest extends ScreenTest {

    @Test
    public void listsTheTagsQuestionsUnderItsName() throws Exception {
        answer("shopguide/api/bbs/getNoAnswerQuestList", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"QId\":\"58\","
                + "\"QTitle\":\"How to wash linen\",\"QContext\":\"Cold or warm?[$]0[#] [#] \",\"sysUserId\":\"7\","
                + "\"uname\":\"Li Lei\",\"count\":0,\"goldSet\":5,\"isTrue\":0,\"QStatus\":\"1\"}]}");
        // Both extras are plain strings: "tagName" for the name shown and "id" for the request.
        Activity_function_q2a_tag_question_list screen = Robolectric.buildActivity(Activity_function_q2a_tag_question_list.class,
                new Intent(app, Activity_function_q2a_tag_question_list.class).putExtra("tagName", "Fabrics").putExtra("id", "3"))
                .setup().get();

        ListView questions = screen.findViewById(R.id.listview);
        assertTrue(waitFor(15, () -> questions.getAdapter().getCount() == 1));
        // The tag's name from the intent appears on the screen.
        assertTrue(shows(screen, "Fabrics"));
        // The id "3" comes back as tagTypeId in the recorded request.
        assertEquals("3", sent("/bbs/getNoAnswerQuestList").fields.get("tagTypeId"));
    }
}
