/*
 * Checks the answer list screen. open registers replies for the question and its answers, starts
 * the screen with the intent built from Deppon.getAnserListClass, and waits until both texts show
 * before any test acts. The tests then tap the add button and inspect the started intent, tap like
 * and wait for the request and the new count, or lay out on a phone-sized screen and check that
 * the question and the answer row are in view.
 */
package com.midebex.cjdg.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.util.customized.Deppon;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A question with its answers (Deppon.getAnserListClass with "questionId", as the my-questions list opens it). */
public class ActivityAnserListTest extends ScreenTest {

    /**
     * Shared setup that returns a screen already showing question q1 and answer an1; it also
     * asserts that the answer request carried QId q1.
     */
    private ActivityAnserList open() throws Exception {
        answer("shopguide/api/bbs/getBbsQuestionInfo", "{\"code\":102,\"dataObject\":{\"QId\":\"q1\",\"QContext\":\"How to fold jeans?\","
                + "\"showName\":\"Ann Lee\",\"sysUserId\":\"9\",\"createTime\":{\"time\":1700000000000},\"bbsTagTypes\":[]}}");
        // praise starts at 2, so the like test can expect the count to read 3 after one tap.
        answer("shopguide/api/bbs/getAnswerListByQIdNew", "{\"code\":102,\"dataObject\":[{\"QId\":\"q1\",\"answerId\":\"an1\","
                + "\"answerCont\":\"Roll them tightly\",\"showName\":\"Bo\",\"sysUserId\":\"8\",\"fileUrl\":\"\",\"praise\":2,"
                + "\"praiseFlag\":0,\"createTime\":{\"time\":1700000000000}}]}");
        // The id goes in as questionId, while the request and the add-answer intent carry it under
        // other keys, QId and qId.
        Intent intent = new Intent(app, Deppon.getAnserListClass()).putExtra("questionId", "q1");
        ActivityAnserList screen = Robolectric.buildActivity(ActivityAnserList.class, intent).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "How to fold jeans?") && shows(screen, "Roll them tightly")));
        assertEquals("q1", sent("/bbs/getAnswerListByQIdNew").fields.get("QId"));
        return screen;
    }

    @Test
    public void showsTheAnswersAndOpensAddAnswer() throws Exception {
        ActivityAnserList screen = open();
        screen.findViewById(R.id.fab_bt).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityAddAnser.class.getName(), next.getComponent().getClassName());
        assertEquals("q1", next.getStringExtra("qId"));
    }

    @Test
    public void likesAnAnswer() throws Exception {
        ActivityAnserList screen = open();
        answer("shopguide/api/bbs/addOrCancelPraise", "{\"code\":102}");
        // There is only one answer row, so the first like button found belongs to answer an1.
        screen.findViewById(R.id.like_btn).performClick();
        // Waiting on both the request and the text 3 covers the count going from 2 to 3 after one
        // like.
        assertTrue(waitFor(10, () -> sent("/bbs/addOrCancelPraise") != null && shows(screen, "3")));
        assertEquals("an1", sent("/bbs/addOrCancelPraise").fields.get("answerId"));
        // The like is expected to be sent with type 0.
        assertEquals("0", sent("/bbs/addOrCancelPraise").fields.get("type"));
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void laysOutTheQuestionAndItsAnswersOnAPhone() throws Exception {
        ActivityAnserList screen = open();
        View answer = null;
        // Searches the list's children for the row showing the answer; if none matches, answer
        // stays null.
        for (int i = 0; i < screen.list_view.getChildCount(); i++) {
            if (shows(screen.list_view.getChildAt(i), "Roll them tightly")) answer = screen.list_view.getChildAt(i);
        }
        // Both the question content and the answer row must lie on screen at the phone size.
        for (View v : new View[] {screen.q_content, answer}) assertTrue(onScreen(v));
    }
}
