/*
 * Drives ChatActivity under Robolectric with a group intent (userId "g1", chatType 2) and checks
 * three paths: the group-details request and its parsed answer, a text typed into the primary menu
 * and sent, and a shared task forwarded into the group. The send test replaces the fragment's
 * helper with a dynamic proxy. The proxy records each message handed to onSetMessageAttributes and
 * forwards the other calls to the fragment, so the message can be inspected after the click.
 * primaryMenu searches the fragment's view tree for the input menu that test types into.
 */
package com.midebex.cjdg.msg.huanxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ui.ShareDataInfo;
import com.hyphenate.easeui.widget.EaseChatPrimaryMenu;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.main.ActivityTaskShare;
import com.midebex.cjdg.util.utilmanager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A group chat, opened as TurnUtile.turnHuanXinGroup opens it: the chat shows and the group's details load. */
public class ChatActivityTest extends ScreenTest {

    @Test
    public void aGroupChatOpensWithItsDetails() throws Exception {
        // The answer's dataObject.info is what the screen exposes through groupDetails.getInfo(),
        // which the last assertion compares.
        answer("shopguide/api/chatgroupowner/checkHxChatGroupUserNum", "{\"code\":102,\"dataObject\":{\"info\":\"12 members\",\"newId\":12}}");
        Intent intent = new Intent(app, ChatActivity.class).putExtra("userId", "g1").putExtra("chatType", 2);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();

        // The fragment's view exists straight after setup(), so the chat is shown before any
        // network answer arrives.
        assertNotNull(chat.chatFragment.getView());
        // groupDetails stays null until the checkHxChatGroupUserNum answer is parsed, so polling
        // it signals that the request finished.
        assertTrue(waitFor(15, () -> chat.groupDetails != null));
        // The userId extra is what goes out as hxChatGroupId.
        assertEquals("g1", sent("/chatgroupowner/checkHxChatGroupUserNum").fields.get("hxChatGroupId"));
        assertEquals("12 members", chat.groupDetails.getInfo());
    }

    @Test
    public void aTypedTextGoesOutWithTheSendersAttributes() throws Exception {
        // Set before the screen is built, so the sender's nickname is taken from the current user
        // and attached to the outgoing message as ChatUserNick.
        UserManager.getUser().setNickName("Lei");
        Intent intent = new Intent(app, ChatActivity.class).putExtra("userId", "g1").putExtra("chatType", 2);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ChatFragment fragment = (ChatFragment) chat.chatFragment;
        List<EMMessage> sentMessages = new ArrayList<>();
        // Helper methods that return boolean answer false, and every other call is forwarded to
        // the fragment, so its own handling still runs while messages are captured.
        fragment.setChatFragmentHelper((ChatFragment.EaseChatFragmentHelper) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ChatFragment.EaseChatFragmentHelper.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onSetMessageAttributes")) sentMessages.add((EMMessage) args[0]);
                    return method.getReturnType() == boolean.class ? false : method.invoke(fragment, args);
                }));

        EaseChatPrimaryMenu menu = primaryMenu(fragment.getView());
        menu.getEditText().setText("Hello all");
        menu.getSendButton().performClick();

        // get(0) throws if nothing reached onSetMessageAttributes, so a click that sends nothing
        // fails the test here.
        EMMessage message = sentMessages.get(0);
        assertEquals("Hello all", ((EMTextMessageBody) message.getBody()).getMessage());
        // chatType 2 in the intent comes out as GroupChat on the message.
        assertEquals(EMMessage.ChatType.GroupChat, message.getChatType());
        assertEquals("Lei", message.getStringAttribute("ChatUserNick", null));
        // Checked straight after the click, so by the time the click returns the send has already
        // ended in FAIL.
        assertEquals(EMMessage.Status.FAIL, message.status());
    }

    @Test
    public void aSharedTaskIsSentIntoTheGroup() throws Exception {
        ShareDataInfo share = new ShareDataInfo();
        share.setTitle("Window task");
        share.setShareUrl("http://tasks.test/1");
        // Reset before building, so the wait below passes only once the share flow itself sets
        // code to 2. A value left by an earlier test could otherwise pass at once.
        ActivityTaskShare.code = 0;
        Intent intent = new Intent(app, ChatActivity.class).putExtra("userId", "g1").putExtra("NickName", "Store team")
                .putExtra("shareData", share).putExtra("share", true).putExtra("chatType", 2);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();

        // The IM stand-in reports every send failed; the share screen learns it and the loading view goes away.
        assertTrue(waitFor(5, () -> ActivityTaskShare.code == 2 && !chat.loading_views.isRun()));
    }

    /**
     * Depth-first search that returns the first EaseChatPrimaryMenu it finds, or null when the
     * tree holds none. A null would fail the send test with a NullPointerException at getEditText.
     */
    private static EaseChatPrimaryMenu primaryMenu(View v) {
        if (v instanceof EaseChatPrimaryMenu) return (EaseChatPrimaryMenu) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            EaseChatPrimaryMenu found = primaryMenu(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
