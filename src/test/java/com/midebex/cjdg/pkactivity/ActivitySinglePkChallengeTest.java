/*
 * Checks the single-player challenge list, started with no extras: it asks for the user's
 * challenges with status 0 from page 1, shows each title with its date range, and a tap on a row
 * starts the target challenge screen, whose own request carries that challenge's id.
 */
package com.midebex.cjdg.pkactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The single-player target challenges, opened from a home module (ViewUtile.getModleView). */
public class ActivitySinglePkChallengeTest extends ScreenTest {

    @Test
    public void theChallengesOfTheUserAreListed() throws Exception {
        // The list sits two levels deep, under dataObject.data.data, with one challenge of id s1.
        answer("om-web/storemanagement/pk/pk/queryChallengePKByUser.do", "{\"code\":102,\"dataObject\":{\"data\":{\"data\":[{\"id\":\"s1\","
                + "\"title\":\"Autumn target\",\"beginDate\":\"2026-09-01 00:00:00\",\"endDate\":\"2026-09-30 00:00:00\"}]}}}");
        ActivitySinglePkChallenge screen = Robolectric.buildActivity(ActivitySinglePkChallenge.class,
                new Intent(app, ActivitySinglePkChallenge.class)).setup().get();

        // The begin and end dates are shown joined by a spaced double-dash separator, which the
        // awaited text spells out in full.
        assertTrue(waitFor(10, () -> shows(screen, "Autumn target") && shows(screen, "2026-09-01 —— 2026-09-30")));
        // Status 0 and page index 1 are what the first load sends.
        assertEquals("0", sent("/pk/pk/queryChallengePKByUser.do").fields.get("status"));
        assertEquals("1", sent("/pk/pk/queryChallengePKByUser.do").fields.get("pageIndex"));
    }

    @Test
    public void tappingAChallengeOpensItsTargetScreen() throws Exception {
        // Same challenge as above, now with firstFlag set to true.
        answer("om-web/storemanagement/pk/pk/queryChallengePKByUser.do", "{\"code\":102,\"dataObject\":{\"data\":{\"data\":[{\"id\":\"s1\","
                + "\"title\":\"Autumn target\",\"beginDate\":\"2026-09-01 00:00:00\",\"endDate\":\"2026-09-30 00:00:00\",\"firstFlag\":true}]}}}");
        ActivitySinglePkChallenge screen = Robolectric.buildActivity(ActivitySinglePkChallenge.class,
                new Intent(app, ActivitySinglePkChallenge.class)).setup().get();
        assertTrue(waitFor(10, () -> shows(screen, "Autumn target")));

        ((RecyclerView) screen.findViewById(R.id.recycleview)).getChildAt(0).performClick();
        // The intent the tap started is built into the target screen, so its prize-detail request
        // must carry the challenge id.
        Robolectric.buildActivity(ActivityTargetChallengeAnimator.class, shadowOf(screen).getNextStartedActivity()).setup();

        assertEquals("s1", sent("/pk/pk/queryChallengePrizeDetail.do").fields.get("pkId"));
    }
}
