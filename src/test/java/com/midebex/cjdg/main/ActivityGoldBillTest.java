/*
 * Builds ActivityGoldBill with a title extra and one gold record. It checks that the record's text
 * shows and that the detail request asks for page 1, reaching 7 days back.
 */
package com.midebex.cjdg.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The gold bill (the "my" tab's gold button): the user's gold records of the last seven days. */
public class ActivityGoldBillTest extends ScreenTest {

    @Test
    public void listsTheGoldRecords() throws Exception {
        // This answer supplies appId 22 and sysUserId 7, and the detail path the test expects ends
        // in /22/7, so the next answer is keyed on that path.
        answer("shopguide/api/game/getUser", "{\"sysUserId\":\"7\",\"appId\":\"22\",\"gold\":40,\"abilitylist\":[]}");
        answer("shopguide/api/user/getUserGoldDetail/22/7", "{\"code\":102,\"dataObject\":[{\"appId\":\"22\",\"createTimeStr\":\"1765843200000\","
                + "\"elementType\":\"1\",\"getNumerical\":15,\"logsContent\":\"Finished a course\",\"logsType\":\"3\",\"userId\":7}]}");
        ActivityGoldBill screen = Robolectric.buildActivity(ActivityGoldBill.class,
                new Intent(app, ActivityGoldBill.class).putExtra("name", "Gold bill")).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Finished a course")));
        assertEquals("1", sent("/user/getUserGoldDetail/22/7").fields.get("page"));
        // beforeDateNum 7 is the seven-day window named in the class comment, sent as a string
        // field.
        assertEquals("7", sent("/user/getUserGoldDetail/22/7").fields.get("beforeDateNum"));
    }
}
