package com.midebex.cjdg.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** The question list, opened from a home module of type 4 (ViewUtile.getModleView). */
public class ActivityQaListTest extends ScreenTest {

    @Test
    public void listsTheQuestions() throws Exception {
        answer("shopguide/api/bbs/queryQuestionListByTagsNew", "{\"code\":102,\"dataObject\":[{\"QId\":\"q1\","
                + "\"QTitle\":\"Folding jeans\",\"QContext\":\"How to fold jeans?\",\"showName\":\"Ann Lee\",\"goldSet\":3,"
                + "\"createTime\":{\"time\":1700000000000},\"bbsTagTypes\":[],\"answerList\":[]}]}");
        Intent intent = new Intent(app, ActivityQaList.class).putExtra("name", "Q&A");
        ActivityQaList screen = Robolectric.buildActivity(ActivityQaList.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Ann Lee")));
        StubServer.Request r = sent("/bbs/queryQuestionListByTagsNew");
        assertEquals("1", r.fields.get("page"));
        assertEquals("10", r.fields.get("rows"));
    }
}
