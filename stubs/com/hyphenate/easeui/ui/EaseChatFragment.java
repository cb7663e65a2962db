// Stand-in for the EaseUI kit as the app's customised module of it (com.hyphenate.easeui): the served
// io.hyphenate:ease-im-kit is a later, different API, so the called surface is written here. The IM
// service itself (hyphenate) is the chat stand-in: a sent message reaches its chat manager and fails there.
// The chat screen: its arguments name the other side ("userId") and the chat type ("chatType", 1
// single, 2 group); it shows the message list and the input menu and hands taps to its helper.
// With no IM service there is no conversation (null): a typed text or a video goes through the helper's
// attributes to the chat manager, where it fails; a share reports failure, and pictures are not sent.
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.model.MessageSendStatus;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {
    protected static final int REQUEST_CODE_LOCAL = 3;
    protected static final int ITEM_PICTURE = 2;

    protected Bundle fragmentArgs;
    protected int chatType = EaseConstant.CHATTYPE_SINGLE;
    protected String toChatUsername;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected EMConversation conversation;
    protected ClipboardManager clipboard;
    protected InputMethodManager inputManager;
    protected boolean haveMoreData = true;
    protected EMMessage contextMenuMessage;
    protected ArrayList<EMMessage> picString = new ArrayList<>();
    protected EaseChatFragmentHelper chatFragmentHelper;
    protected MyItemClickListener extendMenuItemClickListener = new MyItemClickListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        messageList = new EaseChatMessageList(inflater.getContext());
        root.addView(messageList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        inputMenu = new EaseChatInputMenu(inflater.getContext());
        root.addView(inputMenu);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentArgs = getArguments() != null ? getArguments() : new Bundle();
        chatType = fragmentArgs.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        Object userId = fragmentArgs.get(EaseConstant.EXTRA_USER_ID);
        toChatUsername = userId == null ? null : String.valueOf(userId);
        initView();
        setUpView();
    }

    protected void initView() {
        clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        registerExtendMenuItem();
        inputMenu.getPrimaryMenu().setSendListener(this::sendTextMessage);
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    /** The helper adds its attributes, then the message goes to the chat manager. */
    protected void sendMessage(EMMessage message) {
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refresh();
    }

    protected void setUpView() {
        messageList.refresh();
    }

    protected void registerExtendMenuItem() {
        inputMenu.registerExtendMenuItem(0, 0, ITEM_PICTURE, extendMenuItemClickListener);
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper helper) {
        chatFragmentHelper = helper;
    }

    public void refreshMessage(EMMessage message) {
        messageList.refresh();
    }

    public void onMessageReceived(List<EMMessage> messages) {
        messageList.refresh();
    }

    /** Puts "@name " into the input box (after an "@" the user typed when autoAddAtSymbol is false). */
    protected void inputAtUsername(String username, boolean autoAddAtSymbol) {
        if (username == null) {
            return;
        }
        EditText editText = inputMenu.getPrimaryMenu().getEditText();
        editText.append((autoAddAtSymbol ? "@" : "") + username + " ");
    }

    protected void hideKeyboard() {
        Activity activity = getActivity();
        if (activity != null && activity.getCurrentFocus() != null && inputManager != null) {
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    protected void showSoftKeyboard(EditText editText, Activity activity) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    protected void selectPicFromLocal() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_LOCAL);
    }

    /** Sending needs the IM service: the share is reported failed. */
    protected void sendShareMessage(String pic, String content, String title, String url, MessageSendStatus status) {
        if (status != null) {
            status.failed();
        }
    }

    /** Sending needs the IM service: nothing is sent. */
    protected void sendPicByUri(Uri uri, int sendOriginal) {
    }

    protected void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, toChatUsername));
    }

    /** Hands extra-menu taps to the helper. */
    public class MyItemClickListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {
        @Override
        public void onClick(int itemId, View view) {
            if (chatFragmentHelper != null && chatFragmentHelper.onExtendMenuItemClick(itemId, view)) {
                return;
            }
            if (itemId == ITEM_PICTURE) {
                selectPicFromLocal();
            }
        }
    }

    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();

        /** The fork's extra action (the app empties the history). */
        void OtherDo();
    }
}
