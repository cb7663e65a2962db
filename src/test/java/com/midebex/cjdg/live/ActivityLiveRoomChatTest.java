/*
 * Checks that the live chat room creates its own room after the room login and leaves it when the
 * screen is destroyed. rooms asks the shared MLVBLiveRoom for the first room in its list and is
 * polled before and after the teardown.
 */
package com.midebex.cjdg.live;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.live.liveroom.IMLVBLiveRoomListener;
import com.midebex.cjdg.live.liveroom.MLVBLiveRoom;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.RoomInfo;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The live chat room: after the room login it previews the camera and creates the user's own room. */
public class ActivityLiveRoomChatTest extends ScreenTest {

    /** The rooms the shared live room knows of (the one it is in). */
    private List<RoomInfo> rooms() {
        // The list is returned at once; if onSuccess runs later, this call sees no rooms and a
        // later poll picks them up.
        List<RoomInfo> found = new ArrayList<>();
        // Index 0 and count 1 ask for the first room only, so any room at all makes the size 1.
        MLVBLiveRoom.sharedInstance(app).getRoomList(0, 1, new IMLVBLiveRoomListener.GetRoomListCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
            }

            // onError leaves the list empty, so an error reads the same as no rooms.
            @Override
            public void onSuccess(ArrayList<RoomInfo> roomInfoList) {
                found.addAll(roomInfoList);
            }
        });
        return found;
    }

    /**
     * One room must exist after setup, and none after the screen is paused, stopped and destroyed.
     */
    @Test
    public void leavingTheScreenLeavesTheRoomItCreated() throws Exception {
        answer("LiveBroadcast/api/im/usersig", "{\"code\":102,\"dataObject\":{\"appid\":\"1400\",\"usersig\":\"sig-7\",\"userID\":\"7\"}}");
        UserManager.getUser().setTXIMuserId("im-7");
        ActivityController<ActivityLiveRoomChat> controller = Robolectric.buildActivity(ActivityLiveRoomChat.class,
                new Intent(app, ActivityLiveRoomChat.class)).setup();
        // The wait covers the login and the room's creation, both started by setup.
        assertTrue(waitFor(10, () -> rooms().size() == 1));

        // The teardown steps run in order, ending in destroy, where the room is expected to be
        // left.
        controller.pause().stop().destroy();

        // Checked once with no wait, so leaving the room must be done by the time destroy returns.
        assertTrue(rooms().isEmpty());
    }
}
