/*
 * Checks the owner's live room opened as anchor. openAfterTheRoomLogin supplies the IM signature
 * answer and the IM id, starts the activity with "isAnchor" true, and waits until the login
 * request was sent and the loading view stops; each test then starts from that state. The tests
 * cover starting the broadcast into the landscape chat, switching the screen form first, a denied
 * camera closing the room, the link-mic button, and on a phone a sent message placed above the
 * control row at the bottom of the window.
 */
package com.midebex.cjdg.live.liveroom.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.utilmanager.UserManager;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The owner's own live room, opened from a room of the live home (FragmentLivePageHome: "roomId", "name", "isAnchor", "info"). */
public class LiveRoomActivityTest extends ScreenTest {

    /**
     * Returns only after the usersig request was made and the loading view has stopped, so the
     * start button can be used at once.
     */
    private LiveRoomActivity openAfterTheRoomLogin() throws Exception {
        // The user's IM id is set before the activity starts, since the room login takes place
        // during setup.
        answer("LiveBroadcast/api/im/usersig", "{\"code\":102,\"dataObject\":{\"appid\":\"1400\",\"usersig\":\"sig-7\",\"userID\":\"7\"}}");
        UserManager.getUser().setTXIMuserId("im-7");
        // isAnchor true opens the room for its owner, with room "11".
        Intent intent = new Intent(app, LiveRoomActivity.class).putExtra("roomId", "11").putExtra("name", "Evening launch")
                .putExtra("isAnchor", true);
        LiveRoomActivity screen = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();
        // Both conditions are needed: the request alone does not show that its answer has been
        // handled.
        assertTrue(waitFor(10, () -> sent("/im/usersig") != null && !screen.loading_views.isRun()));
        return screen;
    }

    /**
     * Starting must put the landscape chat fragment in the room container and hide the start
     * button.
     */
    @Test
    public void afterTheRoomLoginStartingCreatesTheRoomAndOpensItsChat() throws Exception {
        LiveRoomActivity screen = openAfterTheRoomLogin();

        // performClick runs the handler without checking where the button is on screen.
        screen.findViewById(R.id.start_anchor).performClick();

        // LiveRoomChatFragmentLandscape is expected here even though the screen form was not
        // switched.
        assertTrue(waitFor(10, () -> screen.getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container)
                instanceof LiveRoomChatFragmentLandscape));
        // The start button is gone once the room's chat is shown, so it cannot be pressed twice.
        assertEquals(View.GONE, screen.findViewById(R.id.start_anchor).getVisibility());
    }

    /**
     * Switching the screen form before starting must still give the landscape chat, with its
     * message list visible.
     */
    @Test
    public void aRoomSwitchedToLandscapeOpensItsChatToo() throws Exception {
        LiveRoomActivity screen = openAfterTheRoomLogin();

        // The switch is made before the start, so the room is created in the switched form.
        screen.findViewById(R.id.rtmproom__screen_switch).performClick();
        screen.findViewById(R.id.start_anchor).performClick();

        // The fragment's view is checked for null before its chat list is looked up, since the
        // fragment can be added before its view exists.
        assertTrue(waitFor(10, () -> {
            Fragment chat = screen.getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            return chat instanceof LiveRoomChatFragmentLandscape && chat.getView() != null
                    && chat.getView().findViewById(R.id.chat_list_view).getVisibility() == View.VISIBLE;
        }));
    }

    /**
     * A denied camera must show an explanation dialog, and its positive button must finish the
     * room.
     */
    @Test
    public void aDeniedCameraIsExplainedAndTheExplanationClosesTheRoom() throws Exception {
        LiveRoomActivity screen = openAfterTheRoomLogin();

        // Calls the result handler directly with request code 100 and one denied camera
        // permission, with no real permission dialog.
        screen.onRequestPermissionsResult(100, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        // The explanation must be both created and showing.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != null && dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // isFinishing is polled, since finishing may be posted after the click.
        assertTrue(waitFor(2, screen::isFinishing));
    }

    /**
     * A tap on link-mic in the room's chat must leave the button enabled, so it can be tapped
     * again.
     */
    @Test
    public void theLinkMicButtonOfTheRoomChatAsksToLinkAndCanBeTappedAgain() throws Exception {
        LiveRoomActivity screen = openAfterTheRoomLogin();
        screen.findViewById(R.id.start_anchor).performClick();
        // The button only exists once the chat has been added by the start.
        assertTrue(waitFor(10, () -> screen.findViewById(R.id.rtmproom_linkmic_btn) != null));

        View linkMic = screen.findViewById(R.id.rtmproom_linkmic_btn);
        linkMic.performClick();

        // Checked right after the click, with no wait.
        assertTrue(linkMic.isEnabled());
    }

    /**
     * On a phone, a sent message must show as the chat's single row above the controls, whose
     * bottom edge is the window's bottom.
     */
    @Test
    @Config(qualifiers = ScreenTest.PHONE_SCREEN)
    public void onAPhoneASentMessageShowsInTheChatAboveTheControlRowAtTheBottom() throws Exception {
        LiveRoomActivity screen = openAfterTheRoomLogin();
        // tap is used here instead of performClick, so the start button must be where a touch
        // reaches it.
        tap(screen, screen.findViewById(R.id.start_anchor));
        assertTrue(waitFor(10, () -> screen.findViewById(R.id.chat_list_view) != null));

        // The chat button is scrolled into view first, so the tap that follows lands on it.
        View chatButton = screen.findViewById(R.id.rtmproom_chat_btn);
        chatButton.requestRectangleOnScreen(new Rect(0, 0, chatButton.getWidth(), chatButton.getHeight()), true);
        tap(screen, chatButton);
        // The input dialog's content has one root; child 1 of that root is taken as the text line.
        ViewGroup input = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        EditText line = (EditText) input.getChildAt(1);
        line.setText("Hello room");
        // The send action of the keyboard sends the line, with no send button pressed.
        line.onEditorAction(EditorInfo.IME_ACTION_SEND);

        ListView chat = screen.findViewById(R.id.chat_list_view);
        // The single row must have height and contain the text, so the message is drawn and not
        // just added.
        assertTrue(waitFor(5, () -> chat.getHeight() > 0 && chat.getChildCount() == 1 && chat.getChildAt(0).getHeight() > 0
                && shows(chat, "Hello room")));
        View controls = screen.findViewById(R.id.controller_container);
        int[] chatAt = new int[2], controlsAt = new int[2];
        chat.getLocationInWindow(chatAt);
        controls.getLocationInWindow(controlsAt);
        // The chat's bottom must not pass the controls' top, so the message is not hidden behind
        // the control row.
        assertTrue(controls.getHeight() > 0 && chatAt[1] + chat.getHeight() <= controlsAt[1]);
        // 1280 is taken as the window's bottom edge on the phone screen, so the controls end
        // exactly there.
        assertEquals(1280, controlsAt[1] + controls.getHeight());
    }
}
