// Stands for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat): the IM service can't be had, so this plain
// stand-in holds only the members the app calls. Nothing logs in, connects, sends or receives.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

/** The chat client: never logged in or connected; a login reports an error. */
public class EMClient {
    /** The error code every call that needs the chat service reports. */
    static final int SERVICE_UNAVAILABLE = 1;
    static final String SERVICE_UNAVAILABLE_TEXT = "chat service not available";

    private static EMClient instance;
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    public boolean isLoggedInBefore() {
        return false;
    }

    public boolean isConnected() {
        return false;
    }

    /** The logged-in user's name: empty, as no one is logged in. */
    public String getCurrentUser() {
        return "";
    }

    public void login(String username, String password, EMCallBack callback) {
        callback.onError(SERVICE_UNAVAILABLE, SERVICE_UNAVAILABLE_TEXT);
    }

    /** Nothing is logged in, so there is nothing to end; 0 means done. */
    public int logout(boolean unbindToken) {
        return 0;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
