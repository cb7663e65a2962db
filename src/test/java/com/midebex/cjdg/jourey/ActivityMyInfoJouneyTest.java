/*
 * Tests a journey user's detail screen, opened with userId and pathId extras. Each test answers
 * the details and achievements requests before the screen is built, because setup sends them. The
 * tests check the figures shown, the achievements list, a card that must appear when achievements
 * arrive while their tab is open, and a failed details load that shows only the empty view.
 */
package com.midebex.cjdg.jourey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A journey user's details (util/TurnUtile.turnJouneyUserInfo: userId, pathId): the user's growth figures and achievements. */
public class ActivityMyInfoJouneyTest extends ScreenTest {

    /**
     * Default details answer; credit 340 and the shop name are the values the figures test looks
     * for.
     */
    private ActivityMyInfoJouney open() throws Exception {
        return open("{\"code\":102,\"dataObject\":{\"userId\":\"8\",\"days\":12,\"credit\":340,"
                + "\"golds\":55,\"ckCount\":3,\"studentCount\":0,\"userName\":\"Zhao Min\",\"headPic\":\"\",\"shopName\":\"Shop 9\",\"userPost\":\"Guide\"}}");
    }

    /** Opens the screen with growupDetail as the user's details answer. */
    private ActivityMyInfoJouney open(String growupDetail) throws Exception {
        // Both answers must be in place before setup, which sends both requests.
        answer("om-web/growup/checkpont/user/growup_detail.do", growupDetail);
        answer("om-web/growup/checkpont/user/achi_detail.do", "{\"code\":102,\"dataObject\":[{\"userId\":\"8\",\"userName\":\"Zhao Min\","
                + "\"shopName\":\"Shop 9\",\"endTime\":1700000000000,\"achie\":98.5,\"rank\":1,\"days\":12,\"ckName\":\"Greeting level\"}]}");
        Intent intent = new Intent(app, ActivityMyInfoJouney.class).putExtra("userId", "8").putExtra("pathId", "p1");
        return Robolectric.buildActivity(ActivityMyInfoJouney.class, intent).setup().get();
    }

    @Test
    public void showsTheUsersGrowthFigures() throws Exception {
        ActivityMyInfoJouney screen = open();
        // All three values are waited for together, since they may be bound at different times.
        assertTrue(waitFor(15, () -> shows(screen, "Zhao Min") && shows(screen, "340") && shows(screen, "Shop 9")));
        // The userId extra reaches the server as the "userId" form field.
        assertEquals("8", sent("/growup_detail.do").fields.get("userId"));
    }

    @Test
    public void listsTheUsersAchievements() throws Exception {
        ActivityMyInfoJouney screen = open();
        // list3 holds the parsed achievements, one here.
        assertTrue(waitFor(15, () -> screen.list3.size() == 1));
        // A delta of 0 demands the exact value 98.5.
        assertEquals(98.5, screen.list3.get(0).getAchie(), 0);
        // The first achievements request asks for page "1".
        assertEquals("1", sent("/achi_detail.do").fields.get("page"));
    }

    @Test
    public void achievementsThatArriveWhileTheirTabIsOpenAreShown() throws Exception {
        // Only an empty achievements answer is set, so the tab opens with nothing to show.
        answer("om-web/growup/checkpont/user/achi_detail.do", "{\"code\":102,\"dataObject\":[]}");
        Intent intent = new Intent(app, ActivityMyInfoJouney.class).putExtra("userId", "8").putExtra("pathId", "p1");
        ActivityMyInfoJouney screen = Robolectric.buildActivity(ActivityMyInfoJouney.class, intent).setup().get();
        // The request was sent during setup, so the empty answer has already been taken.
        assertNotNull(sent("/achi_detail.do"));
        screen.teach_achivment_rel.performClick();
        // With no achievements the card stays hidden; waitFor returns false after 2 without the
        // condition coming true.
        assertFalse(waitFor(2, () -> screen.card_view.getVisibility() == View.VISIBLE));

        answer("om-web/growup/checkpont/user/achi_detail.do", "{\"code\":102,\"dataObject\":[{\"userId\":\"8\",\"userName\":\"Zhao Min\","
                + "\"shopName\":\"Shop 9\",\"endTime\":1700000000000,\"achie\":98.5,\"rank\":1,\"days\":12,\"ckName\":\"Greeting level\"}]}");
        // The refresh reloads with the one-achievement answer while the achievements tab is still
        // open.
        screen.onRefresh();
        assertTrue(waitFor(15, () -> screen.list3.size() == 1));
        // The card must appear without tapping the tab again.
        assertEquals(View.VISIBLE, screen.card_view.getVisibility());
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void detailsThatFailToLoadShowTheEmptyViewInsteadOfTheFigures() throws Exception {
        // Code 101 with no dataObject is a failed details load.
        ActivityMyInfoJouney screen = open("{\"code\":101}");
        assertNotNull(sent("/growup_detail.do"));
        // isShown needs the view and all its ancestors visible, so a figure left visible inside a
        // hidden parent would still pass as hidden.
        assertTrue(waitFor(15, () -> screen.findViewById(R.id.no_content_view).isShown()));
        assertFalse(screen.findViewById(R.id.totle_credits).isShown());
        assertFalse(screen.findViewById(R.id.study_achivment_rel).isShown());
    }
}
