/*
 * Loads two candidates for a question, taps one and then the other, and checks that only one stays
 * selected. The first row's select icon must go back to the unselected drawable, and the second
 * row's must show the selected one. The drawables are compared through the resource id each
 * background was created from.
 */
package com.midebex.cjdg.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Inviting someone to answer a question, opened from the answer list with its "questionId". */
public class ActivityInvitedAnswerTest extends ScreenTest {

    @Test
    public void choosingAnotherPersonUnmarksTheFirst() throws Exception {
        answer("shopguide/api/bbs/getBbsDutyUserList", "{\"code\":102,\"dataObject\":[{\"dutyUser\":\"31\","
                + "\"dutyUserName\":\"Wang Fang\",\"userPost\":\"Trainer\"},{\"dutyUser\":\"32\","
                + "\"dutyUserName\":\"Liu Yang\",\"userPost\":\"Guide\"}]}");
        Intent intent = new Intent(app, ActivityInvitedAnswer.class).putExtra("questionId", "q1");
        ActivityInvitedAnswer screen = Robolectric.buildActivity(ActivityInvitedAnswer.class, intent).setup().get();
        // Waiting for the second name means both rows are bound before any tap.
        assertTrue(waitFor(15, () -> shows(screen, "Liu Yang")));

        View window = screen.getWindow().getDecorView();
        tap(screen, textView(window, "Wang Fang"));
        tap(screen, textView(window, "Liu Yang"));
        // Each icon is looked up inside the row of a given name, so the check follows the person
        // and not a list position.
        assertEquals(R.drawable.bg_item_unselect, shadowOf(row(textView(window, "Wang Fang")).findViewById(R.id.select_icon)
                .getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_item_select, shadowOf(row(textView(window, "Liu Yang")).findViewById(R.id.select_icon)
                .getBackground()).getCreatedFromResId());
    }
}
