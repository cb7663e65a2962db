package com.midebex.cjdg.live.liveroom.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.utilmanager.UserManager;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The owner's own live room, opened from a room of the live home (FragmentLivePageHome: "roomId", "name", "isAnchor", "info"). */
public class LiveRoomActivityTest extends ScreenTest {

    private LiveRoomActivity openAfterTheRoomLogin() throws Exception {
        answer("LiveBroadcast/api/im/usersig", "{\"code\":102,\"dataObject\":{\"appid\":\"1400\",\"usersig\":\"sig-7\",\"userID\":\"7\"}}");
        UserManager.getUser().setTXIMuserId("im-7");
        Intent intent = new Intent(app, LiveRoomActivity.class).putExtra("roomId", "11").putExtra("name", "Evening launch")
                .putExtra("isAnchor", true);
        LiveRoomActivity screen = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();
        assertTrue(waitFor(10, () -> sent("/im/usersig") != null && !screen.loading_views.isRun()));
        return screen;
    }

    @Test
    public void afterTheRoomLoginStartingCreatesTheRoomAndOpensItsChat() throws Exception {
        LiveRoomActivity screen = openAfterTheRoomLogin();

        screen.findViewById(R.id.start_anchor).performClick();

        assertTrue(waitFor(10, () -> screen.getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container)
                instanceof LiveRoomChatFragmentLandscape));
        assertEquals(View.GONE, screen.findViewById(R.id.start_anchor).getVisibility());
    }

    @Test
    public void aRoomSwitchedToLandscapeOpensItsChatToo() throws Exception {
        LiveRoomActivity screen = openAfterTheRoomLogin();

        screen.findViewById(R.id.rtmproom__screen_switch).performClick();
        screen.findViewById(R.id.start_anchor).performClick();

        assertTrue(waitFor(10, () -> {
            Fragment chat = screen.getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            return chat instanceof LiveRoomChatFragmentLandscape && chat.getView() != null
                    && chat.getView().findViewById(R.id.chat_list_view).getVisibility() == View.VISIBLE;
        }));
    }
}
