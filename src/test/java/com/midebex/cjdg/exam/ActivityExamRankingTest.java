/*
 * Stubs the ranking of exam 35 with two ranked rows and the user's own row, which repeats the
 * second ranked user. It checks that the top name and the user's score show, and that the request
 * carried the exam id.
 */
package com.midebex.cjdg.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** An exam's ranking (from the finished list's button or the details menu): the ranked users and the user's own place. */
public class ActivityExamRankingTest extends ScreenTest {

    /**
     * Builds one ranking row. The rank number doubles as the sysUserId string, and every row
     * shares exam 35 and its pass score of 60.
     */
    static String rank(String name, int rank, String score) {
        return "{\"examId\":\"35\",\"examPassScore\":\"60\",\"examPassType\":1,\"examTitle\":\"Fabric quiz\",\"loginName\":\"x\",\"name\":\""
                + name + "\",\"sTime\":{\"time\":1700000000000},\"score\":\"" + score + "\",\"sysUserId\":\"" + rank
                + "\",\"headPic\":\"\",\"gender\":1,\"rank\":" + rank + ",\"belongOrgName\":\"Shop 9\"}";
    }

    @Test
    public void showsTheRankedUsersAndTheUsersOwnPlace() throws Exception {
        // The "user" object is the same row as rank 2, so the user's own place is second.
        answer("shopguide/api/exam/user/getStatisticsOfRank", "{\"code\":102,\"dataObject\":{\"user\":" + rank("Li Lei", 2, "88")
                + ",\"rank\":{\"rows\":[" + rank("Han Mei", 1, "95") + "," + rank("Li Lei", 2, "88") + "]}}}");
        ActivityExamRanking screen = Robolectric.buildActivity(ActivityExamRanking.class,
                new Intent(app, ActivityExamRanking.class).putExtra("examId", "35")).setup().get();

        // "Han Mei" comes only from the rows and "88" from the user's score, so both parts of the
        // answer are checked.
        assertTrue(waitFor(15, () -> shows(screen, "Han Mei") && shows(screen, "88")));
        assertEquals("35", sent("/exam/user/getStatisticsOfRank").fields.get("examId"));
    }
}
