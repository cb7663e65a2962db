// Stands for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat): the IM service can't be had, so this plain
// stand-in holds only the members the app calls. Nothing logs in, connects, sends or receives.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.Collections;
import java.util.Map;

/** Conversations and messages: none are stored, and every transfer reports failure. */
public class EMChatManager {

    EMChatManager() {
    }

    public int getUnreadMessageCount() {
        return 0;
    }

    public void loadAllConversations() {
    }

    public Map<String, EMConversation> getAllConversations() {
        return Collections.emptyMap();
    }

    /** No conversation is stored, so there is none to give. */
    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return null;
    }

    /** No message is stored, so there is none to give. */
    public EMMessage getMessage(String messageId) {
        return null;
    }

    /** With no IM service a sent message fails: its status turns FAIL and its status callback hears the error. */
    public void sendMessage(EMMessage message) {
        message.setStatus(EMMessage.Status.FAIL);
        EMCallBack callback = message.getMessageStatusCallback();
        if (callback != null) {
            callback.onError(EMClient.SERVICE_UNAVAILABLE, EMClient.SERVICE_UNAVAILABLE_TEXT);
        }
    }

    /** The download fails: its error goes to the message's status callback. */
    public void downloadAttachment(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        if (callback != null) {
            callback.onError(EMClient.SERVICE_UNAVAILABLE, EMClient.SERVICE_UNAVAILABLE_TEXT);
        }
    }

    public void recallMessage(EMMessage message) throws HyphenateException {
        throw new HyphenateException(EMClient.SERVICE_UNAVAILABLE, EMClient.SERVICE_UNAVAILABLE_TEXT);
    }

    public void aysncRecallMessage(EMMessage message, EMCallBack callback) {
        callback.onError(EMClient.SERVICE_UNAVAILABLE, EMClient.SERVICE_UNAVAILABLE_TEXT);
    }
}
