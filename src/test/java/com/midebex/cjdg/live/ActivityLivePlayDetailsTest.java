/*
 * Checks the viewer's live room. roomController supplies the IM signature answer, the room details
 * answer with a chosen screen form, and the user's IM id, then sets up the activity. Tests check
 * that the portrait play fragment is opened, and that a gold reward is confirmed and sent with the
 * broadcast and creator ids. They also check that details arriving in the background still open
 * the room, that each return from the background logs a new entry, and that a refused reward does
 * not show the success toast. A phone-size test checks the landscape player's frame above the
 * tabs.
 */
package com.midebex.cjdg.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import android.app.Dialog;
import android.widget.GridView;

import com.midebex.cjdg.R;
import org.robolectric.shadows.ShadowDialog;
import com.midebex.cjdg.util.utilmanager.UserManager;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A viewer's live room, opened from a room of the live home (FragmentLivePageHome: "roomId", "name", "info"). */
public class ActivityLivePlayDetailsTest extends ScreenTest {

    /** Opens room 11 as the live home does, the server giving it the screen form hvScreen ("vertical" or "horizontal"). */
    private ActivityLivePlayDetails openRoom(String hvScreen) throws Exception {
        // The controller stays inside this helper, so tests that need lifecycle steps use
        // roomController instead.
        return roomController(hvScreen).get();
    }

    /** openRoom's steps, giving the controller of the room's lifecycle. */
    private ActivityController<ActivityLivePlayDetails> roomController(String hvScreen) throws Exception {
        // The IM signature answer is needed before the room details are used; both answers are set
        // before the activity starts.
        answer("LiveBroadcast/api/im/usersig", "{\"code\":102,\"dataObject\":{\"appid\":\"1400\",\"usersig\":\"sig-7\",\"userID\":\"7\",\"userName\":\"li.lei\"}}");
        // hvScreen is spliced into the JSON as given, so the value must need no escaping.
        answer("LiveBroadcast/api/live/room/broadcast", "{\"code\":102,\"dataObject\":[{\"roomId\":11,\"roomName\":\"Evening launch\","
                + "\"hvScreen\":\"" + hvScreen + "\",\"broadcastId\":5}]}");
        // The user's IM id is set on the shared user before setup, so the room login can use it.
        UserManager.getUser().setTXIMuserId("im-7");
        Intent intent = new Intent(app, ActivityLivePlayDetails.class).putExtra("roomId", "11").putExtra("name", "Evening launch");
        // setup runs create, start and resume, so the returned controller is in the resumed state.
        return Robolectric.buildActivity(ActivityLivePlayDetails.class, intent).setup();
    }

    /** How many requests went to a path ending with pathEnd. */
    private long entries(String pathEnd) {
        // Counts over every request recorded in the test, so a count can only grow.
        return server.requests().stream().filter(r -> r.path.endsWith(pathEnd)).count();
    }

    /**
     * A portrait room must end with the play fragment in the room container, after asking for room
     * "11" with liveStatus "1".
     */
    @Test
    public void afterTheRoomLoginTheLiveDetailsOpenThePortraitRoom() throws Exception {
        ActivityLivePlayDetails screen = openRoom("vertical");

        // Waited for, because the fragment is only added once the login and the details answer
        // have come back.
        assertTrue(waitFor(10, () -> screen.getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container)
                instanceof FragmentLivePlayOrScreen));
        assertEquals("11", sent("/live/room/broadcast").fields.get("roomId"));
        assertEquals("1", sent("/live/room/broadcast").fields.get("liveStatus"));
    }

    /**
     * A reward of the first gold amount, confirmed twice, must be sent with the broadcast id 5 and
     * the creator 99.
     */
    @Test
    public void aGoldRewardIsConfirmedAndSentForTheBroadcast() throws Exception {
        // The answers are written out here rather than by roomController, because this room needs
        // a createUser of 99.
        answer("LiveBroadcast/api/im/usersig", "{\"code\":102,\"dataObject\":{\"appid\":\"1400\",\"usersig\":\"sig-7\",\"userID\":\"7\"}}");
        answer("LiveBroadcast/api/live/room/broadcast", "{\"code\":102,\"dataObject\":[{\"roomId\":11,\"hvScreen\":\"horizontal\","
                + "\"broadcastId\":5,\"createUser\":99}]}");
        UserManager.getUser().setTXIMuserId("im-7");
        // Gold is set to 100 so that the first gold choice can be paid for.
        UserManager.getUser().setGold(100);
        Intent intent = new Intent(app, ActivityLivePlayDetails.class).putExtra("roomId", "11").putExtra("name", "Evening launch");
        ActivityLivePlayDetails screen = Robolectric.buildActivity(ActivityLivePlayDetails.class, intent).setup().get();
        // The reward button only exists once the room's layout for the details is in place.
        assertTrue(waitFor(10, () -> screen.findViewById(R.id.ic_reward) != null));

        screen.findViewById(R.id.ic_reward).performClick();
        // The latest dialog is the gold picker; its first grid item is chosen by building its view
        // and passing it to performItemClick.
        Dialog golds = ShadowDialog.getLatestDialog();
        GridView grid = golds.findViewById(R.id.gold_view);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        golds.findViewById(R.id.sure).performClick();
        // After "sure", a second dialog opens, and its OK button sends the reward.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_s_ok).performClick();

        assertTrue(waitFor(10, () -> sent("/live/room/fans/reward") != null));
        // The body is only searched for "5" and "99", not parsed, so the field names are not
        // checked.
        assertTrue(sent("/live/room/fans/reward").body.contains("5"));
        assertTrue(sent("/live/room/fans/reward").body.contains("99"));
    }

    /**
     * The room is paused, saved and stopped before the details arrive; the fragment must still be
     * added when they do.
     */
    @Test
    public void detailsThatArriveWhileTheAppIsInTheBackgroundStillOpenTheRoom() throws Exception {
        ActivityController<ActivityLivePlayDetails> room = roomController("vertical");
        // saveInstanceState before stop puts the activity in the state where fragment changes made
        // later must not be lost.
        room.pause().saveInstanceState(new Bundle()).stop();

        assertTrue(waitFor(10, () -> room.get().getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container)
                instanceof FragmentLivePlayOrScreen));
    }

    /**
     * The first resume records one entry log; going to the background and back must record a
     * second one.
     */
    @Test
    public void eachReturnFromTheBackgroundRecordsANewEntryForTheExitBefore() throws Exception {
        ActivityController<ActivityLivePlayDetails> room = roomController("vertical");
        // The first entry is waited for before leaving, so the second count cannot come from the
        // first visit.
        assertTrue(waitFor(10, () -> entries("/live/log/entrylog") == 1));

        // A full stop and return, in the order Android calls these steps.
        room.pause().stop().restart().start().resume();

        assertTrue(waitFor(10, () -> entries("/live/log/entrylog") == 2));
    }

    /**
     * When the server refuses the reward, the room must not show the success toast.
     */
    @Test
    public void aRewardTheServerRefusesIsNotReportedAsGiven() throws Exception {
        // Set before openRoom, and kept there, because roomController writes only the usersig and
        // broadcast answers.
        answer("LiveBroadcast/api/live/room/fans/reward", "{\"code\":101,\"message\":\"余额不足\"}");
        UserManager.getUser().setGold(100);
        ActivityLivePlayDetails screen = openRoom("horizontal");
        assertTrue(waitFor(10, () -> screen.findViewById(R.id.ic_reward) != null));

        screen.findViewById(R.id.ic_reward).performClick();
        Dialog golds = ShadowDialog.getLatestDialog();
        GridView grid = golds.findViewById(R.id.gold_view);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        golds.findViewById(R.id.sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_s_ok).performClick();

        assertTrue(waitFor(10, () -> sent("/live/room/fans/reward") != null));
        // The condition never holds, so this only waits out its limit, giving a late toast time to
        // appear; the result is ignored.
        waitFor(1, () -> false);
        // The latest toast must differ from the text the test takes as the report of a given
        // reward; no toast at all also passes.
        assertNotEquals("打赏成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * On a phone, the landscape player must lie inside its play frame and above the tab row.
     */
    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void aLandscapeRoomPlaysInItsFrameAboveTheTabs() throws Exception {
        // The tab row is waited for until it has height, since it is only laid out after the
        // details arrive.
        ActivityLivePlayDetails screen = openRoom("horizontal");
        assertTrue(waitFor(10, () -> screen.findViewById(R.id.tabLayout) != null && screen.findViewById(R.id.tabLayout).getHeight() > 0));

        View player = screen.findViewById(R.id.video_view);
        // The video view is compared with the rl_play_view frame and with the tabs, not with the
        // screen edges.
        assertTrue(liesInside(player, screen.findViewById(R.id.rl_play_view)));
        assertTrue(liesAbove(player, screen.findViewById(R.id.tabLayout)));
    }
}
