package com.midebex.cjdg.function.q2a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The Q&A function, opened from a home module of type 4 (Fragment_main: "name"); its messages tab lists my questions. */
public class Activity_function_q2a_mainTest extends ScreenTest {

    @Test
    public void theMessagesTabListsMyQuestions() throws Exception {
        answer("shopguide/api/bbs/getCurPerQuestList", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"QId\":\"58\","
                + "\"QTitle\":\"How to wash linen\",\"QContext\":\"Cold or warm?[$]0[#] [#] \",\"sysUserId\":\"7\","
                + "\"uname\":\"Li Lei\",\"count\":2,\"goldSet\":5,\"isTrue\":0,\"QStatus\":\"1\"}]}");
        Intent intent = new Intent(app, Activity_function_q2a_main.class).putExtra("name", "Q&A");
        Activity_function_q2a_main screen = Robolectric.buildActivity(Activity_function_q2a_main.class, intent).setup().get();

        screen.findViewById(R.id.msg_rel).performClick();

        assertTrue(waitFor(15, () -> shows(screen, "How to wash linen")));
        assertEquals("1", sent("/bbs/getCurPerQuestList").fields.get("page"));
    }

    @Test
    public void theMainTabShowsTheTags() throws Exception {
        StringBuilder tags = new StringBuilder(); // eight tags: the most the ring shows, each with its own colour
        for (int i = 1; i <= 8; i++) tags.append(i > 1 ? "," : "").append("{\"relTypeId\":\"" + i + "\",\"typeName\":\"Tag" + i + "\"}");
        answer("shopguide/api/bbs/getTagList", "{\"code\":102,\"dataType\":102,\"dataObject\":[" + tags + "]}");
        Intent intent = new Intent(app, Activity_function_q2a_main.class).putExtra("name", "Q&A");
        Activity_function_q2a_main screen = Robolectric.buildActivity(Activity_function_q2a_main.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Tag1") && shows(screen, "Tag8")));
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text as wide as it is drawn
    public void aTapOnChangeRedrawsTheTags() throws Exception {
        answer("shopguide/api/bbs/getTagList", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"relTypeId\":\"1\",\"typeName\":\"Tag1\"}]}");
        Intent intent = new Intent(app, Activity_function_q2a_main.class).putExtra("name", "Q&A");
        Activity_function_q2a_main screen = Robolectric.buildActivity(Activity_function_q2a_main.class, intent).setup().get();
        View_tags tags = screen.findViewById(R.id.view_tags);
        assertTrue(waitFor(15, () -> shows(screen, "Tag1")));
        View shown = tags.getChildAt(0);

        tap(screen, screen.findViewById(R.id.change));

        // the tags are drawn again from the list the screen holds: a new view for each
        assertTrue(waitFor(5, () -> tags.getChildCount() == 1 && tags.getChildAt(0) != shown));
    }
}
